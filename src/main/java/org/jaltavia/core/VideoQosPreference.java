/*
 * Weak-network video preference, where each constant carries an int id used to convert to and from
 * plain values.
 */
package org.jaltavia.core;

/**
 * 视频画面传输策略
 */
public enum VideoQosPreference {
    /**
     * 流畅
     * 弱网环境下首选保证流畅性。
     */
    BRTCVideoQosPreferenceSmooth(0),

    /**
     * 清晰
     * 弱网环境下首选保证清晰度。
     */
    BRTCVideoQosPreferenceClear(1);

    private final int id;

    private VideoQosPreference(int id) {
        this.id = id;
    }

    public int getValue() {
        return id;
    }

    /**
     * Linear search by id that returns null for an unknown id, for example valueOf(5).
     */
    public static VideoQosPreference valueOf(int index) {
        for(VideoQosPreference e : VideoQosPreference.values()) {
            if (index == e.id) {
                return e;
            }
        }
        return null;
    }
}
