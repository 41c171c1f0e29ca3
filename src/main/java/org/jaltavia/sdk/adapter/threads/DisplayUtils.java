/*
 * Offers static display helpers (rotation, natural orientation, rotation lock, running on the main
 * thread). It also provides one process-wide instance that counts started activities and tells
 * registered callbacks when the app enters or leaves the foreground. getInstance builds that
 * instance once and registers it for lifecycle events on the application context, so ContextUtils
 * must hold that context first. After that, onActivityStarted and onActivityStopped drive the
 * callbacks.
 */
package org.jaltavia.sdk.adapter.threads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.WindowManager;

import com.baijiayun.ContextUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Display orientation helpers, and the app's foreground/background state told to registered
 * listeners.
 */
public class DisplayUtils implements Application.ActivityLifecycleCallbacks {
    private static DisplayUtils instance;
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Keyed by owner class, so each class has one callback and registering again replaces it; the
     * concurrent map lets callers register while events iterate.
     */
    private final Map<Class<?>, BackgroundToggleCallback> listeners = new ConcurrentHashMap<>();
    /**
     * Number of activities between onStart and onStop; lifecycle callbacks arrive on the main
     * thread.
     */
    private int startedActivities;

    public interface BackgroundToggleCallback {
        void onToggleOff();

        void onToggleOn();
    }

    public static synchronized DisplayUtils getInstance() {
        if (instance == null) {
            instance = new DisplayUtils();
            Context app = ContextUtils.getApplicationContext();
            // If the context is not an Application, the instance is still returned but no
            // lifecycle events reach it.
            if (app instanceof Application) {
                ((Application) app).registerActivityLifecycleCallbacks(instance);
            }
        }
        return instance;
    }

    public void registerListener(Class<?> owner, BackgroundToggleCallback callback) {
        listeners.put(owner, callback);
    }

    public void unregisterListener(Class<?> owner) {
        listeners.remove(owner);
    }

    /** Rotation of the default display, as a Surface.ROTATION_* value. */
    public static int getRotation(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return wm == null ? Surface.ROTATION_0 : wm.getDefaultDisplay().getRotation();
    }

    /** 0 when the device's natural orientation is portrait, 1 when it is landscape. */
    public static int getDefaultDirection(Context context) {
        int rotation = getRotation(context);
        int orientation = context.getResources().getConfiguration().orientation;
        boolean rotated = rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270;
        boolean landscape = orientation == Configuration.ORIENTATION_LANDSCAPE;
        // Example: a phone turned sideways has rotation 90 and landscape orientation, both true,
        // so 0; a tablet at rotation 0 reporting landscape gives 1.
        return landscape != rotated ? 1 : 0;
    }

    /** True when the screen orientation is locked, so the capture orientation does not follow it. */
    public static boolean isFixedCaptureOrientation(Context context) {
        // ACCELEROMETER_ROTATION is 0 when auto-rotate is off, and a missing setting also counts
        // as locked.
        return android.provider.Settings.System.getInt(context.getContentResolver(),
                android.provider.Settings.System.ACCELEROMETER_ROTATION, 0) == 0;
    }

    public static void runOnUiThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) task.run(); else mainHandler.post(task);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Going from 0 to 1 means the first activity became visible: A starts (off), B starts, A
        // stops, B stops (on).
        if (startedActivities++ == 0) {
            for (BackgroundToggleCallback callback : listeners.values()) callback.onToggleOff();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The guard keeps the count from going negative when a stop arrives without a counted
        // start, such as an activity started before registration.
        if (startedActivities > 0 && --startedActivities == 0) {
            for (BackgroundToggleCallback callback : listeners.values()) callback.onToggleOn();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
