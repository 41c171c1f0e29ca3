/*
 * Video stream kinds, each carrying an int id, with conversion from an int by clamping.
 */
package org.jaltavia.core;

/**
 * 视频流类型
 */
public enum VideoStreamType {
    /**
     * 大画面视频流，一般为摄像头
     */
    BRTCVideoStreamTypeBig(0),

    /**
     * 小画面视频流，一般为摄像头
     */
    BRTCVideoStreamTypeSmall(1),

    /**
     * 辅流（屏幕分享）
     */
    BRTCVideoStreamTypeSub(2);
    private final int id;

    private VideoStreamType(int id) {
        this.id = id;
    }

    /**
     * Clamps the value into 0..2 and indexes by ordinal, so -3 gives Big and 7 gives Sub. The
     * ordinals here equal the ids.
     */
    public static VideoStreamType fromInt(int i) {
        i = Math.max(0, i);
        i = Math.min(BRTCVideoStreamTypeSub.ordinal(), i);
        return VideoStreamType.values()[i];
    }

    public int getValue() {
        return id;
    }
}
