package org.jaltavia.webrtc.sdk;

/**
 * Events of one stream, called by the engine; every callback is a no-op until overridden.
 */
public abstract class VloudStreamObserver {
    /** The publisher of a remote stream turned its audio on or off. */
    public void onAudioEnabled(VloudStream stream, boolean enabled) {
    }

    /** The publisher of a remote stream turned its video on or off. */
    public void onVideoEnabled(VloudStream stream, boolean enabled) {
    }

    /** An SEI message carried by a remote stream's video. */
    public void onSeiMessage(VloudStream stream, byte[] data) {
    }

    /** The video of a local or received stream since the last report, while it reports its status. */
    public void onStats(VloudStream stream, int width, int height, int frameRate, int videoBitrateKbps) {
    }
}
