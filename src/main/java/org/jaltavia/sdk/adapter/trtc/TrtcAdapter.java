/*
 * Wraps the shared TRTCCloud instance, converting this SDK's config objects and enums into the
 * library's constants before forwarding each call. Besides the cloud handle it keeps state that
 * later calls depend on: the last encoder parameters, which enterRoom and restoreCamera reapply;
 * the local preview view and camera choice, which restoreCamera uses to restart the preview after
 * screen sharing; per-user render parameters that setRemoteMirror resends; and the
 * frame-processing callback. initListener mutes all remote audio and video before installing the
 * listener, and destroy releases the shared instance.
 */
package org.jaltavia.sdk.adapter.trtc;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.liteav.audio.TXAudioEffectManager;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.liteav.device.TXDeviceManager;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import org.jaltavia.core.BRTCListener;
import org.jaltavia.core.FillMode;
import org.jaltavia.core.GSensorMode;
import org.jaltavia.core.LogLevel;
import org.jaltavia.core.MirrorType;
import org.jaltavia.core.StreamParam;
import org.jaltavia.core.VideoFrameData;
import org.jaltavia.core.VideoRotation;
import org.jaltavia.core.VideoStreamType;
import org.jaltavia.core.VideoView;
import org.jaltavia.core.VolumeType;
import org.jaltavia.config.VideoConfig;
import org.jaltavia.config.VideoViewHolder;
import org.jaltavia.sdk.adapter.MirrorMode;
import org.jaltavia.sdk.utils.FrameUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 这个类中封装了TRTC调用到的接口。
 */
public class TrtcAdapter {
    /**
     * Last camera encoder parameters from setEncoderParam, or the defaults enterRoom fills in.
     * Null until one of them runs, and null again after setEncoderParam receives a null config.
     * startScreenShare leaves it untouched, so restoreCamera can bring back the camera settings.
     */
    private TRTCCloudDef.TRTCVideoEncParam encParam;
    /**
     * One object per remote user. Fill mode and rotation set for a user are sent again by later
     * setRemoteMirror calls for that user.
     */
    private final Map<String, TRTCCloudDef.TRTCRenderParams> renderParams = new HashMap<>();
    /**
     * The frame listener reads this field on each callback instead of capturing it, so a later
     * setVideoProcessListener call replaces the callback for the frames that follow. While it is
     * null the listener skips processing and still returns 0.
     */
    private BRTCListener.CustomVideoProcessor videoFrameCallback;
    /**
     * Static and public, so one value is shared by every adapter. setEncoderMirrorRotation chooses
     * between its two rotation tables by this flag.
     */
    public static boolean mirrorEnabled = true;
    private TRTCCloud trtcCloud;
    /**
     * Set by startLocalPreview and cleared by stopLocalPreview. restoreCamera restarts the preview
     * only while this is non-null.
     */
    private TXCloudVideoView localView;
    private boolean frontCamera = true;

    /**
     * Every adapter obtains the cloud through sharedInstance, and destroy releases that same
     * shared instance.
     */
    TrtcAdapter(Context context) {
        TRTCCloud.getSDKVersion();
        this.trtcCloud = TRTCCloud.sharedInstance(context);
    }

    /**
     * Only Fill maps to the fill render mode; Fit and any other value map to fit. A null mode
     * throws NullPointerException at the switch.
     */
    private static int toNativeFillMode(FillMode mode) {
        switch (mode) {
            case BRTCVideoFillMode_Fill:
                return TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL;
            case BRTCVideoFillMode_Fit:
            default:
                return TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FIT;
        }
    }

    /**
     * Builds a new parameter object on each call. The resolution is snapped to a preset by
     * toVideoResolution and the orientation by toOrientation, while bitrate and fps are copied
     * unchanged. A null config yields null, and callers forward that null to the cloud as is.
     */
    private TRTCCloudDef.TRTCVideoEncParam toEncParam(VideoConfig videoConfig) {
        if (videoConfig == null) {
            return null;
        }
        TRTCCloudDef.TRTCVideoEncParam config = new TRTCCloudDef.TRTCVideoEncParam();
        final int width = videoConfig.resolution.width;
        final int height = videoConfig.resolution.height;
        final int bitrate = videoConfig.bitrateKbps;
        config.videoResolution = toVideoResolution(width, height);
        config.videoBitrate = bitrate;
        config.videoFps = videoConfig.fps;
        config.videoResolutionMode = toOrientation(videoConfig.orientationMode);
        return config;
    }

    /**
     * Portrait maps to portrait. Landscape, AUTO and null all map to landscape.
     */
    private int toOrientation(VideoConfig.OrientationMode orientationMode) {
        if (orientationMode == VideoConfig.OrientationMode.ORIENTATION_MODE_PORTRAIT) {
            return TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT;
        } else if (orientationMode == VideoConfig.OrientationMode.ORIENTATION_MODE_LANDSACPE) {
            return TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_LANDSCAPE;
        }
        return TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_LANDSCAPE;
    }

    /**
     * Picks a preset from the shorter side and the aspect ratio, whichever side is the width.
     * Equal sides use the square presets, a long-to-short ratio under 1.4 uses the 4:3 presets,
     * and anything wider uses the 16:9 presets. Within a family the first preset whose short side
     * is at least min wins, and anything above the last threshold gets the largest. Example:
     * 640x360 has min 360 and ratio 1.78, giving 640_360, while 640x480 has ratio 1.33 and min
     * 480, giving 640_480. A single zero side makes the ratio infinite, so 0x360 lands on 160_90,
     * and 0x0 counts as square and gives 120_120.
     */
    private int toVideoResolution(int width, int height) {
        final int min = Math.min(width, height);
        final int max = Math.max(width, height);
        if (min == max) {
            if (min <= 120) {
                return TRTCCloudDef.TRTC_VIDEO_RESOLUTION_120_120;
            } else if (min <= 160) {
                return TRTCCloudDef.TRTC_VIDEO_RESOLUTION_160_160;
            } else if (min <= 270) {
                return TRTCCloudDef.TRTC_VIDEO_RESOLUTION_270_270;
            } else {
                return TRTCCloudDef.TRTC_VIDEO_RESOLUTION_480_480;
            }
        }
        // Multiplying by 1.0 forces floating-point division. Integer division would turn both 1.33
        // and 1.78 into 1 and send every shape to the 4:3 branch.
        if (max * 1.0 / min < 1.4) {
            if (min <= 120) {
                return TRTCCloudDef.TRTC_VIDEO_RESOLUTION_160_120;
            } else if (min <= 180) {
                return TRTCCloudDef.TRTC_VIDEO_RESOLUTION_240_180;
            } else if (min <= 210) {
                return TRTCCloudDef.TRTC_VIDEO_RESOLUTION_280_210;
            } else if (min <= 240) {
                return TRTCCloudDef.TRTC_VIDEO_RESOLUTION_320_240;
            } else if (min <= 300) {
                return TRTCCloudDef.TRTC_VIDEO_RESOLUTION_400_300;
            } else if (min <= 360) {
                return TRTCCloudDef.TRTC_VIDEO_RESOLUTION_480_360;
            } else if (min <= 480) {
                return TRTCCloudDef.TRTC_VIDEO_RESOLUTION_640_480;
            } else {
                return TRTCCloudDef.TRTC_VIDEO_RESOLUTION_960_720;
            }
        } else {
            if (min <= 90) {
                return TRTCCloudDef.TRTC_VIDEO_RESOLUTION_160_90;
            } else if (min <= 144) {
                return TRTCCloudDef.TRTC_VIDEO_RESOLUTION_256_144;
            } else if (min <= 180) {
                return TRTCCloudDef.TRTC_VIDEO_RESOLUTION_320_180;
            } else if (min <= 270) {
                return TRTCCloudDef.TRTC_VIDEO_RESOLUTION_480_270;
            } else if (min <= 360) {
                return TRTCCloudDef.TRTC_VIDEO_RESOLUTION_640_360;
            } else if (min <= 540) {
                return TRTCCloudDef.TRTC_VIDEO_RESOLUTION_960_540;
            } else if (min <= 720) {
                return TRTCCloudDef.TRTC_VIDEO_RESOLUTION_1280_720;
            } else {
                return TRTCCloudDef.TRTC_VIDEO_RESOLUTION_1920_1080;
            }
        }
    }

    public void setCaptureVolume(int volume) {
        this.trtcCloud.setAudioCaptureVolume(volume);
    }

    public void setPlayoutVolume(int volume) {
        this.trtcCloud.setAudioPlayoutVolume(volume);
    }

    void setAudioRoute(int route) {
        this.trtcCloud.setAudioRoute(route);
    }

    void setDefaultRecvMode(boolean autoRecvAudio, boolean autoRecvVideo) {
        this.trtcCloud.setDefaultStreamRecvMode(autoRecvAudio, autoRecvVideo);
    }

    /**
     * Any mode other than the two layout modes, null included, disables the gravity sensor.
     */
    public void setGSensorMode(GSensorMode mode) {
        int nativeMode = TRTCCloudDef.TRTC_GSENSOR_MODE_DISABLE;
        if (mode == GSensorMode.BRTC_GSENSOR_MODE_UIFIXLAYOUT) {
            nativeMode = TRTCCloudDef.TRTC_GSENSOR_MODE_UIFIXLAYOUT;
        } else if (mode == GSensorMode.BRTC_GSENSOR_MODE_UIAUTOLAYOUT) {
            nativeMode = TRTCCloudDef.TRTC_GSENSOR_MODE_UIAUTOLAYOUT;
        }
        this.trtcCloud.setGSensorMode(nativeMode);
    }

    /**
     * Unlike setRemoteFillMode, nothing is stored here; the mode goes straight to the local view.
     */
    void setLocalFillMode(FillMode mode) {
        trtcCloud.setLocalViewFillMode(toNativeFillMode(mode));
    }

    /**
     * Stores the callback even when it returns -1, which happens only if trtcCloud is null.
     * Otherwise it installs a listener that wraps the source and destination frames for the
     * callback and returns 0. The GL context callbacks are forwarded only while a callback is set.
     */
    public int setVideoProcessListener(int pixelFormat, int bufferType,
                                       BRTCListener.CustomVideoProcessor callback) {
        videoFrameCallback = callback;
        if (trtcCloud != null) {
            trtcCloud.setLocalVideoProcessListener(pixelFormat, bufferType,
                    new TRTCCloudListener.TRTCVideoFrameListener() {
                        @Override
                        public void onGLContextCreated() {
                            if (videoFrameCallback != null) {
                                videoFrameCallback.onGLContextCreated();
                            }
                        }

                        @Override
                        public int onProcessVideoFrame(TRTCCloudDef.TRTCVideoFrame srcFrame,
                                                       TRTCCloudDef.TRTCVideoFrame dstFrame) {
                            if (videoFrameCallback != null) {
                                VideoFrameData frame = FrameUtils.toVideoFrameData(srcFrame);
                                // The callback writes into frame2, and writeToTrtcFrame copies its
                                // contents back so the changes reach dstFrame.
                                VideoFrameData frame2 = FrameUtils.toVideoFrameData(dstFrame);
                                videoFrameCallback.processFrame(frame, frame2);
                                FrameUtils.writeToTrtcFrame(frame2, dstFrame);
                            }
                            return 0;
                        }

                        @Override
                        public void onGLContextDestory() {
                            if (videoFrameCallback != null) {
                                videoFrameCallback.onGLContextDestroyed();
                            }
                        }
                    });
            return 0;
        }
        return -1;
    }

    /**
     * Builds a new render parameter object on each call, so earlier local render settings are not
     * carried over. No mode gives rotation 0 without a mirror, HORIZONTAL mirrors at 0, VERTICAL
     * mirrors and rotates 180, and HORIZONTAL_VERTICAL rotates 180 without a mirror. Does nothing
     * if trtcCloud is null.
     */
    void setLocalMirrorRotation(MirrorMode mirrorMode) {
        if (trtcCloud != null) {
            TRTCCloudDef.TRTCRenderParams params = new TRTCCloudDef.TRTCRenderParams();
            params.rotation = TRTCCloudDef.TRTC_VIDEO_ROTATION_0;
            params.mirrorType = TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_DISABLE;
            if (mirrorMode == MirrorMode.HORIZONTAL) {
                params.rotation = TRTCCloudDef.TRTC_VIDEO_ROTATION_0;
                params.mirrorType = TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_ENABLE;
            } else if (mirrorMode == MirrorMode.VERTICAL) {
                params.rotation = TRTCCloudDef.TRTC_VIDEO_ROTATION_180;
                params.mirrorType = TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_ENABLE;
            } else if (mirrorMode == MirrorMode.HORIZONTAL_VERTICAL) {
                params.rotation = TRTCCloudDef.TRTC_VIDEO_ROTATION_180;
                params.mirrorType = TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_DISABLE;
            }
            trtcCloud.setLocalRenderParams(params);
        }
    }

    void setLocalViewRotation(int viewRotation) {
        trtcCloud.setLocalViewRotation(viewRotation);
    }

    public void setLogLevel(LogLevel logLevel) {
        // Passes the enum's ordinal, so the order of the LogLevel constants must match the
        // library's level numbers.
        TRTCCloud.setLogLevel(logLevel.ordinal());
    }

    /**
     * The preference comes from the config's numeric value and the control mode from streamIndex.
     */
    void setNetworkQos(StreamParam param) {
        TRTCCloudDef.TRTCNetworkQosParam qosParam = new TRTCCloudDef.TRTCNetworkQosParam();
        qosParam.preference = param.config.getValue();
        qosParam.controlMode = param.streamIndex;
        trtcCloud.setNetworkQosParam(qosParam);
    }

    void setRemoteVolume(String userId, int volume) {
        trtcCloud.setRemoteAudioVolume(userId, volume);
    }

    void setRemoteFillMode(String userId, FillMode mode) {
        // Also stored in the user's renderParams, so the next setRemoteMirror sends it along with
        // the mirror type.
        renderParams(userId).fillMode = toNativeFillMode(mode);
        trtcCloud.setRemoteViewFillMode(userId, toNativeFillMode(mode));
    }

    /**
     * Returns the library's result code unchanged.
     */
    int setRemoteStreamType(String userId, int streamType) {
        return trtcCloud.setRemoteVideoStreamType(userId, streamType);
    }

    /**
     * Any stream type other than Sub targets the big stream. A null or unrecognized mirror leaves
     * the stored mirror type as it was, but the stored parameters are still sent again.
     */
    public void setRemoteMirror(String userId, VideoStreamType streamType, MirrorType mirror) {
        int nativeStreamType = TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG;
        if (streamType == VideoStreamType.BRTCVideoStreamTypeSub) {
            nativeStreamType = TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_SUB;
        }
        TRTCCloudDef.TRTCRenderParams params = renderParams(userId);
        if (mirror == MirrorType.BRTCVideoMirrorTypeAuto) {
            params.mirrorType = TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_AUTO;
        } else if (mirror == MirrorType.BRTCVideoMirrorTypeEnable) {
            params.mirrorType = TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_ENABLE;
        } else if (mirror == MirrorType.BRTCVideoMirrorTypeDisable) {
            params.mirrorType = TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_DISABLE;
        }
        this.trtcCloud.setRemoteRenderParams(userId, nativeStreamType, params);
    }

    /**
     * Creates default parameters the first time a user is seen. Entries stay for the adapter's
     * lifetime, including after stopRemoteView.
     */
    private TRTCCloudDef.TRTCRenderParams renderParams(String userId) {
        return renderParams.computeIfAbsent(userId, id -> new TRTCCloudDef.TRTCRenderParams());
    }

    void setRemoteRotation(String userId, int viewRotation) {
        // Stored in the user's renderParams for later setRemoteMirror calls.
        renderParams(userId).rotation = viewRotation;
        trtcCloud.setRemoteViewRotation(userId, viewRotation);
    }

    /**
     * A null type throws NullPointerException at the switch. Any unmatched value leaves the system
     * volume type unchanged.
     */
    void setSystemVolumeType(VolumeType volumeType) {
        switch (volumeType) {
            case BRTCSystemVolumeTypeAuto:
                trtcCloud.setSystemVolumeType(TRTCCloudDef.TRTCSystemVolumeTypeAuto);
                break;
            case BRTCSystemVolumeTypeMedia:
                trtcCloud.setSystemVolumeType(TRTCCloudDef.TRTCSystemVolumeTypeMedia);
                break;
            case BRTCSystemVolumeTypeVOIP:
                trtcCloud.setSystemVolumeType(TRTCCloudDef.TRTCSystemVolumeTypeVOIP);
                break;
            default:
                break;
        }
    }

    /**
     * Mirrors the encoded image only for HORIZONTAL or VERTICAL. The rotation depends on
     * mirrorEnabled. When it is true, no mode and HORIZONTAL give 0, while VERTICAL and
     * HORIZONTAL_VERTICAL give 180. When it is false, no mode and VERTICAL give 270, while
     * HORIZONTAL and HORIZONTAL_VERTICAL give 90.
     */
    public void setEncoderMirrorRotation(MirrorMode mirrorMode) {
        boolean encoderMirror = (mirrorMode == MirrorMode.HORIZONTAL)
                || (mirrorMode == MirrorMode.VERTICAL);
        int rotation = TrtcAdapter.mirrorEnabled ? TRTCCloudDef.TRTC_VIDEO_ROTATION_0
                : TRTCCloudDef.TRTC_VIDEO_ROTATION_270;
        if (mirrorMode == MirrorMode.HORIZONTAL) {
            rotation = TrtcAdapter.mirrorEnabled ? TRTCCloudDef.TRTC_VIDEO_ROTATION_0
                    : TRTCCloudDef.TRTC_VIDEO_ROTATION_90;
        } else if (mirrorMode == MirrorMode.VERTICAL) {
            rotation = TrtcAdapter.mirrorEnabled ? TRTCCloudDef.TRTC_VIDEO_ROTATION_180
                    : TRTCCloudDef.TRTC_VIDEO_ROTATION_270;
        } else if (mirrorMode == MirrorMode.HORIZONTAL_VERTICAL) {
            rotation = TrtcAdapter.mirrorEnabled ? TRTCCloudDef.TRTC_VIDEO_ROTATION_180
                    : TRTCCloudDef.TRTC_VIDEO_ROTATION_90;
        }
        this.trtcCloud.setVideoEncoderMirror(encoderMirror);
        this.trtcCloud.setGSensorMode(TRTCCloudDef.TRTC_GSENSOR_MODE_DISABLE);
        this.trtcCloud.setVideoEncoderRotation(rotation);
    }

    /**
     * Saves the converted parameters so enterRoom and restoreCamera can reapply them, then sends a
     * separately converted copy to the encoder now.
     */
    void setEncoderParam(VideoConfig encParam) {
        this.encParam = toEncParam(encParam);
        this.trtcCloud.setVideoEncoderParam(toEncParam(encParam));
    }

    public void setEncoderRotation(VideoRotation rotation) {
        // The gravity sensor is turned off even when the rotation is null or unmatched, and in
        // that case the encoder rotation is left as it was.
        this.trtcCloud.setGSensorMode(TRTCCloudDef.TRTC_GSENSOR_MODE_DISABLE);
        if (rotation == VideoRotation.BRTCVideoRotation_0) {
            this.trtcCloud.setVideoEncoderRotation(TRTCCloudDef.TRTC_VIDEO_ROTATION_0);
        } else if (rotation == VideoRotation.BRTCVideoRotation_90) {
            this.trtcCloud.setVideoEncoderRotation(TRTCCloudDef.TRTC_VIDEO_ROTATION_90);
        } else if (rotation == VideoRotation.BRTCVideoRotation_180) {
            this.trtcCloud.setVideoEncoderRotation(TRTCCloudDef.TRTC_VIDEO_ROTATION_180);
        } else if (rotation == VideoRotation.BRTCVideoRotation_270) {
            this.trtcCloud.setVideoEncoderRotation(TRTCCloudDef.TRTC_VIDEO_ROTATION_270);
        }
    }

    public void setMuteImage(Bitmap bitmap, int fps) {
        this.trtcCloud.setVideoMuteImage(bitmap, fps);
    }

    public void setWatermark(Bitmap watermarkImage, int streamType, float x, float y, float width) {
        this.trtcCloud.setWatermark(watermarkImage, streamType, x, y, width);
    }

    /**
     * The snapshot arrives through the listener, not as a return value.
     */
    void takeSnapshot(String userId, int streamType,
                      TRTCCloudListener.TRTCSnapshotListener listener) {
        this.trtcCloud.snapshotVideo(userId, streamType, listener);
    }

    void startLocalAudio(int quality) {
        this.trtcCloud.startLocalAudio(quality);
    }

    /**
     * Casts the wrapped view to TXCloudVideoView, so the VideoView must wrap one, as TxVideoCanvas
     * does. The view and camera choice are kept for restoreCamera.
     */
    void startLocalPreview(boolean isFrontCamera, VideoView videoView) {
        localView = (TXCloudVideoView) videoView.getView();
        frontCamera = isFrontCamera;
        this.trtcCloud.startLocalPreview(isFrontCamera, localView);
    }

    void startRemoteView(String userId, int streamType, VideoView videoView) {
        this.trtcCloud.startRemoteView(userId, streamType, (TXCloudVideoView) videoView.getView());
    }

    /**
     * Stops the camera preview before capturing the screen but keeps localView and frontCamera, so
     * restoreCamera can restart the preview. The screen encoder settings come from videoConfig,
     * not from encParam, and floatingViewHolder must be non-null.
     */
    public void startScreenShare(VideoConfig videoConfig, VideoViewHolder floatingViewHolder) {
        TRTCCloudDef.TRTCScreenShareParams params = new TRTCCloudDef.TRTCScreenShareParams();
        params.floatingView = floatingViewHolder.view;
        trtcCloud.stopLocalPreview();
        trtcCloud.startScreenCapture(toEncParam(videoConfig), params);
    }

    void stopLocalAudio() {
        this.trtcCloud.stopLocalAudio();
    }

    void stopLocalPreview() {
        // Clearing the view means a later restoreCamera leaves the preview off.
        localView = null;
        this.trtcCloud.stopLocalPreview();
    }

    void stopRemoteView(String userId) {
        this.trtcCloud.stopRemoteView(userId);
    }

    void destroy() {
        TRTCCloud.destroySharedInstance();
    }

    /**
     * Undoes screen sharing. It stops capture, reapplies the last camera encoder parameters, and
     * restarts the preview with the last camera in the last local view, if a preview was running.
     */
    public void restoreCamera() {
        trtcCloud.stopScreenCapture();
        if (this.encParam != null) {
            this.trtcCloud.setVideoEncoderParam(this.encParam);
        }
        if (localView != null) {
            this.trtcCloud.startLocalPreview(frontCamera, localView);
        }
    }

    void enableVolumeEvaluation(int interval) {
        this.trtcCloud.enableAudioVolumeEvaluation(interval);
    }

    void switchRole(int role) {
        this.trtcCloud.switchRole(role);
    }

    /**
     * Returns the library's result code. A null config is converted to null parameters.
     */
    int enableSmallStream(boolean enable, VideoConfig videoConfig) {
        return this.trtcCloud.enableEncSmallVideoStream(enable, toEncParam(videoConfig));
    }

    public int getCaptureVolume() {
        return this.trtcCloud.getAudioCaptureVolume();
    }

    /**
     * These manager getters return null, rather than throwing, while trtcCloud is null.
     */
    public TXAudioEffectManager getAudioEffectManager() {
        return this.trtcCloud != null?this.trtcCloud.getAudioEffectManager():null;
    }

    public int getPlayoutVolume() {
        return this.trtcCloud.getAudioPlayoutVolume();
    }

    public TXBeautyManager getBeautyManager() {
        return this.trtcCloud != null?this.trtcCloud.getBeautyManager():null;
    }

    public TXDeviceManager getDeviceManager() {
        return this.trtcCloud != null?this.trtcCloud.getDeviceManager():null;
    }

    void initListener(TRTCCloudListener listener) {
        // Remote audio and video stay muted after this until muteAllRemoteAudio,
        // muteAllRemoteVideo or the per-user mute methods turn them back on.
        this.trtcCloud.muteAllRemoteAudio(true);
        this.trtcCloud.muteAllRemoteVideoStreams(true);
        this.trtcCloud.setListener(listener);
    }

    void enterRoom(TRTCCloudDef.TRTCParams trtcParams) {
        // Enters in the live scene, then switches to the requested role. The encoder gets the
        // last setEncoderParam, or VideoConfig defaults (640x360, 15 fps, 400 kbps, landscape).
        this.trtcCloud.enterRoom(trtcParams, TRTCCloudDef.TRTC_APP_SCENE_LIVE);
        switchRole(trtcParams.role);
        // Storing the defaults in encParam means restoreCamera reapplies them as well.
        encParam = encParam != null ? encParam : toEncParam(new VideoConfig());
        trtcCloud.setVideoEncoderParam(encParam);
    }

    void exitRoom() {
        this.trtcCloud.exitRoom();
    }

    void muteAllRemoteAudio(boolean mute) {
        this.trtcCloud.muteAllRemoteAudio(mute);
    }

    void muteAllRemoteVideo(boolean mute) {
        this.trtcCloud.muteAllRemoteVideoStreams(mute);
    }

    void muteLocalAudio(boolean mute) {
        this.trtcCloud.muteLocalAudio(mute);
    }

    void muteLocalVideo(boolean mute) {
        this.trtcCloud.muteLocalVideo(mute);
    }

    void muteRemoteAudio(String userId, boolean mute) {
        this.trtcCloud.muteRemoteAudio(userId, mute);
    }

    void muteRemoteVideo(String userId, boolean mute) {
        this.trtcCloud.muteRemoteVideoStream(userId, mute);
    }

    public void pauseScreenShare() {
        this.trtcCloud.pauseScreenCapture();
    }

    public void resumeScreenShare() {
        this.trtcCloud.resumeScreenCapture();
    }

    /**
     * Returns the library's success flag; the reliable and ordered flags are passed through
     * unchanged.
     */
    public boolean sendCustomCmd(int cmdId, byte[] message, boolean reliable, boolean ordered) {
        return this.trtcCloud.sendCustomCmdMsg(cmdId, message, reliable, ordered);
    }

    public boolean sendSeiMsg(byte[] data, int repeatCount) {
        return this.trtcCloud.sendSEIMsg(data, repeatCount);
    }
}
