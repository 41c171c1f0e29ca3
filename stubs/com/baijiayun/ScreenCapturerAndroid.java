// Stand-in for the WebRTC fork's ScreenCapturerAndroid: frames of the display's size while the
// screen stream is enabled (the fork's pause switch).
package com.baijiayun;

import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjection;
import android.os.Handler;
import android.os.SystemClock;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class ScreenCapturerAndroid implements VideoCapturer {
    private final Intent permissionData;
    private final MediaProjection.Callback callback;
    private Handler handler;
    private CapturerObserver observer;
    private volatile boolean running;
    private ScheduledExecutorService ticker;
    private volatile boolean enabled = true;
    private int width;
    private int height;
    private int intervalMs;

    public ScreenCapturerAndroid(Intent permissionData, MediaProjection.Callback callback) {
        this.permissionData = permissionData;
        this.callback = callback;
    }

    @Override
    public void initialize(SurfaceTextureHelper helper, Context context, CapturerObserver observer) {
        this.handler = helper.getHandler();
        this.observer = observer;
    }

    @Override
    public void startCapture(int width, int height, int fps) {
        this.width = width;
        this.height = height;
        this.intervalMs = 1000 / Math.max(1, fps);
        if (running) return;
        running = true;
        observer.onCapturerStarted(true);
        ticker = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "capture-clock");
            t.setDaemon(true);
            return t;
        });
        ticker.scheduleAtFixedRate(() -> handler.post(this::captureFrame), 0, intervalMs, TimeUnit.MILLISECONDS);
    }

    private void captureFrame() {
        if (!running) return;
        if (enabled) {
            observer.onFrameCaptured(new VideoFrame(JavaI420Buffer.allocate(width, height), 0,
                    SystemClock.elapsedRealtimeNanos()));
        }
    }

    public void enableScreenStream(boolean enable) {
        enabled = enable;
    }

    @Override
    public void stopCapture() {
        if (!running) return;
        running = false;
        ticker.shutdown();
        observer.onCapturerStopped();
    }

    @Override
    public void dispose() {
        running = false;
        if (ticker != null) ticker.shutdown();
    }
}
