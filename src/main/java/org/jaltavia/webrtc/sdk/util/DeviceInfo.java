/*
 * Reports load figures for the stats path. getSystemCpuUsage passes through this process's CPU
 * figure from the DeviceInfo in the utils package, and getMemoryUsage takes its numbers from
 * ActivityManager.
 */
package org.jaltavia.webrtc.sdk.util;

import android.app.ActivityManager;
import android.content.Context;

/**
 * CPU and memory use of the device.
 */
public class DeviceInfo {
    public static int getSystemCpuUsage() {
        return org.jaltavia.webrtc.sdk.utils.DeviceInfo.getAppCpuUsage();
    }

    /** Percent of the device memory in use. */
    public static int getMemoryUsage(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Without an activity service the result is 0, which looks the same as no usage.
        if (am == null) return 0;
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        // Used memory is total minus available, multiplied in long before dividing. For example,
        // 4000 MB total and 1000 MB free give 3000 * 100 / 4000 = 75. A total of 0 returns 0
        // instead of dividing by zero.
        return info.totalMem <= 0 ? 0 : (int) ((info.totalMem - info.availMem) * 100 / info.totalMem);
    }
}
