// Stand-in for the WebRTC fork's ContextUtils: the application context set at initialisation.
package com.baijiayun;

import android.content.Context;

public class ContextUtils {
    private static Context applicationContext;

    public static void initialize(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }
}
