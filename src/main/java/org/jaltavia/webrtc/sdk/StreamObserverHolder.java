package org.jaltavia.webrtc.sdk;

/**
 * The object registered with native once; setObserver() changes the target under a private lock.
 */
public class StreamObserverHolder extends VloudStreamObserver {
    private final Object lock = new Object();

    void setObserver(VloudStreamObserver observer) {
        synchronized (lock) {

        }
    }
}
