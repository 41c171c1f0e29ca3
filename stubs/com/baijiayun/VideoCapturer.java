// Stand-in for the WebRTC fork's VideoCapturer.
package com.baijiayun;

import android.content.Context;

/**
 * Unlike the WebRTC interface, it lacks changeCaptureFormat and isScreencast.
 */
public interface VideoCapturer {
    void initialize(SurfaceTextureHelper helper, Context context, CapturerObserver observer);

    void startCapture(int width, int height, int fps);

    void stopCapture() throws InterruptedException;

    void dispose();
}
