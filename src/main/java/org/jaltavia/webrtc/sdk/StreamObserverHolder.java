/*
 * Forwards each stream callback to one replaceable observer, so one fixed object can be registered
 * once while the real receiver changes. setObserver and every callback read the target under the
 * same lock. A callback copies the target first and then calls it outside the lock, and callbacks
 * that arrive while no target is set are dropped.
 */
package org.jaltavia.webrtc.sdk;

public class StreamObserverHolder extends VloudStreamObserver {
    private final Object lock = new Object();
    private VloudStreamObserver observer;

    void setObserver(VloudStreamObserver observer) {
        synchronized (lock) {
            this.observer = observer;
        }
    }

    private VloudStreamObserver target() {
        synchronized (lock) {
            return observer;
        }
    }

    @Override
    public void onAudioEnabled(VloudStream stream, boolean enabled) {
        VloudStreamObserver o = target();
        if (o != null) o.onAudioEnabled(stream, enabled);
    }

    @Override
    public void onVideoEnabled(VloudStream stream, boolean enabled) {
        VloudStreamObserver o = target();
        if (o != null) o.onVideoEnabled(stream, enabled);
    }

    @Override
    public void onSeiMessage(VloudStream stream, byte[] data) {
        VloudStreamObserver o = target();
        if (o != null) o.onSeiMessage(stream, data);
    }

    @Override
    public void onStats(VloudStream stream, int width, int height, int frameRate, int videoBitrateKbps) {
        VloudStreamObserver o = target();
        if (o != null) o.onStats(stream, width, height, frameRate, videoBitrateKbps);
    }
}
