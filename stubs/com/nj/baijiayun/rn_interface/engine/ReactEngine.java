package com.nj.baijiayun.rn_interface.engine;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the React Native engine (its JavaScript runtime cannot run here): start-up runs on
 * the engine's own thread and reports ready there; destroy stops that thread.
 */
public class ReactEngine {

    private final ExecutorService thread = Executors.newSingleThreadExecutor();

    public void start(Runnable onReady) {
        thread.execute(onReady);
    }

    public void destroy() {
        thread.shutdownNow();
    }
}
