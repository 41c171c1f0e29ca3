/*
 * A VideoView that shows video through a VloudViewRenderer placed in a FrameLayout container. The
 * renderer's EGL setup follows window attachment: attaching posts initRenderer and detaching posts
 * releaseRenderer, while eglCreated prevents a double init or release. Mirror, fill mode and
 * overlay settings are stored in fields and applied through mainHandler. initView reapplies them
 * to each new renderer. Fill mode and rotation do nothing until a container is set.
 */
package org.jaltavia.sdk.adapter.vloudcore;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.baijiayun.Logging;
import com.baijiayun.RendererCommon;
import com.baijiayun.utils.LogUtil;

import org.jaltavia.core.FillMode;
import org.jaltavia.core.VideoRotation;
import org.jaltavia.core.VideoView;
import org.jaltavia.webrtc.sdk.VloudViewRenderer;

class VloudRenderView extends VideoView {
    private FrameLayout viewContainer;
    /**
     * Kept with mirrorVertically so initView can reapply the mirror to a newly created renderer.
     */
    private boolean mirrorHorizontal2;
    private boolean mirrorVertically;
    /**
     * The last applied overlay flag; setBackground compares against it and updates it on the main
     * handler.
     */
    private boolean zOrderMediaOverlay;
    private View.OnAttachStateChangeListener attachListener;
    /**
     * Set as soon as init or release is posted, before the posted task runs, so repeated attach or
     * detach events post only once.
     */
    private boolean eglCreated;

    VloudRenderView(Context context) {
        super(context);
    }

    /**
     * Creates a new renderer on each call but reuses a single attach listener, so every renderer
     * gets the same EGL lifecycle.
     */
    @Override
    protected void initView() {
        LogUtil.d("EGLDEBUG", "init() " + attachListener);
        view = new VloudViewRenderer(context);
        if (attachListener == null) {
            attachListener = new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    LogUtil.d("EGLDEBUG", "onViewAttachedToWindow() " + name + " viewContainer: " + viewContainer);
                    if (name != null && viewContainer != null) {
                        LogUtil.i("BRTCVideoView", "VloudViewRenderer("
                                + view.hashCode() + ") for " + name + " [+] to FrameLayout " + viewContainer.hashCode());
                    }
                    createEglContext();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    LogUtil.d("EGLDEBUG", "onViewDetachedFromWindow() " + name + " viewContainer: " + viewContainer);
                    if (name != null && viewContainer != null) {
                        LogUtil.i("BRTCVideoView", "VloudViewRenderer("
                                + view.hashCode() + ") for " + name + " [-] from FrameLayout " + viewContainer.hashCode());
                    }
                    destroyEglContext();
                }
            };
        }
        view.addOnAttachStateChangeListener(attachListener);
        setMirror(mirrorHorizontal2, mirrorVertically);
        // Both of these return early while viewContainer is null, though setFillModeValue still
        // records the mode first.
        setFillModeValue(fillMode);
        setRotation(rotation);
    }

    /**
     * The posted task reads the view field when it runs, so it releases whichever renderer is
     * current at that moment.
     */
    private void destroyEglContext() {
        LogUtil.d("EGLDEBUG", "destroyEglContext: " + eglCreated + " view: " + view);
        if (eglCreated) {
            mainHandler.post(() -> {
                releaseRenderer((VloudViewRenderer) view);
            });
            eglCreated = false;
        }
        LogUtil.d("EGLDEBUG", "destroyEglContext: " + eglCreated + " view: " + view);
    }

    /**
     * Passes name to the renderer and registers callbacks that report the first rendered frame and
     * resolution changes.
     */
    private void initRenderer(VloudViewRenderer render) {
        if (render != null) {
            LogUtil.i("BRTCVideoView", "init VloudViewRenderer(" + render.hashCode() + ") for " + name);
            render.initRenderer(new RendererCommon.RendererEvents() {
                @Override
                public void onFirstFrameRendered() {
                    String msg = "onFirstFrameRendered(" + render.hashCode() + ") for " + name;
                    Logging.report(Logging.Severity.LS_INFO, "BRTCVideoView", msg);
                    LogUtil.i("BRTCVideoView", msg);
                }

                @Override
                public void onFrameResolutionChanged(int width, int height, int rotation) {
                    String msg = "onFrameResolutionChanged(" + render.hashCode() + ")(" + width + "x" + height + "," + rotation + ") for " + name;
                    Logging.report(Logging.Severity.LS_INFO, "BRTCVideoView", msg);
                    LogUtil.i("BRTCVideoView", msg);
                }

            }, name);
        }
    }

    private void releaseRenderer(VloudViewRenderer render) {
        if (render != null) {
            LogUtil.i("BRTCVideoView", "release VloudViewRenderer(" + render.hashCode() + ") for " + name);
            render.release();
        }
    }

    private void createEglContext() {
        LogUtil.d("EGLDEBUG", "createEglContext: " + eglCreated + " view: " + view);
        if (!eglCreated) {
            mainHandler.post(() -> {
                initRenderer((VloudViewRenderer) view);
            });
            eglCreated = true;
        }
        LogUtil.d("EGLDEBUG", "createEglContext: " + eglCreated + " view: " + view);
    }

    public void setPreview(boolean mirror) {
        if (view != null) {
            ((VloudViewRenderer) this.view).setIsPreview(mirror);
        }
    }

    /**
     * Containers that are not a FrameLayout are ignored. The renderer fills the container,
     * centred, and gets a 10-pixel margin on every side when enabled is set.
     */
    void setViewContainer2(View viewContainer) {
        if (viewContainer instanceof FrameLayout) {
            this.viewContainer = (FrameLayout) viewContainer;
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    Gravity.CENTER);
            if (this.enabled) {
                layoutParams.bottomMargin = 10;
                layoutParams.topMargin = 10;
                layoutParams.leftMargin = 10;
                layoutParams.rightMargin = 10;
            }

            if (view != null) {
                this.viewContainer.addView(view, layoutParams);
                ((VloudViewRenderer) view).setZOrderMediaOverlay(zOrderMediaOverlay);
                LogUtil.i("BRTCVideoView",
                        "setViewContainer(FrameLayout: " + this.viewContainer.hashCode() + ")"
                        + " for VloudViewRenderer(" + view.hashCode() + ") of " + name);
            }
        }
    }

    /**
     * The flags are stored synchronously for initView to reuse. The renderer is captured now, so
     * the posted task changes that renderer even if initView replaces view first.
     */
    @Override
    public void setMirror(boolean horizontal, boolean vertically) {
            mirrorHorizontal2 = horizontal;
            mirrorVertically = vertically;

            VloudViewRenderer renderer = (VloudViewRenderer) view;
            mainHandler.post(() -> {
                renderer.setMirror(horizontal);
                renderer.setMirrorVertically(vertically);
                renderer.requestLayout();
            });
    }

    @Override
    public void setFillModeValue(FillMode fillMode) {
        this.fillMode = fillMode;
        if (this.viewContainer == null) {
            return;
        }
        // Only BRTCVideoFillMode_Fill uses aspect fill; every other mode falls back to aspect fit.
        VloudViewRenderer renderer = (VloudViewRenderer) view;
        mainHandler.post(() -> {
            switch (fillMode) {
                case BRTCVideoFillMode_Fill:
                    renderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL);
                    break;
                default:
                    renderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT);
                    break;
            }
            renderer.requestLayout();
        });
    }

    @Override
    public void setRotation(int index) {
        if (this.viewContainer == null) {
            return;
        }
        VloudViewRenderer renderer = (VloudViewRenderer) view;
        // index is used as the enum ordinal; a value outside values() throws
        // ArrayIndexOutOfBoundsException before anything is posted.
        VideoRotation rotation = VideoRotation.values()[index];
        mainHandler.post(() -> {
            switch (rotation) {
                case BRTCVideoRotation_0:
                    renderer.setRotation(0);
                    break;
                case BRTCVideoRotation_90:
                    renderer.setRotation(90);
                    break;
                case BRTCVideoRotation_180:
                    renderer.setRotation(180);
                    break;
                case BRTCVideoRotation_270:
                    renderer.setRotation(270);
                    break;
                default:
                    renderer.setRotation(0);
                    break;
            }
            renderer.requestLayout();
        });
    }

    @Override
    protected void refresh() {
    }

    // Re-adds the renderer so a changed z-order media overlay flag takes effect.
    @Override
    public void setBackground(boolean value) {
        // The comparison and the write both run on the main handler, so the comparison sees the
        // last applied value. Removing and re-adding the renderer detaches and reattaches it,
        // which releases and re-initialises its EGL through the attach listener.
        mainHandler.post(() -> {
            if (Boolean.compare(value, zOrderMediaOverlay) != 0) {
                if (view != null && viewContainer != null) {
                    VloudViewRenderer textureView = (VloudViewRenderer) view;
                    textureView.setZOrderMediaOverlay(value);
                    viewContainer.removeAllViews();
                    view.addOnAttachStateChangeListener(attachListener);
                    viewContainer.addView(textureView, textureView.getLayoutParams());
                    LogUtil.i("BRTCVideoView", "VloudViewRenderer (" + view.hashCode() + ") for " + name
                            + " re-add to FrameLayout " + viewContainer.hashCode()
                            + " since z-order media overlay changed to " + value);
                }
            }
            this.zOrderMediaOverlay = value;
        });
    }


    /**
     * Removing the views detaches the renderer first, and the listener reacts by releasing it. The
     * listener is then unregistered, so later attaches of this view don't init it again.
     */
    void clearAllViews() {
        if (mainHandler != null) {
            mainHandler.post(() -> {
                if (viewContainer != null) {
                    viewContainer.removeAllViews();
                    view.removeOnAttachStateChangeListener(attachListener);
                    LogUtil.i("BRTCVideoView", "clearAllViews of FrameLayout("
                            + viewContainer.hashCode() + ") for " + name);
                }
            });
        }
    }
}
