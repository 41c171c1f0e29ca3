/*
 * Measures this process's CPU time against wall time between successive calls. Both baselines
 * start when the class loads, so the first call covers the time since then.
 */
package org.jaltavia.webrtc.sdk.utils;

import android.os.Process;
import android.os.SystemClock;

/**
 * CPU use of this app.
 */
public class DeviceInfo {
    private static long lastCpuMs = Process.getElapsedCpuTime();
    private static long lastWallMs = SystemClock.elapsedRealtime();

    /** Percent of one core this process used since the last call. */
    public static synchronized int getAppCpuUsage() {
        long cpu = Process.getElapsedCpuTime();
        long wall = SystemClock.elapsedRealtime();
        long dWall = wall - lastWallMs;
        // For example, 250 ms of CPU over 1000 ms of wall time gives 25. Several busy threads can
        // exceed 100, which is capped. A wall gap of zero or less returns 0.
        int usage = dWall <= 0 ? 0 : (int) Math.min(100, (cpu - lastCpuMs) * 100 / dWall);
        // Each call resets the baseline, so two callers split one measuring window between them.
        lastCpuMs = cpu;
        lastWallMs = wall;
        return usage;
    }
}
