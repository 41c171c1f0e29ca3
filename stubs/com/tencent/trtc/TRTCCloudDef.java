/*
 * Constants and parameter classes the TRTC backend reads; the values follow TRTC's own except the
 * resolution codes.
 */
package com.tencent.trtc;

import android.view.View;

import java.nio.ByteBuffer;

/**
 * Stand-in for the cloud RTC SDK's constants and parameter classes, as the RTC SDK's TRTC backend
 * uses them.
 */
public class TRTCCloudDef {
    public static final int TRTCRoleAnchor = 20;
    public static final int TRTCRoleAudience = 21;
    public static final int TRTC_APP_SCENE_LIVE = 1;

    public static final int TRTCSystemVolumeTypeAuto = 0;
    public static final int TRTCSystemVolumeTypeMedia = 1;
    public static final int TRTCSystemVolumeTypeVOIP = 2;

    public static final int TRTC_GSENSOR_MODE_DISABLE = 0;
    public static final int TRTC_GSENSOR_MODE_UIFIXLAYOUT = 1;
    public static final int TRTC_GSENSOR_MODE_UIAUTOLAYOUT = 2;

    public static final int TRTC_VIDEO_MIRROR_TYPE_AUTO = 0;
    public static final int TRTC_VIDEO_MIRROR_TYPE_ENABLE = 1;
    public static final int TRTC_VIDEO_MIRROR_TYPE_DISABLE = 2;

    public static final int TRTC_VIDEO_RENDER_MODE_FILL = 0;
    public static final int TRTC_VIDEO_RENDER_MODE_FIT = 1;

    public static final int TRTC_VIDEO_RESOLUTION_MODE_LANDSCAPE = 0;
    public static final int TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT = 1;

    /** Rotations count quarter turns. */
    public static final int TRTC_VIDEO_ROTATION_0 = 0;
    public static final int TRTC_VIDEO_ROTATION_90 = 1;
    public static final int TRTC_VIDEO_ROTATION_180 = 2;
    public static final int TRTC_VIDEO_ROTATION_270 = 3;

    public static final int TRTC_VIDEO_STREAM_TYPE_BIG = 0;
    public static final int TRTC_VIDEO_STREAM_TYPE_SUB = 2;

    /** Each resolution is its index in {@link #RESOLUTIONS}, which holds width and height. */
    public static final int TRTC_VIDEO_RESOLUTION_120_120 = 0;
    public static final int TRTC_VIDEO_RESOLUTION_160_160 = 1;
    public static final int TRTC_VIDEO_RESOLUTION_270_270 = 2;
    public static final int TRTC_VIDEO_RESOLUTION_480_480 = 3;
    public static final int TRTC_VIDEO_RESOLUTION_160_120 = 4;
    public static final int TRTC_VIDEO_RESOLUTION_240_180 = 5;
    public static final int TRTC_VIDEO_RESOLUTION_280_210 = 6;
    public static final int TRTC_VIDEO_RESOLUTION_320_240 = 7;
    public static final int TRTC_VIDEO_RESOLUTION_400_300 = 8;
    public static final int TRTC_VIDEO_RESOLUTION_480_360 = 9;
    public static final int TRTC_VIDEO_RESOLUTION_640_480 = 10;
    public static final int TRTC_VIDEO_RESOLUTION_960_720 = 11;
    public static final int TRTC_VIDEO_RESOLUTION_160_90 = 12;
    public static final int TRTC_VIDEO_RESOLUTION_256_144 = 13;
    public static final int TRTC_VIDEO_RESOLUTION_320_180 = 14;
    public static final int TRTC_VIDEO_RESOLUTION_480_270 = 15;
    public static final int TRTC_VIDEO_RESOLUTION_640_360 = 16;
    public static final int TRTC_VIDEO_RESOLUTION_960_540 = 17;
    public static final int TRTC_VIDEO_RESOLUTION_1280_720 = 18;
    public static final int TRTC_VIDEO_RESOLUTION_1920_1080 = 19;

    static final int[][] RESOLUTIONS = {{120, 120}, {160, 160}, {270, 270}, {480, 480},
            {160, 120}, {240, 180}, {280, 210}, {320, 240}, {400, 300}, {480, 360}, {640, 480},
            {960, 720}, {160, 90}, {256, 144}, {320, 180}, {480, 270}, {640, 360}, {960, 540},
            {1280, 720}, {1920, 1080}};

    public static class TRTCParams {
        public int sdkAppId;
        public String userId;
        public String userSig;
        public int role = TRTCRoleAnchor;
        public String streamId;
        public int roomId;
        public String businessInfo;
    }

    public static class TRTCVideoEncParam {
        public int videoResolution = TRTC_VIDEO_RESOLUTION_640_360;
        public int videoResolutionMode = TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT;
        public int videoFps = 15;
        public int videoBitrate = 550;
    }

    public static class TRTCRenderParams {
        public int rotation = TRTC_VIDEO_ROTATION_0;
        public int fillMode = TRTC_VIDEO_RENDER_MODE_FILL;
        public int mirrorType = TRTC_VIDEO_MIRROR_TYPE_AUTO;
    }

    public static class TRTCNetworkQosParam {
        public int preference;
        public int controlMode;
    }

    public static class TRTCScreenShareParams {
        public View floatingView;
    }

    public static class TRTCVolumeInfo {
        public String userId;
        public int volume;
    }

    /** One I420 frame in a byte array or a buffer. */
    public static class TRTCVideoFrame {
        public int pixelFormat;
        public int bufferType;
        public byte[] data;
        public ByteBuffer buffer;
        public int width;
        public int height;
        public int rotation;
        public long timestamp;
    }

    /**
     * Empty, unlike TRTC's TRTCQuality, which carries a user ID and a quality grade.
     */
    public static class TRTCQuality {
    }

    /**
     * Also empty, unlike TRTC's speed-test result, which carries the measured figures.
     */
    public static class TRTCSpeedTestResult {
    }
}
