/*
 * Links a stream's identity to the canvas that renders it and remembers the last video size, so
 * the canvas gets the size whichever of setCanvas and setVideoSize runs first. setCanvas pushes
 * nothing while either stored dimension is still zero, as it is before any setVideoSize.
 */
package org.jaltavia.sdk.adapter.trtc;

import org.jaltavia.stats.StreamInfo;

public class CanvasHolder {
    private StreamInfo stream;
    private TxVideoCanvas canvas;
    private int width;
    private int height;

    CanvasHolder(String userId, String streamId) {
        stream = new StreamInfo(userId, streamId);
    }

    StreamInfo getStreamInfo() {
        return stream;
    }

    public void setCanvas(TxVideoCanvas canvas) {
        this.canvas = canvas;
        if (canvas != null && this.width != 0 && this.height != 0) {
            canvas.setVideoSize(this.width, this.height);
        }
    }

    public void setVideoSize(int width, int height) {
        this.width = width;
        this.height = height;
        if (canvas != null) {
            canvas.setVideoSize(width, height);
        }
    }
}
