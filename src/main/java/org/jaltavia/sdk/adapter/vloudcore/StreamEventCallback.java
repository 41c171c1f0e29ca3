/*
 * Callback interface that receives a video rotation event.
 */
package org.jaltavia.sdk.adapter.vloudcore;

import org.jaltavia.core.VideoRotation;

public interface StreamEventCallback {
    void onEvent(VideoRotation rotation);
}
