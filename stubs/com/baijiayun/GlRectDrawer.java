// Stand-in for the WebRTC fork's GlRectDrawer.
package com.baijiayun;

public class GlRectDrawer implements RendererCommon.GlDrawer {
}
