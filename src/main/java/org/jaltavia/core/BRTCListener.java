/*
 * Declares the callbacks the engine reports to the application, covering errors, screen-capture
 * state, connection loss and recovery, room membership, first frames, volumes, statistics and
 * custom messages. A BRTCListener reaches the adapter through BrtcRoot.setMusicObserver. Two
 * nested interfaces serve single calls: SnapshotCallback for snapshots and CustomVideoProcessor
 * for GL frame processing.
 */
package org.jaltavia.core;

import android.graphics.Bitmap;
import android.os.Bundle;

import org.jaltavia.stats.Statistics;

import java.util.ArrayList;

public interface BRTCListener {

    void onError(int errorCode, String errorMsg, Bundle extraInfo);

    void onScreenCaptureStarted();
    void onScreenCapturePaused();
    void onScreenCaptureResumed();
    void onScreenCaptureStoped(int reason);

    void onRecvSEIMsg(String userId, byte[] message);

    void onConnectionLost();
    void onTryToReconnect();
    void onConnectionRecovery();

    void onEnterRoom(long elapsed);
    void onExitRoom(int reason);
    void onRemoteUserEnterRoom(String userId);
    void onRemoteUserLeaveRoom(String userId, int reason);
    void onFirstAudioFrame(String userId);
    void onFirstVideoFrame(String userId, int width, int height, int streamType);
    void onSendFirstLocalAudioFrame();
    void onSendFirstLocalVideoFrame(int streamType);
    void onUserVoiceVolume(ArrayList<SdkParams> userVolumes, int totalVolume);

    void onUserVideoAvailable(String userId, boolean available);
    void onUserSubStreamAvailable(String userId, boolean available);
    void onUserAudioAvailable(String userId, boolean available);
    void onStatistics(Statistics statistics);

    void onRecvCustomCmdMsg(final String userId, final int cmdID, final int seq, final byte[] message);
    void onMissCustomCmdMsg(final String userId, final int cmdID, final int errCode, final int missed);

    /**
     * Passed to BrtcRoot.startRemoteSubView, which hands it to the adapter's snapshotVideo
     * together with the user id and stream type.
     */
    interface SnapshotCallback {
        void onSnapshot(String userId, Bitmap bitmap);
    }

     /**
      * Passed to BrtcRoot.setVideoProcessListener, which gives it to the adapter along with the
      * process type and pixel format and returns the adapter's result code.
      */
     interface CustomVideoProcessor {
        public void onGLContextCreated();

        public int processFrame(VideoFrameData srcFrame,
                                VideoFrameData dstFrame);

        public void onGLContextDestroyed();
    }

}
