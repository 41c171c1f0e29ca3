package org.jaltavia.core;

/**
 * 小画面的编码模式
 */
public enum VideoResolutionMode {
    /**
     * 编码出的小画面分辨率跟随大画面横竖方向。
     */
    BRTCVideoResolutionModeAuto,

    /**
     * 逻辑上竖屏（屏幕物理方向上可以是横屏也可以是竖屏，需要竖屏编码时设置）
     */
    BRTCVideoResolutionModePortrait,

    /**
     * 逻辑上横屏（屏幕物理方向上可以是横屏也可以是竖屏，需要横屏编码时设置）
     */
    BRTCVideoResolutionModeLandscape
}
