package org.jaltavia.webrtc.sdk;

/**
 * Events of music and effect playback.
 */
public abstract class VloudMusicObserver {
}
