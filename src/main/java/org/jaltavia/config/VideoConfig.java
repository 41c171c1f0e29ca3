/*
 * Describes how video is encoded: codec, frame rate, bitrate, target resolution and orientation,
 * all as public mutable fields with defaults set by the constructor. FrameRate pairs each offered
 * rate with its number, and the constructor stores that number in the plain int fps, so any int
 * can be written there later. Resolution is a mutable holder created fresh for each VideoConfig,
 * so changing one config's size never touches another's. With the defaults, toString gives
 * [640x360@15fps, 400kbps, ORIENTATION_MODE_AUTO].
 */
package org.jaltavia.config;

/**
 * 在启动视频的时候可以传递这些参数。
 * <p>
 * 在启动系统辅流采集之前可以使用。
 */
public class VideoConfig {

    /**
     * 视频可以采用的核心编码格式。
     * <p>
     */
    public enum VideoCodec {
        H264,
        VP8,
    }

    /**
     * Encoded frame rate enums.
     * <p>
     * 视频编码帧率：帧率越大， 图像越顺滑，同时占用带宽越大，默认 15
     */
    public enum FrameRate {
        FRAME_RATE_FPS_5(5),
        FRAME_RATE_FPS_10(10),
        FRAME_RATE_FPS_15(15),
        FRAME_RATE_FPS_30(30),
        ;

        private int value;

        FrameRate(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }
    }

    /**
     * 支持的画面方向。
     * <p>
     */
    public enum OrientationMode {

        ORIENTATION_MODE_AUTO,
        ORIENTATION_MODE_PORTRAIT,
        ORIENTATION_MODE_LANDSACPE,
    }

    public static class Resolution {

        public int width;
        public int height;


        public Resolution() {
            this.width = 640;
            this.height = 360;
        }
    }

    /**
     * 视频编码的具体类型 H264
     */
    public VideoCodec videoCodec;

    /**
     * 视频的帧率。
     */
    public int fps;

    /**
     * 视频码率，单位 kbps
     */
    public int bitrateKbps;

    /**
     * 视频编码的目标分辨率，默认 640x360。
     */
    public Resolution resolution;

    /**
     * 方向模式。
     */
    public OrientationMode orientationMode;


    public VideoConfig() {
        videoCodec = VideoCodec.H264;
        // Stores the number 15, not the enum constant.
        fps = FrameRate.FRAME_RATE_FPS_15.getValue();
        bitrateKbps = 400;
        resolution = new Resolution();
        orientationMode = OrientationMode.ORIENTATION_MODE_AUTO;
    }

    @Override
    public String toString() {
        return "[" + resolution.width + "x" + resolution.height + "@" + fps + "fps" + ", " + bitrateKbps +
                "kbps" + ", " + orientationMode + "]";
    }
}
