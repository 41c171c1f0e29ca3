// Stand-in for the WebRTC fork's Camera2Enumerator: the device's cameras are the stand-in cameras.
package com.baijiayun;

import android.content.Context;

public class Camera2Enumerator extends Camera1Enumerator {
    public Camera2Enumerator(Context context) {
        super(true);
    }

    /**
     * Always true in this stub; WebRTC's checks the device's Camera2 support.
     */
    public static boolean isSupported(Context context) {
        return true;
    }
}
