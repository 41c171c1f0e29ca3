/*
 * Reads the manufacturer and model, the Android release name and the given SDK version once, at
 * construction, into public final fields.
 */
package org.jaltavia.webrtc.sdk;

import android.content.Context;
import android.os.Build;

/**
 * The device a client reports: model, OS and SDK version.
 */
public class VloudDevice {
    public final String model;
    public final String os;
    public final String version;

    public VloudDevice(Context context, String version) {
        this.model = Build.MANUFACTURER + " " + Build.MODEL;
        this.os = "Android " + Build.VERSION.RELEASE;
        this.version = version;
    }
}
