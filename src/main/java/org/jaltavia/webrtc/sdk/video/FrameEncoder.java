/*
 * A stage of the capture pipeline: encode returns the frame to pass on, and two callbacks report
 * the capturer's start and stop.
 */
package org.jaltavia.webrtc.sdk.video;

import com.baijiayun.VideoFrame;

/**
 * A stage that may replace each captured frame before it is sent.
 */
public interface FrameEncoder {
    VideoFrame encode(VideoFrame frame);

    void onCapturerStarted(boolean success);

    void onCapturerStopped();
}
