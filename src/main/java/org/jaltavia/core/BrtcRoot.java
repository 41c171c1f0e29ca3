/*
 * Exposes the RtcEngine API as a process-wide singleton that forwards each call to a BRTCAdapter
 * on the thread behind the API handler from ThreadManager. getInstance2 creates the instance and
 * its adapter once, after an environment check. initEnvironment destroys the adapter and drops the
 * instance, so the next getInstance2 builds a fresh one. Setters queue a Runnable with
 * handler.post and return at once. Methods that return a value run through
 * ThreadUtils.invokeAtFrontUninterruptibly and wait for the adapter's answer. Tasks that use the
 * adapter first check it for null, because a teardown can run between posting a task and its
 * execution.
 */
package org.jaltavia.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.RequiresApi;

import com.baijiayun.ThreadUtils;
import com.baijiayun.utils.LogObserver;
import com.baijiayun.utils.LogUtil;

import org.jaltavia.sdk.adapter.BRTCAdapter;
import org.jaltavia.sdk.adapter.MirrorMode;
import org.jaltavia.sdk.adapter.threads.ThreadManager;
import org.jaltavia.sdk.utils.ParamChecker;

public class BrtcRoot extends RtcEngine {
    /**
     * Instance handed out by getInstance2. Both getInstance2 (static synchronized) and
     * initEnvironment hold the BrtcRoot class lock while touching it, so creation and teardown
     * never interleave.
     */
    static private BrtcRoot sharedInstance;
    /**
     * Set in initAdapter and cleared only by initEnvironment. Queued tasks read it later on the
     * API thread, so each re-checks it for null instead of assuming it is still there.
     */
    private BRTCAdapter adapter;
    /**
     * Handler for the API thread, taken from ThreadManager. Every adapter call is posted or
     * invoked through it, so adapter use and the rate-limit fields below stay on that handler's
     * single thread.
     */
    private Handler handler;
    /**
     * Zero means no window has started yet. This field and the two below are read and written only
     * inside sendSeiMessage's handler task.
     */
    private long lastCmdWindowStart; //上次发包起始时间
    private int cmdCountInWindow; //窗口内发包数量
    private long cmdBytesInWindow; //窗口内发包字节数

    /**
     * Tears down the singleton under the class lock: destroys the adapter, clears it, then forgets
     * the instance. Tasks already queued on the old instance then see a null adapter and do
     * nothing. Calling it when no instance exists has no effect.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static void initEnvironment() {
        LogUtil.i("BRTC-root", "Destroy BRTC instance");
        synchronized(BrtcRoot.class) {
            if (sharedInstance != null) {
                if (sharedInstance.adapter != null) {
                    sharedInstance.adapter.destroy();
                    sharedInstance.adapter = null;
                }
                sharedInstance = null;
            }
        }
    }

    /**
     * Only the first call on an instance creates the adapter and fetches the API handler.
     * ThreadManager's other handler is requested here too, but its result is not kept. Later calls
     * only log.
     */
    private void initAdapter(Context context) {
        if (adapter == null) {
            adapter = new BRTCAdapter(context);
            handler = ThreadManager.getInstance().getApiHandler();
            ThreadManager.getInstance().getVloudHandler();
        }
        LogUtil.i("BRTC-root", "init with adapter:" + adapter);
    }

    /**
     * Returns null without creating anything when ParamChecker.checkEnvironment reports a nonzero
     * code. Otherwise it creates the instance on the first call and returns that same one
     * afterwards, ignoring the context passed by later calls.
     */
    public static synchronized BrtcRoot getInstance2(Context context) {
        int result = ParamChecker.checkEnvironment(context);
        if (result != 0) {
            Log.w("BRTC-root", "sharedInstance: paramsCheck fail" + result);
            return null;
        }

        if (sharedInstance == null) {
            sharedInstance = new BrtcRoot();
            sharedInstance.initAdapter(context);
            LogUtil.i("BRTC-root", "init a new brtc instance");
        }
        return sharedInstance;
    }

    public String getSdkVersion() {
        return "2.0.14";
    }

    /**
     * Applies the local view settings asynchronously and drops a config that fails
     * ParamChecker.checkVideoConfig. A fill mode other than Fill or Fit falls back to Fill. The
     * rotation's ordinal goes to setLocalPlayoutVolume. Any mirror type except Disable becomes
     * horizontal mirroring.
     */
    @Override
    public void setVideoConfig(final VideoConfig config) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (adapter == null) return;
                int result = ParamChecker.checkVideoConfig(config);
                if (result != 0) {
                    Log.w("BRTC-root", "setLocalRenderParams: render params invalid " + result);
                    return;
                }

                FillMode brtcFillMode = FillMode.BRTCVideoFillMode_Fill;
                if (FillMode.BRTCVideoFillMode_Fill == config.fillMode) {
                    brtcFillMode = FillMode.BRTCVideoFillMode_Fill;
                } else if (FillMode.BRTCVideoFillMode_Fit == config.fillMode) {
                    brtcFillMode = FillMode.BRTCVideoFillMode_Fit;
                }
                adapter.setLocalViewFillMode(brtcFillMode);

                adapter.setLocalPlayoutVolume(config.rotation.ordinal());

                MirrorMode brtcMirrorMode = MirrorMode.NONE;
                if (MirrorType.BRTCVideoMirrorTypeDisable == config.mirrorType) {
                    brtcMirrorMode = MirrorMode.NONE;
                } else {
                    brtcMirrorMode = MirrorMode.HORIZONTAL;
                }
                adapter.setLocalViewMirror(brtcMirrorMode);
            }
        });
    }

    /**
     * Blocks until the API thread has passed the processor, process type and pixel format to the
     * adapter. Returns the adapter's code, or -1 when no adapter exists.
     */
    @Override
    public int setVideoProcessListener(final int processType, final int pixelFormat, final BRTCListener.CustomVideoProcessor listener) {
        return ThreadUtils.invokeAtFrontUninterruptibly(handler,()->{
            if (adapter != null) {
                return this.adapter.setLocalVideoProcessListener(processType, pixelFormat, listener);
            }
            return -1;
        });
    }

    /**
     * Touches only LogUtil, so it works without an adapter. The path is applied when the queued
     * task runs, not when this method returns.
     */
    @Override
    public void setLogDirectory(final String logPath) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Log.i("BRTC-root", "setLogDirPath:" + logPath);
                LogUtil.setLogDirPath(logPath);
            }
        });
    }

    @Override
    public void setLogLevel(final LogLevel logLevel) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Log.i("BRTC-root", "setLogLevel:" + logLevel);
                if (adapter != null) {
                    adapter.setLogLevel(logLevel);
                }
            }
        });
    }

    /**
     * Routes SDK log output to the listener. Each LogUtil line is forwarded with the level's
     * ordinal and the fixed source tag "BRTCSDK". The observer is installed on the API thread, so
     * it is in place only once this task has run.
     */
    @Override
    public void setEventListener(final EventListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                LogUtil.setLogObserver(new LogObserver() {
                    @Override
                    public void onLog(String line, LogUtil.LogUtilLevel level) {
                        listener.onEvent(line, level.ordinal(), "BRTCSDK");
                    }
                });
            }
        });
    }

    /**
     * Silently ignores a param that fails ParamChecker.checkStreamParam. A valid one is logged and
     * handed to the adapter's network QoS setting.
     */
    @Override
    public void setStreamParam(final StreamParam param) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (adapter == null) return;
                int result = ParamChecker.checkStreamParam(param);
                if (result != 0) return;
                LogUtil.i("BRTC-root", "setNetworkQosParam, param=" + param);
                adapter.setNetworkQosParam(param);
            }
        });
    }

    /**
     * Validates the user id on the API thread, then passes the id and the stream type value to
     * adapter.setRemoteAudioVolume. An invalid id only logs a warning.
     */
    @Override
    public void setRemoteStreamType(String userId, int streamType) {
        final String userIdCopy = userId;
        final int streamTypeCopy = streamType;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (ParamChecker.checkUserId(userIdCopy) != 0) {
                    LogUtil.w("BRTC-root", "setRemoteAudioVolume check userId["+userIdCopy+"] failed.");
                    return;
                }
                if (adapter != null) {
                    adapter.setRemoteAudioVolume(userIdCopy, streamTypeCopy);
                }
            }
        });
    }

    /**
     * Checks run in this order: user id, config, then a null type. The first failure drops the
     * whole call, and nothing is applied. Fill mode maps as in setVideoConfig. The rotation
     * ordinal goes to setRemotePlayoutVolume. The type and the config's mirror type go unchanged
     * to setRemoteViewMirror.
     */
    @Override
    public void startRemoteView(String userId, final VideoStreamType type, VideoConfig videoConfig) {
        final String userIdCopy = userId;
        final VideoConfig videoConfigCopy = videoConfig;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (adapter == null) return;
                int result = ParamChecker.checkUserId(userIdCopy);
                if (result != 0) {
                    Log.w("BRTC-root", "setRemoteRenderParams: userId["+userIdCopy+"] invalid "+result);
                    return;
                }
                result = ParamChecker.checkVideoConfig(videoConfigCopy);
                if (result != 0) {
                    Log.w("BRTC-root", "setRemoteRenderParams: render Params invalid " + result);
                    return;
                }
                if (type == null) return;

                FillMode brtcFillMode = FillMode.BRTCVideoFillMode_Fill;
                if (FillMode.BRTCVideoFillMode_Fill == videoConfigCopy.fillMode){
                    brtcFillMode = FillMode.BRTCVideoFillMode_Fill;
                } else if (FillMode.BRTCVideoFillMode_Fit == videoConfigCopy.fillMode) {
                    brtcFillMode = FillMode.BRTCVideoFillMode_Fit;
                }
                adapter.setRemoteViewFillMode(userIdCopy, brtcFillMode);

                adapter.setRemotePlayoutVolume(userIdCopy, videoConfigCopy.rotation.ordinal());

                adapter.setRemoteViewMirror(userIdCopy, type, videoConfigCopy.mirrorType);
            }
        });
    }

    /**
     * Synchronous. Returns -1 for an invalid user id or a missing adapter. Otherwise returns the
     * code from adapter.setRemoteVideoStreamType, called with the stream type's ordinal.
     */
    @Override
    public int stopRemoteView(final String userId, final VideoStreamType streamType) {
        return ThreadUtils.invokeAtFrontUninterruptibly(handler, ()->{
            LogUtil.i("BRTC-root", "setRemoteVideoStreamType, userId:" + userId + ", type:" + streamType);
            if (ParamChecker.checkUserId(userId) != 0) {
                LogUtil.w("BRTC-root", "setRemoteVideoStreamType check userId["+userId+"] failed.");
                return -1;
            }
            if (this.adapter != null) {
                return this.adapter.setRemoteVideoStreamType(userId, streamType.ordinal());
            } else {
                return -1;
            }
        });

    }

    /**
     * Logs before the adapter check, so the request is recorded even when it is then dropped.
     */
    @Override
    public void setSystemVolumeType(final VolumeType volumeType) {

        handler.post(new Runnable() {
            @Override
            public void run() {
                LogUtil.i("BRTC-root", "setSystemVolumeType:" + volumeType);
                if (adapter == null) return;
                adapter.setSystemVolumeType(volumeType);
            }
        });
    }

    /**
     * Forwards the flag to adapter.setVideoEncoderMirror on the API thread.
     */
    @Override
    public void muteLocalAudio(final boolean mute) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                LogUtil.i("BRTC-root", "setVideoEncoderMirror, mirror=" + mute);
                if (adapter == null) return;
                adapter.setVideoEncoderMirror(mute);
            }
        });
    }

    /**
     * Copies bitrate, size and fps into a fresh model VideoConfig and maps the resolution mode.
     * Portrait and landscape map to their orientation modes. Any other value, including null, maps
     * to auto. A null param is ignored.
     */
    @Override
    public void setVideoEncParam(final VideoEncParam param) {

        handler.post(new Runnable() {
            @Override
            public void run() {
                if (adapter == null) return;
                if (param == null) return;
                LogUtil.i("BRTC-root", "setVideoEncoderParam:" + param);

                org.jaltavia.core.model.config.VideoConfig videoConfig = new org.jaltavia.core.model.config.VideoConfig();
                videoConfig.bitrateKbps = param.bitrate;
                videoConfig.resolution.width = param.width;
                videoConfig.resolution.height = param.height;
                videoConfig.fps = param.fps;

                if (param.resolutionMode == VideoResolutionMode.BRTCVideoResolutionModePortrait) {
                    videoConfig.orientationMode = org.jaltavia.core.model.config.VideoConfig.OrientationMode.ORIENTATION_MODE_PORTRAIT;
                } else if (param.resolutionMode == VideoResolutionMode.BRTCVideoResolutionModeLandscape) {
                    videoConfig.orientationMode = org.jaltavia.core.model.config.VideoConfig.OrientationMode.ORIENTATION_MODE_LANDSACPE;
                } else {
                    videoConfig.orientationMode = org.jaltavia.core.model.config.VideoConfig.OrientationMode.ORIENTATION_MODE_AUTO;
                }
                adapter.setVideoEncoderParam(videoConfig);
            }
        });
    }

    /**
     * Passes the rotation to the adapter's encoder rotation unchanged, with no validation.
     */
    @Override
    public void setLocalVideoRotation(final VideoRotation rotation) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                LogUtil.i("BRTC-root", "setVideoEncoderRotation, rotation=" + rotation);
                if (adapter == null) return;
                adapter.setVideoEncoderRotation(rotation);
            }
        });
    }

    /**
     * Hands the bitmap to adapter.setLocalVideoImage. A null bitmap is passed through, and only
     * whether one was given is logged.
     */
    @Override
    public void setWatermark(final Bitmap image, final int streamType) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                LogUtil.i("BRTC-root", "setVideoMuteImage, has image:" + (image != null));
                if (adapter == null) return;
                adapter.setLocalVideoImage(image, streamType);
            }
        });
    }

    /**
     * The offsets and width ratio are forwarded without range checks, so their meaning and limits
     * are defined by the adapter.
     */
    @Override
    public void setWatermarkWithRatio(final Bitmap image, final int streamType, final float xOffset, final float yOffset, final float widthRatio) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (adapter != null) adapter.setWatermark(image, streamType, xOffset, yOffset, widthRatio);
            }
        });
    }

    /**
     * After the user id check, runs adapter.snapshotVideo for this user and stream type with the
     * given callback. The snapshot result arrives through that callback, not as a return value.
     */
    @Override
    public void startRemoteSubView(final String userId, final VideoStreamType streamType,
                                   final BRTCListener.SnapshotCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (ParamChecker.checkUserId(userId) != 0) {
                    LogUtil.w("BRTC-root", "snapShotVideo check userId["+userId+"] failed.");
                    return;
                }
                if (adapter == null) return;
                adapter.snapshotVideo(userId, streamType, callback);
            }
        });
    }

    /**
     * Passes the quality to adapter.startLocalAudio.
     */
    @Override
    public void setAudioQuality(final AudioQuality quality) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (adapter != null) adapter.startLocalAudio(quality);
            }
        });
    }

    /**
     * Ignores a null view. Otherwise starts the adapter's local preview with the portrait flag and
     * the view.
     */
    @Override
    public void setLocalVideoView(final boolean mIsPortraitRecord, final VideoView canvas) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                LogUtil.i("BRTC-root", "startLocalPreview, canvas=" + canvas);
                if (adapter == null) return;
                if (canvas == null) return;
                adapter.startLocalPreview(mIsPortraitRecord, canvas);
            }
        });
    }

    /**
     * An invalid user id, a null canvas or a missing adapter each drop the call. A valid request
     * reaches adapter.startRemoteView with the stream type's ordinal.
     */
    @Override
    public void setRemoteVideoView(final String userId, final VideoStreamType streamType,
                                         final VideoView canvas) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                LogUtil.i("BRTC-root", "startRemoteView, userId=" + userId + ", streamType=" + streamType
                        + ", canvas=" + canvas);
                if (ParamChecker.checkUserId(userId) != 0) {
                    LogUtil.w("BRTC-root", "startRemoteView check userId["+userId+"] failed.");
                    return;
                }
                if (canvas == null) return;
                if (adapter == null) return;
                adapter.startRemoteView(userId, streamType.ordinal(), canvas);
            }
        });
    }

    /**
     * Drops the call when the encode params are null or fail isValid. Bitrate, size and fps go
     * into a model VideoConfig. The preview's view, or null when no PreviewView is given, goes
     * into a VideoViewHolder. Both are then passed to the adapter's screen capture start.
     */
    @Override
    public void startLocalPreview(final VideoEncParam videoEncParam, final PreviewView previewView) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                LogUtil.i("BRTC-root", "startScreenCapture, video_config=" + videoEncParam
                        + ", share_config=" + previewView);
                if (adapter == null) return;
                if (videoEncParam == null || !videoEncParam.isValid()) return;

                org.jaltavia.core.model.config.VideoConfig videoConfig = new org.jaltavia.core.model.config.VideoConfig();
                videoConfig.bitrateKbps = videoEncParam.bitrate;
                videoConfig.resolution.width = videoEncParam.width;
                videoConfig.resolution.height = videoEncParam.height;
                videoConfig.fps = videoEncParam.fps;
                org.jaltavia.config.VideoViewHolder mediaProjectionParams = new org.jaltavia.config.VideoViewHolder();
                if (previewView == null) {
                    mediaProjectionParams.view = null;
                } else {
                    mediaProjectionParams.view = previewView.view;
                }
                adapter.startScreenCapture(videoConfig, mediaProjectionParams);
            }
        });
    }

    /**
     * Forwards to adapter.stopLocalAudio.
     */
    @Override
    public void stopLocalPreview() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (adapter != null) adapter.stopLocalAudio();
            }
        });
    }

    /**
     * Forwards to adapter.stopLocalPreview.
     */
    @Override
    public void switchCamera() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                LogUtil.i("BRTC-root", "stopLocalPreview");
                if (adapter == null) return;
                adapter.stopLocalPreview();
            }
        });
    }

    /**
     * After the user id check, stops the adapter's remote view for that user and the stream type's
     * ordinal.
     */
    @Override
    public void stopRemoteSubView(final String userId, final VideoStreamType streamType) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                LogUtil.i("BRTC-root", "stopRemoteView, userId:" + userId);
                int result = ParamChecker.checkUserId(userId);
                if (result != 0) {
                    Log.w("BRTC-root", "stopRemoteView: userId[" +userId+"] invalid " + result);
                    return;
                }
                if (adapter != null) adapter.stopRemoteView(userId, streamType.ordinal());
            }
        });
    }

    /**
     * Forwards to adapter.stopScreenCapture.
     */
    @Override
    public void muteLocalVideo() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                LogUtil.i("BRTC-root", "stopScreenCapture");
                if (adapter == null) return;
                adapter.stopScreenCapture();
            }
        });
    }

    /**
     * Unlike setRemoteVideoView, this method passes a null canvas on to adapter.updateRemoteView,
     * along with the stream type ordinal.
     */
    @Override
    public void updateRemoteVideoView(final String userId, final VideoStreamType streamType,
                                            final VideoView canvas) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                LogUtil.i("BRTC-root", "updateRemoteView, userId:" + userId + ", canvas:" + canvas +
                        ", streamType:" + streamType);
                if (ParamChecker.checkUserId(userId) != 0) {
                    LogUtil.w("BRTC-root", "updateRemoteView check userId[" + userId + "] failed.");
                    return;
                }
                if (adapter != null) adapter.updateRemoteView(userId, streamType.ordinal(), canvas);
            }
        });
    }

    /**
     * Passes the string to adapter.setExtParams.
     */
    @Override
    public void setUserSig(final String userSig) {

        handler.post(new Runnable() {
            @Override
            public void run() {
                LogUtil.i("BRTC-root", "callExperimentalAPI:" + userSig);
                if (adapter != null) adapter.setExtParams(userSig);
            }
        });
    }

    /**
     * Passes the int unchanged to adapter.setNetworkSpeedLimit.
     */
    @Override
    public void setRenderMode(final int modeType) {

        handler.post(new Runnable() {
            @Override
            public void run() {
                LogUtil.i("BRTC-root", "enableAudioVolumeEvaluation:" + modeType);
                if (adapter == null) return;
                adapter.setNetworkSpeedLimit(modeType);
            }
        });
    }

    /**
     * Synchronous. Builds a model VideoConfig from bitrate, size and fps and returns the code from
     * adapter.enableEncSmallVideoStream, or -1 without an adapter. The param's resolution mode is
     * not used here.
     */
    @Override
    public int enableVideoEncoder(boolean enable, VideoEncParam param) {
        return ThreadUtils.invokeAtFrontUninterruptibly(handler, ()->{
            if (adapter != null) {
                org.jaltavia.core.model.config.VideoConfig videoConfig = new org.jaltavia.core.model.config.VideoConfig();
                videoConfig.bitrateKbps = param.bitrate;
                videoConfig.resolution.width = param.width;
                videoConfig.resolution.height = param.height;
                videoConfig.fps = param.fps;

                return this.adapter.enableEncSmallVideoStream(enable, videoConfig);
            }
            return -1;
        });
    }

    /**
     * Logs the params and SDK version on the caller's thread, then queues adapter.joinRoom.
     * Returns before the join has been attempted.
     */
    @Override
    public void enterRoom(final RtcParams params) {

        LogUtil.i("BRTC-root", "joinRoom with " + params);
        LogUtil.i("BRTC-root", "SDK version: " + this.getSdkVersion());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (adapter != null) adapter.joinRoom(params);
            }
        });
    }

    /**
     * Queues adapter.leaveRoom. BrtcRoot keeps its adapter and handler, so the same instance can
     * enter a room again.
     */
    @Override
    public void exitRoom() {

        handler.post(new Runnable() {
            @Override
            public void run() {
                if (adapter != null)
                    adapter.leaveRoom();
            }
        });
    }

    /**
     * Blocks for the value of adapter.getRtt. Returns -1 when there is no adapter.
     */
    @Override
    public int getVideoFps() {
        return ThreadUtils.invokeAtFrontUninterruptibly(handler,() -> {
            if (adapter != null) {
                return this.adapter.getRtt();
            }
            return -1;
        });
    }

    /**
     * Blocks for the value of adapter.getSystemVolume. Returns -1 when there is no adapter.
     */
    @Override
    public int getConnectionState() {
        return ThreadUtils.invokeAtFrontUninterruptibly(handler, () -> {
            if (adapter != null) {
                return this.adapter.getSystemVolume();
            }
            return -1;
        });
    }

    /**
     * Returns null when no adapter exists, so callers must check before use.
     */
    @Override
    public BeautyControl getBeautyManager() {
        return ThreadUtils.invokeAtFrontUninterruptibly(handler, () -> {
            if (adapter != null) {
                return this.adapter.getBeautyManager();
            }
            return null;
        });
    }

    /**
     * Returns null when no adapter exists, so callers must check before use.
     */
    @Override
    public CameraSwitcher getDeviceManager() {
        return ThreadUtils.invokeAtFrontUninterruptibly(handler, () -> {
            if (adapter != null) {
                return this.adapter.getDeviceManager();
            }
            return null;
        });
    }

    /**
     * Forwards the flag to adapter.muteAllRemoteAudio.
     */
    @Override
    public void enableHardwareAcc(final boolean enable) {

        handler.post(new Runnable() {
            @Override
            public void run() {
                if (adapter != null) {
                    adapter.muteAllRemoteAudio(enable);
                }
            }
        });
    }

    /**
     * Forwards the flag to adapter.muteAllRemoteVideoStreams.
     */
    @Override
    public void enableLocalAudio(final boolean enable) {

        handler.post(new Runnable() {
            @Override
            public void run() {
                if (adapter == null) return;
                adapter.muteAllRemoteVideoStreams(enable);
            }
        });
    }

    /**
     * Forwards the flag to adapter.muteLocalAudio.
     */
    @Override
    public void enableNoiseSuppression(final boolean enable) {

        handler.post(new Runnable() {
            @Override
            public void run() {
                if (adapter != null) {
                    adapter.muteLocalAudio(enable);
                }
            }
        });
    }

    /**
     * Forwards the flag to adapter.muteLocalVideo.
     */
    @Override
    public void enableAutoFocus(final boolean enable) {

        handler.post(new Runnable() {
            @Override
            public void run() {
                if (adapter == null) return;
                adapter.muteLocalVideo(enable);
            }
        });
    }

    /**
     * An invalid user id only logs a warning. A valid one goes with the flag to
     * adapter.muteRemoteAudio.
     */
    @Override
    public void setRemoteAudioMute(final String userId, final boolean isMute) {

        handler.post(new Runnable() {
            @Override
            public void run() {
                if (ParamChecker.checkUserId(userId) != 0) {
                    LogUtil.w("BRTC-root", "muteRemoteAudio check userId["+userId+"] failed.");
                    return;
                }
                if (adapter != null) {
                    adapter.muteRemoteAudio(userId, isMute);
                }
            }
        });
    }

    /**
     * An invalid user id only logs a warning. A valid one goes with the flag to
     * adapter.muteRemoteVideoStream.
     */
    @Override
    public void setRemoteVideoMute(final String userId, final boolean isMute) {

        handler.post(new Runnable() {
            @Override
            public void run() {
                if (ParamChecker.checkUserId(userId) != 0) {
                    LogUtil.w("BRTC-root", "muteRemoteVideoStream check userId["+userId+"] failed.");
                    return;
                }
                if (adapter == null) return;
                adapter.muteRemoteVideoStream(userId, isMute);
            }
        });
    }

    /**
     * Forwards to adapter.pauseScreenCapture.
     */
    @Override
    public void startLocalAudio() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                LogUtil.i("BRTC-root", "pauseScreenCapture");
                if (adapter == null) return;
                adapter.pauseScreenCapture();
            }
        });
    }

    /**
     * Forwards to adapter.resumeScreenCapture.
     */
    @Override
    public void stopLocalAudio() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                LogUtil.i("BRTC-root", "resumeScreenCapture");
                if (adapter == null) return;
                adapter.resumeScreenCapture();
            }
        });
    }

    /**
     * Blocks until the API thread decides. Rejects command ids outside 1 to 10 and payloads over
     * 1000 bytes, then applies a fixed one-second window of at most 30 messages and 8000 bytes. A
     * message that passes these checks is counted even when no adapter exists to send it; that
     * case returns false. Otherwise the adapter's send result is returned.
     */
    @Override
    public boolean sendSeiMessage(final int cmdID, final byte[] data, final boolean reliable, final boolean ordered) {

        Boolean result = ThreadUtils.invokeAtFrontUninterruptibly(handler, () -> {

            LogUtil.d("BRTC-root", "sendCustomCmdMsg: cmdID: " + cmdID
                    + ", data:" + data + ", reliable:" + reliable + ", ordered:" + ordered);
            if (cmdID < 0x01 || cmdID > 0x0a) {
                return false;
            }
            if (data.length > 1000) {
                return false;
            }

            // 每秒最多30条、8000字节
            long now = System.currentTimeMillis();
            // The window starts at the first accepted message and does not slide. With a start at
            // t=0, messages up to t=1000 share it, so a 31st message at t=800 is refused. A
            // message at t=1001 resets the start to 1001, with a count of 1 and its own length.
            if (lastCmdWindowStart != 0 && now <= lastCmdWindowStart + 1000) {
                if (now <= lastCmdWindowStart + 1000) {
                    // A refused message leaves the counters unchanged, so it does not use up the
                    // window's budget.
                    if (cmdCountInWindow >= 30) {
                        return false;
                    }
                    // Example: after 7 messages of 1000 bytes (7000 in total), an 8th of 1000
                    // bytes fits exactly at 8000. A further 1-byte message is then refused, even
                    // though the count is only 8.
                    if (cmdBytesInWindow + data.length > 8 * 1000) {
                        return false;
                    }
                    cmdCountInWindow ++;
                    cmdBytesInWindow += data.length;
                }
            } else {//否则跟新窗口
                // Opening a window skips the count and byte checks. A single message cannot breach
                // them, because its length is already capped at 1000.
                lastCmdWindowStart = now;
                cmdCountInWindow = 1;
                cmdBytesInWindow = data.length;
            }

            if (adapter != null) {
                return this.adapter.sendCustomCmdMsg(cmdID, data, reliable, ordered);
            }
            return false;
        });
        return result;
    }



    /**
     * Synchronous and not rate-limited. Passes the data and repeat count to adapter.sendSEIMsg, or
     * returns false without an adapter.
     */
    @Override
    public boolean sendCustomMessage(final byte[] message, final int repeatCount) {
        return ThreadUtils.invokeAtFrontUninterruptibly(handler,() -> {
            LogUtil.v("BRTC-root", "sendSEIMsg, data =" + message + ", repeat=" + repeatCount);
            if (adapter != null) {
                return this.adapter.sendSEIMsg(message, repeatCount);
            }
            return false;
        });
    }

    /**
     * The int goes to adapter.setAudioCaptureVolume without a range check.
     */
    @Override
    public void setAudioBitrate(final int volume) {

        handler.post(new Runnable() {
            @Override
            public void run() {
                LogUtil.i("BRTC-root","setAudioCaptureVolume:" + volume);
                if (adapter == null) return;
                adapter.setAudioCaptureVolume(volume);
            }
        });
    }

    /**
     * The int goes to adapter.setAudioPlayoutVolume without a range check.
     */
    @Override
    public void setVolumeType(final int volumeType) {

        handler.post(new Runnable() {
            @Override
            public void run() {
                LogUtil.i("BRTC-root", "setAudioPlayoutVolume:" + volumeType);
                if (adapter == null) return;
                adapter.setAudioPlayoutVolume(volumeType);
            }
        });
    }

    @Override
    public void setCaptureSource(final int captureSource) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                LogUtil.i("BRTC-root", "setAudioRoute:" + captureSource);
                if (adapter == null) return;
                // 0 selects speakerphone and 1 selects earpiece. Any other value keeps the
                // speakerphone default set here.
                AudioMode route = AudioMode.BRTCAudioModeSpeakerphone;
                if (captureSource == 0) {
                    route = AudioMode.BRTCAudioModeSpeakerphone;
                } else if (captureSource == 1) {
                    route = AudioMode.BRTCAudioModeEarpiece;
                }
                adapter.setAudioRoute(route);
            }
        });
    }

    /**
     * Toggles LogUtil's logcat output. Needs no adapter, so it runs even when none exists.
     */
    @Override
    public void setDebugMode(final boolean enabled) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Log.i("BRTC-root", "setConsoleEnabled:" + enabled);
                LogUtil.setOutputTologcat(enabled);
            }
        });
    }

    /**
     * Forwards the mode to adapter.setGSensorMode.
     */
    @Override
    public void setGSensorMode(final GSensorMode mode) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (adapter != null) adapter.setGSensorMode(mode);
            }
        });
    }

    /**
     * A null listener is ignored, so this method cannot clear a listener already set. A non-null
     * one is logged by hash code and handed to adapter.setListener.
     */
    @Override
    public void setMusicObserver(final BRTCListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (adapter != null && listener != null) {
                    LogUtil.i("BRTC-root", "setListener: " + listener.hashCode());
                    adapter.setListener(listener);
                }
            }
        });
    }

}
