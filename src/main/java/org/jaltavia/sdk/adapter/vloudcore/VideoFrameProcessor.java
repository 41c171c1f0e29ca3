/*
 * Hooks each captured frame into an app-supplied CustomVideoProcessor and reports capturer start
 * and stop as GL context creation and destruction. When no callback is set, frames pass through
 * untouched and no events are sent.
 */
package org.jaltavia.sdk.adapter.vloudcore;

import com.baijiayun.VideoFrame;

import org.jaltavia.core.BRTCListener;
import org.jaltavia.core.RenderParams;
import org.jaltavia.core.VideoFrameData;
import org.jaltavia.sdk.utils.FrameUtils;
import org.jaltavia.webrtc.sdk.video.FrameEncoder;

public class VideoFrameProcessor implements FrameEncoder {

    private BRTCListener.CustomVideoProcessor processorCallback;

    /**
     * Converts the frame to VideoFrameData and lets the callback write into dst, which is
     * constructed from src. The result is then converted back. If either conversion returns null,
     * the incoming frame is returned instead.
     */
    @Override
    public VideoFrame encode(VideoFrame frame) {
        if (processorCallback != null) {
            VideoFrameData src = FrameUtils.fromVideoFrame(frame);
            if (src == null) {
                return frame;
            }
            VideoFrameData dst = new VideoFrameData(src);
            this.processorCallback.processFrame(src, dst);
            if (src.height == 3) {
                int srcWidth = src.renderParams.width;
                RenderParams dstParams = dst.renderParams;
                if (srcWidth == dstParams.width) {
                    dstParams.height = 1;
                }
            }
            VideoFrame ret = FrameUtils.toVideoFrame(dst);
            if (ret != null) {
                frame = ret;
            }
        }

        return frame;
    }

    public void setCallback(BRTCListener.CustomVideoProcessor callback) {
        this.processorCallback = callback;
    }

    /**
     * The callback is told the GL context was created whatever the success flag says.
     */
    @Override
    public void onCapturerStarted(boolean success) {
        if (processorCallback != null) {

            processorCallback.onGLContextCreated();
        }
    }

    /**
     * Pairs with onCapturerStarted so the callback can free what it built for the GL context.
     */
    @Override
    public void onCapturerStopped() {
        if (processorCallback != null) {

            processorCallback.onGLContextDestroyed();
        }
    }
}
