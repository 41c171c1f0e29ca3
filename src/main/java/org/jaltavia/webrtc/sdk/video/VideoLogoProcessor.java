/*
 * A stage that passes frames through untouched until prepareLogo switches it on. While it is on,
 * each frame is handed to the native side together with the source handle, and the frame that
 * comes back moves on through the pipeline. release only switches it off, so prepareLogo can turn
 * it on again.
 */
package org.jaltavia.webrtc.sdk.video;

import com.baijiayun.VideoFrame;

/**
 * The capture stage that draws the stream's image logos (watermarks) onto each frame; the logos
 * are kept by the engine for the video source.
 */
public class VideoLogoProcessor implements FrameEncoder {
    private final long nativeSource;
    private volatile boolean active;

    public VideoLogoProcessor(long nativeSource) {
        this.nativeSource = nativeSource;
    }

    public void prepareLogo() {
        active = true;
    }

    public void release() {
        active = false;
    }

    @Override
    public VideoFrame encode(VideoFrame frame) {
        return active ? nativeDrawLogos(nativeSource, frame) : frame;
    }

    @Override
    public void onCapturerStarted(boolean success) {
    }

    @Override
    public void onCapturerStopped() {
    }

    private static native VideoFrame nativeDrawLogos(long nativeSource, VideoFrame frame);
}
