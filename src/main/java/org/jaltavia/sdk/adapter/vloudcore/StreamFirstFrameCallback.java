/*
 * First-frame callback for a stream owned by the adapter's own user: it forwards the size to the
 * adapter's event listener as onFirstVideoFrame. The canvas argument is ignored.
 */
package org.jaltavia.sdk.adapter.vloudcore;

import org.jaltavia.sdk.adapter.BRTCAdaptCanvas;

class StreamFirstFrameCallback implements FirstFrameCallback {

    final VloudRtcAdapter listener;
    final VloudStreamWrapper stream;

    StreamFirstFrameCallback(VloudRtcAdapter listener, VloudStreamWrapper stream) {
        this.listener = listener;
        this.stream = stream;
    }

    @Override
    public void onFirstFrame(final int width, final int height, final BRTCAdaptCanvas canvas) {
        this.listener.getEventListener().onFirstVideoFrame(
                this.listener.userId,
                this.stream.getStreamType().ordinal(), width, height);
    }
}
