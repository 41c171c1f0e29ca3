/*
 * Wraps a required observer and passes every client event straight to it with the same arguments:
 * room join and leave, users joining and leaving, streams published and unpublished, custom
 * messages and connection stats. The wrapped observer is fixed at construction and is never
 * replaced, and no call checks it for null.
 */
package org.jaltavia.webrtc.sdk;

import androidx.annotation.NonNull;

public class VloudClientObserverImpl extends VloudClientObserver {
    private final VloudClientObserver observer;

    /**
     * Package-private, so only code in this package can create the wrapper.
     */
    VloudClientObserverImpl(@NonNull VloudClientObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onJoinRoomSuccess(long elapsedMs) {
        observer.onJoinRoomSuccess(elapsedMs);
    }

    @Override
    public void onLeaveRoom(int reason) {
        observer.onLeaveRoom(reason);
    }

    @Override
    public void onUserJoined(String userId) {
        observer.onUserJoined(userId);
    }

    @Override
    public void onUserLeft(String userId, int reason) {
        observer.onUserLeft(userId, reason);
    }

    @Override
    public void onStreamPublished(VloudStream stream) {
        observer.onStreamPublished(stream);
    }

    @Override
    public void onStreamUnpublished(VloudStream stream) {
        observer.onStreamUnpublished(stream);
    }

    @Override
    public void onCustomMessage(String userId, int cmdId, int seq, String message) {
        observer.onCustomMessage(userId, cmdId, seq, message);
    }

    @Override
    public void onStats(int rtt, int upLoss, int downLoss, long sendBytes, long receiveBytes) {
        observer.onStats(rtt, upLoss, downLoss, sendBytes, receiveBytes);
    }
}
