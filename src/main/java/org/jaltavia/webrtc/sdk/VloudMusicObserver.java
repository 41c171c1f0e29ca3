package org.jaltavia.webrtc.sdk;

/**
 * Events of music and effect playback; every callback is a no-op until overridden.
 */
public abstract class VloudMusicObserver {
}
