package org.jaltavia.webrtc.sdk;

/**
 * Beauty settings of the engine's camera frames.
 */
public class BeautyProcessor {
    private boolean enabled;
    private float beautyLevel;
    private float whitenessLevel;

    public void enableBeauty(boolean enable) {
        enabled = enable;
    }

    public void setBeautyLevel(float level) {
        beautyLevel = level;
    }

    public void setWhitenessLevel(float level) {
        whitenessLevel = level;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public float getBeautyLevel() {
        return beautyLevel;
    }

    public float getWhitenessLevel() {
        return whitenessLevel;
    }
}
