/*
 * Callbacks the engine makes for one client's room: its own join and leave, other members arriving
 * and leaving, remote streams appearing and going, custom messages and periodic link statistics.
 * Override only the events you need; the rest do nothing.
 */
package org.jaltavia.webrtc.sdk;

/**
 * Room events of a client, called by the engine; every callback is a no-op until overridden.
 */
public abstract class VloudClientObserver {
    public void onJoinRoomSuccess(long elapsedMs) {
    }

    public void onLeaveRoom(int reason) {
    }

    public void onUserJoined(String userId) {
    }

    public void onUserLeft(String userId, int reason) {
    }

    /** A remote member published a stream; it is not subscribed yet. */
    public void onStreamPublished(VloudStream stream) {
    }

    public void onStreamUnpublished(VloudStream stream) {
    }

    public void onCustomMessage(String userId, int cmdId, int seq, String message) {
    }

    public void onStats(int rtt, int upLoss, int downLoss, long sendBytes, long receiveBytes) {
    }
}
