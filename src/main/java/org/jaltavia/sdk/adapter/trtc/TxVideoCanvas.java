/*
 * Renders a video stream in a SurfaceView placed inside a caller-supplied FrameLayout, and wraps
 * that surface in a TXCloudVideoView that handles mirror, render mode and rotation. In Fit mode
 * the surface is sized to the largest box with the video's aspect ratio that fits the container,
 * and centered. In any other mode it matches the container. Each layout pass is posted to
 * mainHandler. A pass runs again when the fill mode, the rotation or the known video size changes,
 * or when the container's bounds move. The setters rely on initView having created surfaceView and
 * view, and computing the Fit size needs attachContainer to have set container.
 */
package org.jaltavia.sdk.adapter.trtc;

import android.content.Context;
import android.util.Pair;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baijiayun.utils.LogUtil;
import com.tencent.rtmp.ui.TXCloudVideoView;

import org.jaltavia.core.FillMode;
import org.jaltavia.core.VideoView;

class TxVideoCanvas extends VideoView {
    private FrameLayout container;
    private SurfaceView surfaceView;
    private int videoWidth;
    private int videoHeight;

    TxVideoCanvas(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        surfaceView = new SurfaceView(context);
        this.view = new TXCloudVideoView(surfaceView);
        // Applies the mirror, fill mode and rotation already held in the base-class fields, so the
        // new view starts with them.
        setMirror(mirrorVertical, mirrorHorizontal);
        setFillModeValue(fillMode);
        setRotation(rotation);
    }

    @Override
    public void setMirror(boolean mirror, boolean flip) {
        TXCloudVideoView v = (TXCloudVideoView) this.view;
        LogUtil.i("BRTCTXCanvas", "setMirror: " + mirror);
        v.setMirror(mirror);
    }

    @Override
    public void setFillModeValue(FillMode fillMode) {
        this.fillMode = fillMode;
        TXCloudVideoView v = (TXCloudVideoView) this.view;
        // render mode 0 fills the screen, 1 fits the edges
        switch (this.fillMode) {
            case BRTCVideoFillMode_Fill:
                v.setRenderMode(0);
                break;
            case BRTCVideoFillMode_Fit:
            default:
                v.setRenderMode(1);
                break;
        }
        updateLayoutParams();
    }

    @Override
    public void setRotation(int rotation) {
        this.rotation = rotation;
        TXCloudVideoView v = (TXCloudVideoView) this.view;
        v.setRenderRotation(rotation);
        updateLayoutParams();
    }

    @Override
    public void setBackground(boolean onTop) {
        // After changing the z-order, re-adds the surface with its current layout params.
        // container must already be set by attachContainer.
        mainHandler.post(() -> {
            surfaceView.setZOrderMediaOverlay(onTop);
            container.removeAllViews();
            container.addView(surfaceView, surfaceView.getLayoutParams());
        });
    }

    @Override
    protected void refresh() {
        if (enabled) {
            this.view.setBackgroundColor(0xff4facfe);
        }
    }

    /**
     * Until a video size is known, the surface gets the whole container. Otherwise the smaller
     * scale factor wins. For example, a 1000x1000 container and a 640x360 video give scales 1.5625
     * and about 2.78, so the surface becomes 1000x562 (562.5 truncated).
     */
    private Pair<Integer, Integer> computeFitSize() {
        if (videoWidth == 0 || videoHeight == 0) {
            return new Pair<>(container.getWidth(), container.getHeight());
        }
        int canvasWidth = container.getWidth();
        int canvasHeight = container.getHeight();
        float scaleWidth = canvasWidth * 1.0f / videoWidth;
        float scaleHeight = canvasHeight * 1.0f / videoHeight;
        float scale = Math.min(scaleWidth, scaleHeight);
        return new Pair<>((int) (videoWidth * scale), (int) (videoHeight * scale));
    }

    /**
     * Leaves the layout alone while the surface has no layout params, for example before the
     * addView posted by attachContainer has run. The cast requires the params to be
     * FrameLayout.LayoutParams.
     */
    private void updateLayoutParams() {
        mainHandler.post(() -> {
            FrameLayout.LayoutParams layoutParams =
                    (FrameLayout.LayoutParams) surfaceView.getLayoutParams();
            if (layoutParams == null) {
                return;
            }
            if (fillMode == FillMode.BRTCVideoFillMode_Fit) {
                Pair<Integer, Integer> size = computeFitSize();
                layoutParams.width = size.first;
                layoutParams.height = size.second;
                layoutParams.gravity = Gravity.CENTER;
            } else {
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            surfaceView.setLayoutParams(layoutParams);
        });
    }

    /**
     * Only a change in either dimension triggers a relayout, so repeated reports of the same size
     * cost nothing.
     */
    void setVideoSize(int width, int height) {
        int originWidth = videoWidth;
        int originHeight = videoHeight;
        this.videoWidth = width;
        this.videoHeight = height;
        if (originWidth != width || originHeight != height) {
            updateLayoutParams();
        }
    }

    /**
     * The cast requires a FrameLayout. Adding the surface is posted to the main thread, while the
     * layout listener is registered at once, and it relayouts only when the bounds actually
     * change.
     */
    void attachContainer(View container) {
        this.container = (FrameLayout) container;
        mainHandler.post(() -> {
            this.container.removeAllViews();
            this.container.addView(surfaceView);
        });
        this.container.addOnLayoutChangeListener(
                (v, left, top, right, bottom, oldLeft, oldTop, oldRight,
                 oldBottom) -> {
                    if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
                        updateLayoutParams();
                    }
                });
    }
}
