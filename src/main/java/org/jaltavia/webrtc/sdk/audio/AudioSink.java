/*
 * A callback that receives each block of a stream's audio together with its sample rate and
 * channel count.
 */
package org.jaltavia.webrtc.sdk.audio;

/**
 * Receives audio data of a stream.
 */
public interface AudioSink {
    void onData(byte[] data, int sampleRate, int channels);
}
