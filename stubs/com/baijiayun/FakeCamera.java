// Stand-in for a device camera: a capturer that makes I420 frames of the asked size at the asked
// rate on the capture thread (a moving luma ramp), timed by its own clock thread, front "1" and back "0".
package com.baijiayun;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;

public class FakeCamera implements CameraVideoCapturer {
    static final String BACK = "0";
    static final String FRONT = "1";
    static final String[] NAMES = {BACK, FRONT};

    private String name;
    private final CameraEventsHandler events;
    private Handler handler;
    private CapturerObserver observer;
    private volatile boolean running;
    private ScheduledExecutorService ticker;
    private int width;
    private int height;
    private int intervalMs;
    private int count;

    FakeCamera(String name, CameraEventsHandler events) {
        this.name = name;
        this.events = events;
    }

    static List<CameraEnumerationAndroid.CaptureFormat> formats() {
        return Arrays.asList(new CameraEnumerationAndroid.CaptureFormat(1280, 720, 5, 30),
                new CameraEnumerationAndroid.CaptureFormat(640, 480, 5, 30),
                new CameraEnumerationAndroid.CaptureFormat(320, 240, 5, 30));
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
        if (events != null) events.onCameraOpening(name);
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
        JavaI420Buffer buffer = JavaI420Buffer.allocate(width, height);
        ByteBuffer y = buffer.getDataY();
        for (int i = 0; i < width * height; i++) y.put((byte) (i % width + count));
        fill(buffer.getDataU(), FRONT.equals(name) ? 100 : 156);
        fill(buffer.getDataV(), 128);
        VideoFrame frame = new VideoFrame(buffer, 0, SystemClock.elapsedRealtimeNanos());
        if (count++ == 0 && events != null) events.onFirstFrameAvailable();
        observer.onFrameCaptured(frame);
    }

    private static void fill(ByteBuffer plane, int value) {
        while (plane.hasRemaining()) plane.put((byte) value);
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

    @Override
    public void switchCamera(CameraSwitchHandler switchHandler) {
        name = FRONT.equals(name) ? BACK : FRONT;
        if (switchHandler != null) switchHandler.onCameraSwitchDone(FRONT.equals(name));
    }
}
