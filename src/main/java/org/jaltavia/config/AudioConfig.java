/*
 * Holds audio processing switches, codec and bitrate as public mutable fields, with defaults set
 * by the constructor that callers may overwrite before passing the object on. Every processing
 * flag starts enabled except fecEnabled. The codec starts as OPUS, the enum's only value, the
 * bitrate at 32 kbps and agc2GainDb at 30. toString reports the codec, bitrate and the echo,
 * noise, gain and filter flags for logging.
 */
package org.jaltavia.config;

/**
 * 在启动音频的时候可以传递这些参数。
 */
@SuppressWarnings("all")
public class AudioConfig {
    /**
     * The codec types which used to compress the audio data.
     * <p>
     * 支持的音频编码类型 OPUS
     */
    public enum CodecType {
        OPUS,
    }

    public boolean aecEnabled;
    public boolean nsEnabled;
    public boolean agcEnabled;
    public boolean highpassFilter;
    public boolean delayAgnosticAec;
    public boolean fecEnabled;
    public boolean vadEnabled;
    public boolean agc2Enabled;
    public int agc2GainDb;
    public boolean ecEnabled;

    /**
     * 音频的编码
     */
    public CodecType codec;

    /**
     * 音频的码率，单位是kbps
     */
    public int bitrate;

    public AudioConfig() {
        aecEnabled = true;
        nsEnabled = true;
        agcEnabled = true;
        highpassFilter = true;
        delayAgnosticAec = true;
        fecEnabled = false;
        vadEnabled = true;
        agc2Enabled = true;
        agc2GainDb = 30;
        ecEnabled = true;
        codec = CodecType.OPUS;
        bitrate = 32;
    }

    @Override
    public String toString() {
        // Dereferences codec, so this throws NullPointerException if a caller has set codec to
        // null.
        return codec.name() + ", bps: " + bitrate +
                ", aec:" + aecEnabled + ", ns:" + nsEnabled + ", agc:" + agcEnabled +
                ", highpass_filter:" + highpassFilter + ", delay_agnostic_aec:" + delayAgnosticAec +
                ", Agc2:" + agc2Enabled + ", agc2_gain_db:" + agc2GainDb;
    }
}
