/*
 * Clockwise capture rotations, each paired with an id counting quarter turns from 0 to 3. The id
 * is stored, but no accessor exposes it.
 */
package org.jaltavia.core;

/**
 * SDK 内部对采集画面进行顺时针旋转
 */
public enum VideoRotation {
    /**
     * 不旋转
     */
    BRTCVideoRotation_0(0),

    /**
     * 顺时针旋转90度
     */
    BRTCVideoRotation_90(1),

    /**
     *顺时针旋转180度
     */
    BRTCVideoRotation_180(2),

    /**
     * 顺时针旋转270度
     */
    BRTCVideoRotation_270(3);


    // member
    private int id;

    // constructor
    private VideoRotation(int id) {
        this.id = id;
    }
}
