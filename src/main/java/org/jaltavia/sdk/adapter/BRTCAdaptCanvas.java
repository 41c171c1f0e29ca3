/*
 * Stands between the app and a backend's render view: it keeps mirror, fill mode and rotation in
 * the inherited VideoView fields and, once a render canvas is attached, forwards each setter to it
 * as well.
 */
package org.jaltavia.sdk.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import org.jaltavia.core.FillMode;
import org.jaltavia.core.VideoView;

/**
 * The view an app hands to the engine: a FrameLayout that holds the backend's own render canvas and
 * passes mirror, fill mode, rotation and background on to it.
 */
public class BRTCAdaptCanvas extends VideoView {
    private VideoView renderCanvas;

    public BRTCAdaptCanvas(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        // The container returned by getContainer and colored by setBackground is this FrameLayout.
        view = new FrameLayout(context);
    }

    public Context getContext() {
        return context;
    }

    public View getContainer() {
        return view;
    }

    public VideoView getRenderCanvas() {
        return renderCanvas;
    }

    public void setRenderCanvas(VideoView canvas) {
        this.renderCanvas = canvas;
        // Attaching pushes only the enabled state through refresh; mirror, fill mode, rotation and
        // background set beforehand are not replayed. Passing null detaches.
        refresh();
    }

    @Override
    public void setMirror(boolean horizontal, boolean vertical) {
        mirrorHorizontal = horizontal;
        mirrorVertical = vertical;
        if (renderCanvas != null) renderCanvas.setMirror(horizontal, vertical);
    }

    @Override
    public void setFillModeValue(FillMode fillMode) {
        this.fillMode = fillMode;
        if (renderCanvas != null) renderCanvas.setFillModeValue(fillMode);
    }

    @Override
    public void setRotation(int rotation) {
        this.rotation = rotation;
        if (renderCanvas != null) renderCanvas.setRotation(rotation);
    }

    @Override
    public void setBackground(boolean isShowTransparentBackground) {
        // True gives a transparent container, false a black one.
        view.setBackgroundColor(isShowTransparentBackground ? Color.TRANSPARENT : Color.BLACK);
        if (renderCanvas != null) renderCanvas.setBackground(isShowTransparentBackground);
    }

    @Override
    protected void refresh() {
        // Does nothing while no render canvas is attached.
        if (renderCanvas != null) renderCanvas.setEnabled(enabled);
    }
}
