/*
 * First-frame callback that reports a fixed uid and a stream type fixed as an int to the adapter's
 * event listener, together with the frame size. It needs no stream wrapper and ignores the canvas.
 */
package org.jaltavia.sdk.adapter.vloudcore;

import org.jaltavia.sdk.adapter.BRTCAdaptCanvas;

class UserTypeFirstFrameCallback implements FirstFrameCallback {

    final VloudRtcAdapter listener;
    final String uid;
    final int streamType;

    UserTypeFirstFrameCallback(VloudRtcAdapter listener, String uid, int streamType) {
        this.listener = listener;
        this.uid = uid;
        this.streamType = streamType;
    }

    @Override
    public void onFirstFrame(final int width, final int height, final BRTCAdaptCanvas canvas) {
        this.listener.getEventListener().onFirstVideoFrame(
                this.uid, this.streamType, width, height);
    }
}
