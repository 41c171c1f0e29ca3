/*
 * Implements every BRTCListener callback so that it only writes a warning log containing this
 * class's name. No event arguments are read or forwarded, so error codes, user ids, frame sizes,
 * messages and statistics passed here are discarded. An event routed to this listener leaves a
 * trace only in the log, which is the same line for every callback.
 */
package org.jaltavia.sdk.adapter.vloudcore;

import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;

import org.jaltavia.core.BRTCListener;
import org.jaltavia.core.SdkParams;
import org.jaltavia.stats.Statistics;

public class NullBRTCListener implements BRTCListener {

    @Override
    public void onConnectionLost() {
        Log.w("NullBRTCListener", NullBRTCListener.class.getName());
    }

    @Override
    public void onConnectionRecovery() {
        Log.w("NullBRTCListener", NullBRTCListener.class.getName());
    }

    @Override
    public void onError(int errCode, String errMsg, Bundle extraInfo) {
        // The error code, message and extra bundle are all dropped; only the generic warning is
        // logged.
        Log.w("NullBRTCListener", NullBRTCListener.class.getName());
    }

    @Override
    public void onEnterRoom(long costTime) {
        Log.w("NullBRTCListener", NullBRTCListener.class.getName());
    }

    @Override
    public void onExitRoom(int reason) {
        Log.w("NullBRTCListener", NullBRTCListener.class.getName());
    }

    @Override
    public void onFirstAudioFrame(String userId) {
        Log.w("NullBRTCListener", NullBRTCListener.class.getName());
    }

    @Override
    public void onFirstVideoFrame(String userId, int streamType, int width, int height) {
        // Frame size and stream type are ignored, unlike the first-frame callbacks in this
        // package, which forward them.
        Log.w("NullBRTCListener", NullBRTCListener.class.getName());
    }

    @Override
    public void onMissCustomCmdMsg(String userId, int cmdID, int errCode, int missed) {
        Log.w("NullBRTCListener", NullBRTCListener.class.getName());
    }

    @Override
    public void onRecvCustomCmdMsg(String userId, int cmdID, int seq, byte[] message) {
        // The command payload and sequence number are discarded without being read.
        Log.w("NullBRTCListener", NullBRTCListener.class.getName());
    }

    @Override
    public void onRecvSEIMsg(String userId, byte[] data) {
        Log.w("NullBRTCListener", NullBRTCListener.class.getName());
    }

    @Override
    public void onRemoteUserEnterRoom(String userId) {
        Log.w("NullBRTCListener", NullBRTCListener.class.getName());
    }

    @Override
    public void onRemoteUserLeaveRoom(String userId, int reason) {
        Log.w("NullBRTCListener", NullBRTCListener.class.getName());
    }

    @Override
    public void onScreenCapturePaused() {
        Log.w("NullBRTCListener", NullBRTCListener.class.getName());
    }

    @Override
    public void onScreenCaptureResumed() {
        Log.w("NullBRTCListener", NullBRTCListener.class.getName());
    }

    @Override
    public void onScreenCaptureStarted() {
        Log.w("NullBRTCListener", NullBRTCListener.class.getName());
    }

    @Override
    public void onScreenCaptureStoped(int reason) {
        Log.w("NullBRTCListener", NullBRTCListener.class.getName());
    }

    @Override
    public void onSendFirstLocalAudioFrame() {
        Log.w("NullBRTCListener", NullBRTCListener.class.getName());
    }

    @Override
    public void onSendFirstLocalVideoFrame(int streamType) {
        Log.w("NullBRTCListener", NullBRTCListener.class.getName());
    }

    @Override
    public void onStatistics(Statistics statistics) {
        // Statistics objects are not inspected, so per-interval data is lost.
        Log.w("NullBRTCListener", NullBRTCListener.class.getName());
    }

    @Override
    public void onTryToReconnect() {
        Log.w("NullBRTCListener", NullBRTCListener.class.getName());
    }

    @Override
    public void onUserAudioAvailable(String userId, boolean isAvailable) {
        Log.w("NullBRTCListener", NullBRTCListener.class.getName());
    }

    @Override
    public void onUserVideoAvailable(String userId, boolean isAvailable) {
        Log.w("NullBRTCListener", NullBRTCListener.class.getName());
    }

    @Override
    public void onUserSubStreamAvailable(String userId, boolean available) {
        Log.w("NullBRTCListener", NullBRTCListener.class.getName());
    }

    @Override
    public void onUserVoiceVolume(ArrayList<SdkParams> userVolumes, int totalVolume) {
        // The volume list and total volume are ignored.
        Log.w("NullBRTCListener", NullBRTCListener.class.getName());
    }
}
