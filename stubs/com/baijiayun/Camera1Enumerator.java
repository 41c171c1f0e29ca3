// Stand-in for the WebRTC fork's Camera1Enumerator: the device's cameras are the stand-in cameras.
package com.baijiayun;

import java.util.List;

public class Camera1Enumerator implements CameraEnumerator {
    /**
     * The flag is ignored: capturers are always FakeCamera, with or without texture capture.
     */
    public Camera1Enumerator(boolean captureToTexture) {
    }

    @Override public String[] getDeviceNames() { return FakeCamera.NAMES; }
    @Override public boolean isFrontFacing(String name) { return FakeCamera.FRONT.equals(name); }
    @Override public boolean isBackFacing(String name) { return FakeCamera.BACK.equals(name); }
    @Override public List<CameraEnumerationAndroid.CaptureFormat> getSupportedFormats(String name) { return FakeCamera.formats(); }

    @Override
    public CameraVideoCapturer createCapturer(String name, CameraVideoCapturer.CameraEventsHandler events) {
        return new FakeCamera(name, events);
    }
}
