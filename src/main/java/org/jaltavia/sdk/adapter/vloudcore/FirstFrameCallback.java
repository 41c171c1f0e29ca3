/*
 * Callback interface that receives the first frame's size and the canvas it was rendered to.
 */
package org.jaltavia.sdk.adapter.vloudcore;

import org.jaltavia.sdk.adapter.BRTCAdaptCanvas;

public interface FirstFrameCallback {
    void onFirstFrame(int width, int height, BRTCAdaptCanvas canvas);
}
