package com.tencent.liteav.beauty;

/**
 * Stand-in for the cloud RTC SDK's beauty manager: it keeps the style and levels (0..9) it is
 * given.
 */
public class TXBeautyManager {
    public int style;
    public float beautyLevel;
    public float whitenessLevel;

    public void setBeautyStyle(int style) {
        this.style = style;
    }

    public void setBeautyLevel(float level) {
        beautyLevel = level;
    }

    public void setWhitenessLevel(float level) {
        whitenessLevel = level;
    }
}
