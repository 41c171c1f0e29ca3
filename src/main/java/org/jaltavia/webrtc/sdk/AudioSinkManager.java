/*
 * Keeps one process-wide set of local-audio sinks; removing a sink that is not in the set does
 * nothing.
 */
package org.jaltavia.webrtc.sdk;

import org.jaltavia.webrtc.sdk.audio.AudioSink;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The sinks of local audio.
 */
public class AudioSinkManager {
    private static final AudioSinkManager instance = new AudioSinkManager();
    /**
     * The copy-on-write set ignores duplicates and can be read while it changes.
     */
    private final Set<AudioSink> sinks = new CopyOnWriteArraySet<>();

    public static AudioSinkManager getInstance() {
        return instance;
    }

    public void removeAudioSink(AudioSink sink) {
        sinks.remove(sink);
    }
}
