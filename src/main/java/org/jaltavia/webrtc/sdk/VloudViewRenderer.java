/*
 * Surface view renderer set up against the client's shared root EGL context with a plain EGL
 * config and a rectangle drawer. The resource name passed to initRenderer is the one streams later
 * extend with their ids when the renderer is added as a sink.
 */
package org.jaltavia.webrtc.sdk;

import android.content.Context;
import android.util.AttributeSet;

import com.baijiayun.EglBase;
import com.baijiayun.GlRectDrawer;
import com.baijiayun.RendererCommon;
import com.baijiayun.SurfaceViewRenderer;

public class VloudViewRenderer extends SurfaceViewRenderer {

    public VloudViewRenderer(Context context) {
        super(context);
    }

    public VloudViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initRenderer(RendererCommon.RendererEvents rendererEvents, String resourceName) {
        init(VloudClient.getRootEglBase().getEglBaseContext(),
                rendererEvents, EglBase.CONFIG_PLAIN,
                new GlRectDrawer(), resourceName);
    }
}
