/*
 * A lazily created singleton, one per process, that keeps the application context and uses it to
 * read the current Wi-Fi signal on demand.
 */
package org.jaltavia.webrtc.sdk.util;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * Network state of the device.
 */
public class NetworkMonitor {
    private static NetworkMonitor instance;
    private final Context context;

    private NetworkMonitor(Context context) {
        // The application context is kept instead of the caller's, so the singleton does not hold
        // on to an activity.
        this.context = context.getApplicationContext();
    }

    /**
     * Synchronized so that two first callers cannot create two instances; once the instance
     * exists, the context argument is ignored.
     */
    public static synchronized NetworkMonitor getInstance(Context context) {
        if (instance == null) instance = new NetworkMonitor(context);
        return instance;
    }

    /** Wi-Fi signal level 0..4, 0 without Wi-Fi. */
    public int getWifiStrength() {
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
        // calculateSignalLevel with 5 buckets maps the RSSI to 0 through 4; with no Wi-Fi manager
        // or no connection info the result is 0.
        return info == null ? 0 : WifiManager.calculateSignalLevel(info.getRssi(), 5);
    }
}
