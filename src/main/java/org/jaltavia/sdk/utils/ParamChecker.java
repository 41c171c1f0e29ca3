/*
 * Checks facade arguments in a fixed order and returns the code of the first failure, so a config
 * missing both rotation and fill mode gives -2.
 */
package org.jaltavia.sdk.utils;

import android.content.Context;
import android.os.Build;

import org.jaltavia.core.StreamParam;
import org.jaltavia.core.VideoConfig;

/**
 * Argument checks of the facade: 0 when valid, else a negative code.
 */
public class ParamChecker {
    public static int checkEnvironment(Context context) {
        if (context == null) return -1;
        // Below API 18 the environment is rejected with -2.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) return -2;
        return 0;
    }

    public static int checkUserId(String userId) {
        // An empty id fails the same way as a null one.
        return userId == null || userId.isEmpty() ? -3319 : 0;
    }

    public static int checkVideoConfig(VideoConfig config) {
        if (config == null) return -1;
        if (config.rotation == null) return -2;
        if (config.fillMode == null) return -3;
        if (config.mirrorType == null) return -4;
        return 0;
    }

    public static int checkStreamParam(StreamParam param) {
        if (param == null) return -1;
        return param.config == null ? -2 : 0;
    }
}
