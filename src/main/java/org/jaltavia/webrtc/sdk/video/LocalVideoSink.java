/*
 * A pipeline stage that forwards frames and capturer events to whatever frame encoder the app last
 * set, and passes the frame through untouched when there is none. Each method reads the volatile
 * encoder field once into a local, so a concurrent setFrameEncoder or release cannot make it null
 * between the check and the call.
 */
package org.jaltavia.webrtc.sdk.video;

import android.os.Handler;

import com.baijiayun.VideoFrame;
import com.baijiayun.VideoSink;

/**
 * The capture stage that runs the app's frame encoder (custom processing) on the capture thread.
 */
public class LocalVideoSink implements FrameEncoder {
    private final Handler captureHandler;
    private volatile FrameEncoder frameEncoder;
    private volatile boolean released;
    private final VideoSink frameListener = frame -> { };

    public LocalVideoSink(Handler captureHandler) {
        this.captureHandler = captureHandler;
    }

    public void setFrameEncoder(FrameEncoder encoder) {
        frameEncoder = encoder;
    }

    public VideoSink getFrameListener() {
        return frameListener;
    }

    @Override
    public VideoFrame encode(VideoFrame frame) {
        FrameEncoder encoder = frameEncoder;
        // After release, frames pass through unchanged even if setFrameEncoder is called again,
        // because the released flag is checked first.
        if (released || encoder == null) return frame;
        VideoFrame out = encoder.encode(frame);
        // A null result from the app's encoder means keep the original frame, so the pipeline
        // never receives null from this stage.
        return out == null ? frame : out;
    }

    @Override
    public void onCapturerStarted(boolean success) {
        FrameEncoder encoder = frameEncoder;
        if (encoder != null) encoder.onCapturerStarted(success);
    }

    @Override
    public void onCapturerStopped() {
        FrameEncoder encoder = frameEncoder;
        if (encoder != null) encoder.onCapturerStopped();
    }

    public void release() {
        // The flag is set before the encoder is cleared, so encode stops using the encoder from
        // this point on.
        released = true;
        frameEncoder = null;
    }
}
