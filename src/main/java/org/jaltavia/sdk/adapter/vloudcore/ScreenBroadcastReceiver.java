/*
 * Reacts to the broadcast sent when the permission activity is created: it gives that activity the
 * screen capture and launches the system screen-capture consent intent from it.
 */
package org.jaltavia.sdk.adapter.vloudcore;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * When the permission activity is up, hands it the screen capture and asks the user for screen
 * capture (request 1001).
 */
public class ScreenBroadcastReceiver extends BroadcastReceiver {
    private final BRTCScreenCapture screenCapture;

    public ScreenBroadcastReceiver(BRTCScreenCapture screenCapture) {
        this.screenCapture = screenCapture;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        BRTCScreenCapture.BRTCScreenCaptureActivity activity = BRTCScreenCapture.activity;
        // Other actions are ignored, as is a broadcast that arrives when no activity is recorded.
        if (!"BRTCScreenCapture.OnAssistantActivityCreated".equals(intent.getAction()) || activity == null) return;
        activity.mScreenCapture = screenCapture;
        activity.startActivityForResult(screenCapture.projectionManager.createScreenCaptureIntent(), 1001);
    }
}
