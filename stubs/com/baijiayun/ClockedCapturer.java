// Part of the stand-ins for the WebRTC fork's capturers: a capturer whose frames are made on the
// capture thread at the asked rate, timed by its own clock thread.
package com.baijiayun;

import android.content.Context;
import android.os.Handler;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

abstract class ClockedCapturer implements VideoCapturer {
    CapturerObserver observer;
    int width;
    int height;
    private Handler handler;
    private volatile boolean running;
    private ScheduledExecutorService ticker;

    /** Makes one frame and hands it to the observer; runs on the capture thread while capturing. */
    abstract void captureFrame();

    /** Runs as capture starts, before the observer hears it. */
    void onStarting() {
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
        int intervalMs = 1000 / Math.max(1, fps);
        if (running) return;
        running = true;
        onStarting();
        observer.onCapturerStarted(true);
        ticker = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "capture-clock");
            t.setDaemon(true);
            return t;
        });
        ticker.scheduleAtFixedRate(() -> handler.post(() -> {
            if (running) captureFrame();
        }), 0, intervalMs, TimeUnit.MILLISECONDS);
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
