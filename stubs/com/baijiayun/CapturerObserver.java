// Stand-in for the WebRTC fork's CapturerObserver.
package com.baijiayun;

public interface CapturerObserver {
    void onCapturerStarted(boolean success);

    void onCapturerStopped();

    void onFrameCaptured(VideoFrame frame);
}
