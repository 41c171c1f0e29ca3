/*
 * Video sink that reports only the first frame it receives. It reads the frame's rotated size on
 * the frame-delivery thread, then posts work to the main thread. That work logs the render view's
 * on-screen visible rectangle, warns when the rectangle is empty, and hands size and canvas to the
 * FirstFrameCallback. Later frames pass through without any effect.
 */
package org.jaltavia.sdk.adapter.vloudcore;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;

import com.baijiayun.VideoFrame;
import com.baijiayun.VideoSink;
import com.baijiayun.utils.LogUtil;

import org.jaltavia.sdk.adapter.BRTCAdaptCanvas;

public class FirstRenderSink implements VideoSink {

    private final FirstFrameCallback callback;
    private BRTCAdaptCanvas canvas;
    /**
     * Set on the first onFrame call whether or not a post was made, so every later frame skips the
     * post.
     */
    private boolean frameRendered;
    /**
     * Main-looper handler, so the view lookup and the callback run on the UI thread rather than
     * the thread delivering frames.
     */
    private Handler handler;

    FirstRenderSink(FirstFrameCallback callback, BRTCAdaptCanvas canvas) {
        this.callback = callback;
        this.canvas = canvas;
        this.frameRendered = false;
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public boolean isPreview() {
        // Returns false for every frame; this sink is not a preview.
        return false;
    }

    @Override
    public void onFrame(VideoFrame videoFrame) {
        // Rotated dimensions: a 640x480 frame carrying a 90-degree rotation reports width 480 and
        // height 640.
        final int width = videoFrame.getRotatedWidth();
        final int height = videoFrame.getRotatedHeight();

        if (!this.frameRendered && handler != null) {
            handler.post(() -> {

                // With a null canvas the visibility check is skipped, but the callback below still
                // fires and receives null.
                final BRTCAdaptCanvas current = canvas;
                if (current != null) {
                    // The cast requires the canvas to wrap a VloudRenderView; any other type
                    // throws ClassCastException on the main thread.
                    final VloudRenderView renderView = (VloudRenderView) current.getRenderCanvas();

                    final Rect rect = new Rect();
                    renderView.getView().getGlobalVisibleRect(rect);
                    LogUtil.i("FirstRenderListener",
                            renderView.getName() + " first frame decoded, surface view visible rect: " + rect);
                    // An empty rectangle means no part of the view is visible on screen, so
                    // decoded frames may not be seen.
                    if (rect.isEmpty() || rect.width() == 0 || rect.height() == 0) {
                        LogUtil.w("FirstRenderListener",
                                "!!! Video frame may be looks black since visible rect is empty");
                    }
                }

                callback.onFirstFrame(width, height, canvas);

                // Drops the canvas reference once the single report has been delivered.
                canvas = null;
            });
        }

        this.frameRendered = true;
    }
}
