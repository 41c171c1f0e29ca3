/*
 * Keeps one process-wide pair of background looper threads, each with a Handler for posting work
 * to it. getInstance builds both threads on first use. It rebuilds them if either has died:
 * release quits each looper after its queued messages, waits for each to end, then clears the
 * singleton. The threads and handlers are static, so every getter returns the current shared
 * objects.
 */
package org.jaltavia.sdk.adapter.threads;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.HandlerThread;

public class ThreadManager {
    private static ThreadManager instance = null;
    private static HandlerThread apiThread = null;
    // Vloud内部线程
    private static HandlerThread vloudThread = null;
    private static Handler apiHandler = null;
    // Vloud内部线程Handler
    private static Handler vloudHandler = null;

    /**
     * Each HandlerThread must be started before getLooper is called, since the Handler is bound to
     * the looper that the running thread creates.
     */
    private void initThreads() {

        apiThread = new HandlerThread("APITaskThread");
        apiThread.start();
        apiHandler = new Handler(apiThread.getLooper());

        vloudThread = new HandlerThread("VloudJavaThread");
        vloudThread.start();
        vloudHandler = new Handler(vloudThread.getLooper());
    }

    @SuppressLint("NewApi")
    public synchronized static void release() {
        if (apiThread != null) {
            apiThread.quitSafely();

            try {
                // The wait is bounded: after 2000 ms release goes on even if the thread has not
                // ended, and an interruption is re-flagged for the caller.
                apiThread.join(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
                Thread.currentThread().interrupt();
            }
        }

        if (vloudThread != null) {
            vloudThread.quitSafely();

            try {
                vloudThread.join(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
                Thread.currentThread().interrupt();
            }
        }

        instance = null;
    }

    public static synchronized ThreadManager getInstance() {
        // A thread that has stopped cannot be restarted, so a dead thread forces release and a
        // fresh pair is built below.
        if ((apiThread != null && !apiThread.isAlive()) || (vloudThread != null && !vloudThread.isAlive())) {
            release();
        }

        if (instance == null) {
            instance = new ThreadManager();
            instance.initThreads();
        }
        return instance;
    }


    public Handler getApiHandler() {
        return apiHandler;
    }

    public HandlerThread getApiThread() {
        return apiThread;
    }

    public Handler getVloudHandler() {
        return vloudHandler;
    }

    public HandlerThread getVloudThread() {
        return vloudThread;
    }

}
