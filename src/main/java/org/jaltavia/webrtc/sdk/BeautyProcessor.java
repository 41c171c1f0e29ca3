/*
 * Forwards beauty on/off, the smoothing level and the whiteness level straight to static native
 * methods. An instance holds no state, so every instance drives the same native settings.
 */
package org.jaltavia.webrtc.sdk;

/**
 * Beauty settings of the engine's camera frames, applied by the native engine.
 */
public class BeautyProcessor {
    public void enableBeauty(boolean enable) {
        nativeEnableBeauty(enable);
    }

    public void setBeautyLevel(float level) {
        nativeSetBeautyLevel(level);
    }

    public void setWhitenessLevel(float level) {
        nativeSetWhitenessLevel(level);
    }

    private static native void nativeEnableBeauty(boolean enable);

    private static native void nativeSetBeautyLevel(float level);

    private static native void nativeSetWhitenessLevel(float level);
}
