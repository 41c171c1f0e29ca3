package com.tencent.liteav.device;

/**
 * Stand-in for the cloud RTC SDK's device manager: it keeps which camera is in use.
 */
public class TXDeviceManager {
    public boolean frontCamera = true;

    public int switchCamera(boolean frontCamera) {
        this.frontCamera = frontCamera;
        return 0;
    }
}
