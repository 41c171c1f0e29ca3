// Stand-in for the WebRTC fork's SurfaceViewRenderer: a SurfaceView sink that keeps the frames it is
// given (no GL drawing here) and reports first frame and resolution changes.
package com.baijiayun;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class SurfaceViewRenderer extends SurfaceView implements VideoSink {
    private RendererCommon.RendererEvents events;
    private String resourceName = "";
    private boolean initialized;
    private boolean preview;
    private boolean mirror;
    private boolean mirrorVertically;
    private RendererCommon.ScalingType scalingType = RendererCommon.ScalingType.SCALE_ASPECT_FIT;
    private final EglRenderer.EglRenderState state = new EglRenderer.EglRenderState();
    private volatile VideoFrame lastFrame;

    public SurfaceViewRenderer(Context context) {
        super(context);
    }

    public SurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The EGL context, config attributes and drawer are ignored; unlike WebRTC's renderer, nothing
     * is drawn by GL here.
     */
    public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents rendererEvents,
                     int[] configAttributes, RendererCommon.GlDrawer drawer, String name) {
        events = rendererEvents;
        resourceName = name == null ? "" : name;
        initialized = true;
    }

    public void release() {
        initialized = false;
        events = null;
    }

    /**
     * Frames are only counted and kept as lastFrame, not drawn; frames that arrive before init or
     * after release count as received but not rendered.
     */
    @Override
    public void onFrame(VideoFrame frame) {
        synchronized (state) {
            state.framesReceived++;
            if (!initialized) return;
            boolean first = state.framesRendered++ == 0;
            boolean resized = frame.getRotatedWidth() != state.width || frame.getRotatedHeight() != state.height;
            state.width = frame.getRotatedWidth();
            state.height = frame.getRotatedHeight();
            lastFrame = frame;
            RendererCommon.RendererEvents e = events;
            if (e != null && first) e.onFirstFrameRendered();
            if (e != null && resized) e.onFrameResolutionChanged(frame.getBuffer().getWidth(), frame.getBuffer().getHeight(), frame.getRotation());
        }
    }

    @Override
    public boolean isPreview() {
        return preview;
    }

    public void setIsPreview(boolean isPreview) {
        preview = isPreview;
    }

    /** The last frame drawn, null before the first. */
    public VideoFrame getLastFrame() {
        return lastFrame;
    }

    public void setResourceName(String name) {
        resourceName = name;
    }

    public String getResourceName() {
        return resourceName;
    }

    public EglRenderer.EglRenderState getRenderState() {
        return state;
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    public boolean getMirror() {
        return mirror;
    }

    public void setMirrorVertically(boolean mirrorVertically) {
        this.mirrorVertically = mirrorVertically;
    }

    public void setScalingType(RendererCommon.ScalingType type) {
        scalingType = type;
    }

    public RendererCommon.ScalingType getScalingType() {
        return scalingType;
    }
}
