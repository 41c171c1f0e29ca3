// Stand-in for the WebRTC fork's ScreenCapturerAndroid: frames of the display's size while the
// screen stream is enabled (the fork's pause switch).
package com.baijiayun;

import android.content.Intent;
import android.media.projection.MediaProjection;
import android.os.SystemClock;

public class ScreenCapturerAndroid extends ClockedCapturer {
    private final Intent permissionData;
    private final MediaProjection.Callback callback;
    private volatile boolean enabled = true;

    /**
     * Both arguments are only stored: no MediaProjection starts and the callback never fires,
     * unlike WebRTC's.
     */
    public ScreenCapturerAndroid(Intent permissionData, MediaProjection.Callback callback) {
        this.permissionData = permissionData;
        this.callback = callback;
    }

    @Override
    void captureFrame() {
        if (enabled) {
            observer.onFrameCaptured(new VideoFrame(JavaI420Buffer.allocate(width, height), 0,
                    SystemClock.elapsedRealtimeNanos()));
        }
    }

    public void enableScreenStream(boolean enable) {
        enabled = enable;
    }
}
