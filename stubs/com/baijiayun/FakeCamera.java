// Stand-in for a device camera: a capturer that makes I420 frames of the asked size at the asked
// rate on the capture thread (a moving luma ramp), timed by its own clock thread, front "1" and back "0".
package com.baijiayun;

import android.os.SystemClock;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;

public class FakeCamera extends ClockedCapturer implements CameraVideoCapturer {
    static final String BACK = "0";
    static final String FRONT = "1";
    static final String[] NAMES = {BACK, FRONT};

    private String name;
    private final CameraEventsHandler events;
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
    void onStarting() {
        if (events != null) events.onCameraOpening(name);
    }

    @Override
    void captureFrame() {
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

    /**
     * Switches at once on the calling thread and never reports a switch error, unlike WebRTC's
     * camera capturers, which switch on the camera thread and fail when only one camera exists.
     */
    @Override
    public void switchCamera(CameraSwitchHandler switchHandler) {
        name = FRONT.equals(name) ? BACK : FRONT;
        if (switchHandler != null) switchHandler.onCameraSwitchDone(FRONT.equals(name));
    }
}
