/*
 * Process-wide holder of one ReactEngine, guarded by the singleton's lock: initialize creates the
 * engine on first use and starts it, and release destroys it and clears the reference.
 */
package com.nj.baijiayun.rn_interface.services;

import android.os.Handler;
import android.os.Looper;

import com.nj.baijiayun.rn_interface.engine.ReactEngine;

/** Starts and releases the app's React Native engine. */
public class ReactNativeService {

    public interface InitializeCallback {
        void onInitialized();
    }

    private static final ReactNativeService INSTANCE = new ReactNativeService();

    private ReactEngine engine;

    public static ReactNativeService getInstance() {
        return INSTANCE;
    }

    /** Starts the engine in the background; the callback runs on the main thread once it is ready. */
    public synchronized void initialize(InitializeCallback callback) {
        // Repeated calls reuse the engine but call start on it again.
        if (engine == null) {
            engine = new ReactEngine();
        }
        Handler main = new Handler(Looper.getMainLooper());
        // Hops to the main looper, so onInitialized runs on the main thread whichever thread start
        // reports on.
        engine.start(() -> main.post(callback::onInitialized));
    }

    public synchronized void release() {
        if (engine != null) {
            engine.destroy();
            engine = null;
        }
    }
}
