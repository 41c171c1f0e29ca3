/*
 * First-frame callback for a given user's stream: it reports the stored uid, the wrapper's stream
 * type ordinal and the frame size to the adapter's event listener. The canvas argument is not
 * used.
 */
package org.jaltavia.sdk.adapter.vloudcore;

import org.jaltavia.sdk.adapter.BRTCAdaptCanvas;

class UserStreamFirstFrameCallback implements FirstFrameCallback {
    final VloudRtcAdapter listener;
    final String uid;
    final VloudStreamWrapper stream;

    UserStreamFirstFrameCallback(VloudRtcAdapter listener, String uid, VloudStreamWrapper stream) {
        this.listener = listener;
        this.uid = uid;
        this.stream = stream;
    }

    @Override
    public void onFirstFrame(final int width, final int height, final BRTCAdaptCanvas canvas) {
        this.listener.getEventListener().onFirstVideoFrame(
                this.uid, this.stream.getStreamType().ordinal(), width, height);
    }
}
