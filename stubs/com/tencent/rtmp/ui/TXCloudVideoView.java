package com.tencent.rtmp.ui;

import android.view.SurfaceView;
import android.view.View;

/**
 * Stand-in for the cloud RTC SDK's video view. It refers to the surface it draws on but does not
 * take it as a child: the caller places the surface in its own layout.
 */
public class TXCloudVideoView extends View {
    public final SurfaceView surface;
    public boolean mirror;
    public int renderMode;
    public int renderRotation;

    public TXCloudVideoView(SurfaceView surface) {
        super(surface.getContext());
        this.surface = surface;
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    public void setRenderMode(int renderMode) {
        this.renderMode = renderMode;
    }

    public void setRenderRotation(int rotation) {
        this.renderRotation = rotation;
    }
}
