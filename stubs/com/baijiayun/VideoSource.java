// Stand-in for the WebRTC fork's VideoSource: takes the capturer's frames, runs the processor, puts
// the mute image in place of camera frames while it is set, and hands frames to the native engine.
package com.baijiayun;

import android.graphics.Bitmap;

public class VideoSource {
    private final long nativeSource;
    private VideoProcessor processor;
    private volatile VideoFrame muteFrame;
    private volatile boolean disposed;
    private int orientationMode;
    private int targetWidth;
    private int targetHeight;
    private int targetFps;

    private final VideoSink nativeSink = frame -> {
        if (!disposed) nativeOnFrameCaptured(getNativeSource(), muteFrame != null ? muteFrame : frame);
    };

    private final CapturerObserver capturerObserver = new CapturerObserver() {
        @Override
        public void onCapturerStarted(boolean success) {
            VideoProcessor p = processor;
            if (p != null) p.onCapturerStarted(success);
        }

        @Override
        public void onCapturerStopped() {
            VideoProcessor p = processor;
            if (p != null) p.onCapturerStopped();
        }

        @Override
        public void onFrameCaptured(VideoFrame frame) {
            VideoProcessor p = processor;
            if (p != null) p.onFrameCaptured(frame); else nativeSink.onFrame(frame);
        }
    };

    public VideoSource(long nativeSource) {
        this.nativeSource = nativeSource;
    }

    public CapturerObserver getCapturerObserver() {
        return capturerObserver;
    }

    /**
     * Unlike WebRTC, which clears the old processor's sink and, while capture runs, sends it
     * onCapturerStopped and the new one onCapturerStarted, this only swaps the reference.
     */
    public void setVideoProcessor(VideoProcessor videoProcessor) {
        processor = videoProcessor;
        if (videoProcessor != null) videoProcessor.setSink(nativeSink);
    }

    /** While an image is set, it is sent instead of the captured frames; null sends them again. */
    public void setVideoMuteImage(Bitmap image, int quality) {
        muteFrame = image == null ? null : new VideoFrame(toI420(image), 0, System.nanoTime());
    }

    public void setOrientationMode(int mode) {
        orientationMode = mode;
    }

    /**
     * Only kept: frames reach the native side at capture size and rate, whereas WebRTC scales and
     * drops them to fit these targets.
     */
    public void adaptOutputFormat(int width, int height, int fps) {
        targetWidth = width;
        targetHeight = height;
        targetFps = fps;
    }

    public long getNativeSource() {
        return nativeSource;
    }

    public void dispose() {
        disposed = true;
    }

    private static JavaI420Buffer toI420(Bitmap image) {
        int w = image.getWidth();
        int h = image.getHeight();
        int[] argb = new int[w * h];
        image.getPixels(argb, 0, w, 0, 0, w, h);
        JavaI420Buffer buffer = JavaI420Buffer.allocate(w, h);
        java.nio.ByteBuffer y = buffer.getDataY();
        for (int p : argb) {
            int r = (p >> 16) & 0xff, g = (p >> 8) & 0xff, b = p & 0xff;
            y.put((byte) ((66 * r + 129 * g + 25 * b + 128 >> 8) + 16));
        }
        java.nio.ByteBuffer u = buffer.getDataU();
        java.nio.ByteBuffer v = buffer.getDataV();
        while (u.hasRemaining()) u.put((byte) 128);
        while (v.hasRemaining()) v.put((byte) 128);
        return buffer;
    }

    private static native void nativeOnFrameCaptured(long nativeSource, VideoFrame frame);
}
