/*
 * Bridges the SDK's generic RTC calls onto a TRTC-based engine wrapper, keeping local and remote
 * stream state and reporting events and statistics as JSON over a VloudDataChannel. create()
 * builds the adapter and hands a CloudListener to the engine; joinRoom then opens the data channel
 * and enters the room. Control calls go to the engine and also update per-user
 * CanvasHolder/StreamInfo entries and mute maps, from which publish and subscribe events are
 * derived. Engine callbacks in CloudListener update remoteStreams, forward to the BRTCListener and
 * emit per-stream stats, so setListener must run before the engine can call back. release() ends
 * the API thread and destroys the engine.
 */
package org.jaltavia.sdk.adapter.trtc;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.RequiresApi;

import com.baijiayun.Logging;
import com.baijiayun.utils.LogUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tencent.liteav.audio.TXAudioEffectManager;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.liteav.device.TXDeviceManager;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;
import com.tencent.trtc.TRTCStatistics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.jaltavia.core.AudioMode;
import org.jaltavia.core.AudioQuality;
import org.jaltavia.core.BRTCListener;
import org.jaltavia.core.FillMode;
import org.jaltavia.core.GSensorMode;
import org.jaltavia.core.LogLevel;
import org.jaltavia.core.MirrorType;
import org.jaltavia.core.RtcParams;
import org.jaltavia.core.SdkParams;
import org.jaltavia.core.StreamParam;
import org.jaltavia.core.UserRole;
import org.jaltavia.core.VideoRotation;
import org.jaltavia.core.VideoStreamType;
import org.jaltavia.core.VideoView;
import org.jaltavia.core.VolumeType;
import org.jaltavia.config.VideoConfig;
import org.jaltavia.config.VideoViewHolder;
import org.jaltavia.stats.Statistics;
import org.jaltavia.stats.StreamInfo;
import org.jaltavia.sdk.adapter.BRTCAdaptCanvas;
import org.jaltavia.sdk.adapter.BaseRtcAdapter;
import org.jaltavia.sdk.adapter.EngineConfig;
import org.jaltavia.sdk.adapter.MirrorMode;
import org.jaltavia.sdk.adapter.threads.ThreadManager;
import org.jaltavia.sdk.utils.LogHelper;
import org.jaltavia.webrtc.sdk.VloudClient;
import org.jaltavia.webrtc.sdk.VloudDataChannel;
import org.jaltavia.webrtc.sdk.util.DeviceInfo;
import org.jaltavia.webrtc.sdk.util.NetworkMonitor;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 适配层接口实现，主要实现业务实现，解耦具体 RTC 引擎实现
 */
public class TrtcAdapter2 extends BaseRtcAdapter {

    /**
     * Three log tags: API-side calls log under TAG, engine callbacks under TAG_LIS, and per-stream
     * stats dumps under TAG_STATS.
     */
    private static final String TAG = "TXRTC";
    private static final String TAG_LIS = "TXRTC-Listener";
    private static final String TAG_STATS = "TXRTC-Stats";

    /* 互动配置参数 */
    private String callId;
    /**
     * Free text taken from the "brtc.app.config" block of setExtParams and attached to every event
     * sent by reportEvent and every stats message built in buildStats.
     */
    private String comments;
    /**
     * When true, each stats JSON built in buildStats is also written to the debug log under
     * TAG_STATS before it is sent.
     */
    private boolean statsLogEnabled;


    /* 私有内部变量 */
    private TrtcAdapter engine;
    /**
     * Created in the constructor and passed to the engine by registerListener, which create()
     * calls right after construction.
     */
    private CloudListener cloudListener;
    /**
     * Engine callbacks call this without a null check, so it must be set before joinRoom or any
     * other call that can make the engine call back.
     */
    private BRTCListener listener;
    /**
     * Recreated on each joinRoom and released in onExitRoom; while it is null, reportEvent and the
     * stats sends in buildStats drop their messages.
     */
    private VloudDataChannel dataChannel;
    /**
     * Last main-stream encoder config, used for the resolution, fps, bitrate and codec reported in
     * publish events; muteLocalVideo fills in a default VideoConfig when it is null.
     */
    private VideoConfig videoEncoderParam;
    /**
     * Kept only while the small stream is enabled, so that unmuting local video can re-enable the
     * small stream with the same config.
     */
    private VideoConfig smallVideoEncoderParam;
    /**
     * Holder per user id, including the local user under userId; remote entries are added in
     * onRemoteUserEnterRoom and removed in onRemoteUserLeaveRoom.
     */
    private ConcurrentHashMap<String, CanvasHolder> remoteStreams;
    /**
     * Both start muted, so the first unmute of either audio or video reports a publish event.
     */
    private boolean localVideoMuted = true;
    private boolean localAudioMuted = true;
    /**
     * Set by the mute-all calls; while set, a per-user mute call always mutes that user in the
     * engine and in StreamInfo, whatever value it was given.
     */
    private boolean allAudioMuted, allVideoMuted;
    /**
     * The two ByUser maps hold the mute value each caller last requested per remote user; the two
     * LastSent maps hold the value last used for a subscribe or unsubscribe decision, so a repeat
     * request reports nothing.
     */
    private ConcurrentHashMap<String, Boolean> videoMuteByUser = new ConcurrentHashMap<>();
    private ConcurrentHashMap<String, Boolean> audioMuteByUser = new ConcurrentHashMap<>();
    private ConcurrentHashMap<String, Boolean> lastVideoMuteSent = new ConcurrentHashMap<>();
    private ConcurrentHashMap<String, Boolean> lastAudioMuteSent = new ConcurrentHashMap<>();
    private String channelId;
    /**
     * Rate-limit window for sendCustomCmdMsg: window start time in ms and bytes accepted in that
     * window.
     */
    private long customMsgBytes;
    private long lastCustomMsgTime;
    /**
     * Filled from onUserVideoAvailable and read by buildStats to decide the video_stutter flag of
     * each remote stream.
     */
    private ConcurrentHashMap<String, Boolean> remoteVideoAvailable = new ConcurrentHashMap<>();
    /**
     * True between a reported publish event and the matching unpublish; both muteLocalAudio and
     * muteLocalVideo set and clear it, so only one publish is reported per publish/unpublish
     * cycle.
     */
    private boolean audioPublished;
    /**
     * Frame-rate threshold for stutterFlag; joinRoom overwrites the default of 2 with the value
     * from the config.
     */
    private int maxEncLevel = 2;
    /**
     * Compared as a string with "7.5" in buildStats to decide whether jitterBufferDelay is set to
     * -1.
     */
    private String engineVersion = "8.8.10260";

    @Override
    public void joinRoom(RtcParams rtcParams) {
        // The params must really be an EngineConfig; any other RtcParams makes this cast throw
        // ClassCastException.
        EngineConfig config = (EngineConfig) rtcParams;
        roomId = config.roomId;
        // Drops the holder stored under the previous user id before userId is replaced, so a
        // rejoin with a new id leaves no stale local entry (the constructor's default id is "").
        remoteStreams.remove(userId);
        userId = config.userId;
        channelId = config.channelId;
        callId = config.callId;
        maxEncLevel = config.maxEncLevel;
        // 创建数据通道
        if (dataChannel != null) {
            dataChannel.disconnect();
            VloudDataChannel.release(dataChannel);
        }
        // The new channel is bound to this join's channelId; if creation returns null, events and
        // stats for this session are silently dropped.
        dataChannel = VloudDataChannel.create(dataServer, channelId, context);
        if (dataChannel != null) {
            dataChannel.connect();
        }
        // 参数处理
        TRTCCloudDef.TRTCParams trtcParams = new TRTCCloudDef.TRTCParams();
        trtcParams.sdkAppId = config.sdkAppId;
        trtcParams.userId = config.userId;
        trtcParams.userSig = config.userSig;
        // 设置角色
        trtcParams.role = rtcParams.role == UserRole.BRTCRoleAnchor ? TRTCCloudDef.TRTCRoleAnchor : TRTCCloudDef.TRTCRoleAudience;
        // The stream id is the user id; the numeric room id is set to -1, and the string roomId is
        // carried to the engine only as strGroupId inside businessInfo.
        trtcParams.streamId = config.userId;
        trtcParams.roomId = -1;
        JsonObject json = new JsonObject();
        json.addProperty("strGroupId", roomId);
        // Entering the room only starts the join; its result comes back through
        // CloudListener.onEnterRoom.
        trtcParams.businessInfo = gson.toJson(json);
        // 进入房间
        engine.enterRoom(trtcParams);
        // 自己的视频状态
        CanvasHolder holder = new CanvasHolder(trtcParams.userId, UUID.randomUUID().toString());
        // A fresh local holder replaces any holder startLocalPreview put under this id, so mute
        // flags kept in the old holder's StreamInfo are not carried over.
        remoteStreams.put(userId, holder);
    }

    /**
     * The only way to build an adapter, since the constructor is private; the listener is
     * registered after construction so the engine never gets a partly built CloudListener.
     */
    public static TrtcAdapter2 create(EngineConfig config) {
        TrtcAdapter2 ret = new TrtcAdapter2(config);
        ret.registerListener();
        return ret;
    }

    @Override
    public void setListener(BRTCListener listener) {
        this.listener = listener;
    }

    @Override
    public void setSystemVolumeType(VolumeType volumeType) {
        engine.setSystemVolumeType(volumeType);
    }

    @Override
    public void setAudioRoute(AudioMode audioMode) {
        engine.setAudioRoute(audioMode.getValue());
    }

    @Override
    public void setAudioCaptureVolume(int level) {
        engine.setCaptureVolume(level);
    }

    @Override
    public void setLocalPlayoutVolume(int rotation) {
        engine.setLocalViewRotation(rotation);
    }

    @Override
    public void setVideoEncoderMirror(boolean mirror) {
        LogUtil.i(TAG, "setVideoEncoderMirror: " + mirror);
        // Only HORIZONTAL or NONE can be chosen here; the other MirrorMode values for the encoder
        // are reachable through setExtParams "enc_mirror".
        engine.setEncoderMirrorRotation(mirror ? MirrorMode.HORIZONTAL : MirrorMode.NONE);
    }

    @Override
    public void startScreenCapture(VideoConfig config, VideoViewHolder holder) {
        engine.startScreenShare(config, holder);
    }

    @Override
    public void setVideoEncoderParam(VideoConfig videoEncoderParam) {
        // The config is kept for later publish reports and applied to the engine; a
        // setVideoProfile event then reports its resolution.
        LogUtil.i(TAG, "setVideoEncoderParam: " + videoEncoderParam.toString());
        this.videoEncoderParam = videoEncoderParam;
        engine.setEncoderParam(videoEncoderParam);
        VideoConfig.Resolution resolution = videoEncoderParam.resolution;
        reportEvent("setVideoProfile", videoProfileJson(resolution.width, resolution.height), System.currentTimeMillis(), System.currentTimeMillis(), 1);
    }

    @Override
    public void setVideoEncoderRotation(VideoRotation videoRotation) {
        engine.setEncoderRotation(videoRotation);
    }

    @Override
    public void setNetworkQosParam(StreamParam param) {
        engine.setNetworkQos(param);
    }

    /**
     * 判断是否卡顿，卡顿返回 1，否则返回 0
     */
    private int stutterFlag(boolean ready, int fps) {
        // For example, with maxEncLevel 2: video available at 2 fps gives 1, at 3 fps gives 0, and
        // video not available gives 0 at any frame rate.
        if (ready && fps <= maxEncLevel) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public void setExtParams(String param) {
        /**
         * param 格式为json格式，主要分为3类，格式定义如下所示：
         {
         "trtc.global.config" : {
         "native_log" : {
         "enable" : true,
         "level" : 1
         }
         },
         "brtc.video.params" : {
         "local_mirror" : 0|1|2,
         "enc_mirror" : 0|1|2,
         },
         "brtc.app.config" : {
         "comments" : "string"
         }
         }
         */
        if (null != param && !param.isEmpty()) {
            // Top-level keys are matched case-insensitively, and each value must be a JSON object:
            // a non-object makes getJSONObject throw, and the catch below stops all further keys.
            try {
                JSONObject object = new JSONObject(param);
                Iterator<String> listIt = object.keys();
                while (listIt.hasNext()) {
                    String strKey = listIt.next();
                    JSONObject strValue = object.getJSONObject(strKey);
                    LogUtil.d(TAG, "setExtraParameters, (" + strKey + ")=(" + strValue + ")");
                    // log 控制
                    if (strKey.compareToIgnoreCase("trtc.global.config") == 0) {
                        // Only the "native_log" object is read from the global block; other
                        // entries are ignored.
                        if (strValue instanceof JSONObject && strValue.has("native_log")) {
                            JSONObject json = strValue.getJSONObject("native_log");
                            if (null != json && json instanceof JSONObject) {
                                Iterator<String> it = json.keys();
                                while (it.hasNext()) {
                                    String key = it.next();
                                    if (key.compareToIgnoreCase("enable") == 0) {
                                        // getBoolean throws JSONException if "enable" is not a
                                        // boolean, which ends parsing through the catch below; the
                                        // value itself is not applied.
                                        json.getBoolean(key);
                                    } else if (key.compareToIgnoreCase("level") == 0) {
                                        int intValue = json.getInt(key);
                                        // The level is passed straight to LogHelper without range
                                        // checks.
                                        LogHelper.setLogLevel(intValue);
                                    }
                                }
                            }
                        }
                    }

                    // 镜像控制
                    if (strKey.compareToIgnoreCase("brtc.video.params") == 0) {
                        // Each mirror value is clamped and then used as an index into
                        // MirrorMode.values(), so an out-of-range number such as 7 or -3 becomes
                        // the nearest end of the range instead of throwing.
                        if (strValue instanceof JSONObject) {
                            if (strValue.has("local_mirror")) {
                                int intValue = strValue.getInt("local_mirror");
                                intValue = Math.min(Math.max(intValue, MirrorMode.NONE.ordinal()), MirrorMode.HORIZONTAL_VERTICAL.ordinal());
                                engine.setLocalMirrorRotation(MirrorMode.values()[intValue]);
                            }
                            if (strValue.has("enc_mirror")) {
                                int intValue = strValue.getInt("enc_mirror");
                                intValue = Math.min(Math.max(intValue, MirrorMode.NONE.ordinal()), MirrorMode.HORIZONTAL_VERTICAL.ordinal());
                                engine.setEncoderMirrorRotation(MirrorMode.values()[intValue]);
                            }
                        }
                    }

                    // 互动参数配置
                    if (strKey.compareToIgnoreCase("brtc.app.config") == 0) {
                        // Unlike the mirror block, this block has no instanceof check, since
                        // getJSONObject above has already produced an object.
                        if (strValue.has("comments")) {
                            comments = strValue.getString("comments");
                        }
                    }
                }
            } catch (JSONException e) {
                // Parse errors are only printed; settings from keys handled before the failing key
                // stay in effect.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setWatermark(Bitmap bitmap, int placement, float xPos, float yPos, float ratio) {
        // The null check lets this call be made safely after the engine has been destroyed by
        // release.
        if (engine != null) {
            LogUtil.d(TAG, "setWatermark: streamType: " + placement + ", x: " + xPos + ", y: " + yPos + ", width: " + ratio);
            engine.setWatermark(bitmap, placement, xPos, yPos, ratio);
        }
    }

    @Override
    public void setRemoteViewFillMode(String userId, FillMode fillMode) {
        engine.setRemoteFillMode(userId, fillMode);
    }

    @Override
    public void setLocalViewFillMode(FillMode fillMode) {
        engine.setLocalFillMode(fillMode);
    }

    @Override
    public int setRemoteVideoStreamType(String userId, int streamType) {
        return engine.setRemoteStreamType(userId, streamType);
    }

    @Override
    public void setRemoteViewMirror(String userId, VideoStreamType videoStreamType, MirrorType mirrorType) {
        engine.setRemoteMirror(userId, videoStreamType, mirrorType);
    }

    @Override
    public void snapshotVideo(String userId, VideoStreamType videoStreamType, BRTCListener.SnapshotCallback callback) {
        // Stream type codes for the engine: small gives 1, sub gives 2, and big or any other value
        // gives 0.
        int type = 0;
        if (videoStreamType == VideoStreamType.BRTCVideoStreamTypeSmall) {
            type = 1;
        } else if (videoStreamType == VideoStreamType.BRTCVideoStreamTypeSub) {
            type = 2;
        }

        // 本地用户传 null
        boolean isLocal = userId == this.userId || (userId != null && userId.equals(this.userId));
        // The engine takes null for the local user, but the callback always reports the caller's
        // userId, so callers see the id they passed.
        engine.takeSnapshot(isLocal ? null : userId, type, bitmap -> callback.onSnapshot(userId, bitmap));
    }

    @Override
    public void startLocalPreview(boolean frontCamera, VideoView canvas) {
        // Only BRTCAdaptCanvas wraps a container that attachCanvas can bind to, so other view
        // types are rejected with nothing started.
        if (!(canvas instanceof BRTCAdaptCanvas)) {
            LogUtil.e(TAG, "startLcoalPreview with wrong canvas type");
            return;
        }

        // Gives the adapt canvas a new TxVideoCanvas, so the getRenderCanvas calls below return
        // that object and the cast to TxVideoCanvas holds.
        attachCanvas(canvas);

        // 本地的视频状态
        updateStreamState(userId, true, null, null, null);

        // Preview can start before joinRoom, so the local holder is made here if missing; joinRoom
        // later replaces it.
        CanvasHolder holder = remoteStreams.get(userId);
        if (holder == null) {
            holder = new CanvasHolder(userId, UUID.randomUUID().toString());
            remoteStreams.put(userId, holder);
        }

        // 保持本地视频的静音状态
        if (holder.getStreamInfo().isVideoMuted()) {
            // If local video was muted before the preview started, the mute is applied again so
            // the preview does not resume sending.
            engine.muteLocalVideo(true);
        }

        BRTCAdaptCanvas vloudVideoCanvas = (BRTCAdaptCanvas) canvas;
        holder.setCanvas((TxVideoCanvas) vloudVideoCanvas.getRenderCanvas());

        // The render canvas from attachCanvas is passed to the engine as the preview target.
        engine.startLocalPreview(frontCamera, vloudVideoCanvas.getRenderCanvas());
        reportEvent("videoEnable", startLocalVideoJson(userId), System.currentTimeMillis(), System.currentTimeMillis(), 1);
    }

    @Override
    public void muteLocalAudio(boolean mute) {
        LogUtil.i(TAG, "muteLocalAudio: " + mute);
        // The local StreamInfo is updated only when a local holder exists; the engine is muted in
        // any case.
        applyStreamMute(getStreamState(userId), true, mute);
        engine.muteLocalAudio(mute);

        // 计算视频模式、上行方向
        int width, height, fps, bitrate;
        String codecName;
        // The publish report uses the stored encoder config only when local video is unmuted and a
        // config was set; otherwise it uses the defaults of a new VideoConfig.
        if (!localVideoMuted && null != videoEncoderParam) {
            width = videoEncoderParam.resolution.width;
            height = videoEncoderParam.resolution.height;
            fps = videoEncoderParam.fps;
            bitrate = videoEncoderParam.bitrateKbps;
            codecName = videoEncoderParam.videoCodec.name();
        } else {
            VideoConfig config = new VideoConfig();
            width = config.resolution.width;
            height = config.resolution.height;
            fps = config.fps;
            bitrate = config.bitrateKbps;
            codecName = config.videoCodec.name();
        }
        // Example from the initial state, both muted: unmuting audio reports publish and sets
        // audioPublished; unmuting video then reports nothing more; muting audio reports nothing
        // while video is on; muting video next reports unpublish.
        if (!audioPublished && !mute) {
            reportEvent("publish", publishJson("camera", userId, !mute, !localVideoMuted, !mute, !localVideoMuted, width, height, fps, bitrate, codecName, 0, ""), System.currentTimeMillis(), System.currentTimeMillis(), 1);
            audioPublished = true;
        }

        // Unpublish is reported only once both audio and video are muted, reading the video flag
        // kept by muteLocalVideo.
        if (audioPublished && mute && localVideoMuted) {
            reportEvent("unpublish", unpublishJson(userId), System.currentTimeMillis(), System.currentTimeMillis(), 1);
            audioPublished = false;
        }
        // Stored after the reports so that muteLocalVideo's unpublish check sees the latest audio
        // state.
        localAudioMuted = mute;

    }

    @Override
    public void setNetworkSpeedLimit(int interval) {
        engine.enableVolumeEvaluation(interval);
    }

    @Override
    public int enableEncSmallVideoStream(boolean enabled, VideoConfig smallVideoConfig) {
        LogUtil.i(TAG, "enableEncSmallVideoStream, enable: " + enabled + ", config: " + ((null == smallVideoConfig) ? "null" : smallVideoConfig.toString()));
        // Disabling clears the kept config, so a later muteLocalVideo(false) does not turn the
        // small stream back on.
        smallVideoEncoderParam = enabled ? smallVideoConfig : null;
        return engine.enableSmallStream(enabled, enabled ? smallVideoConfig : null);
    }

    @Override
    public void stopLocalPreview() {
        LogUtil.i(TAG, "stopLocalPreview");
        // Only the canvas is detached; the local holder stays so its mute state survives until the
        // next preview or join.
        CanvasHolder holder = remoteStreams.get(userId);
        if (holder != null) {
            holder.setCanvas(null);
        }

        // Marks the local video as no longer available before the engine stops the preview.
        updateStreamState(userId, false, null, null, null);
        engine.stopLocalPreview();

        reportEvent("videoDisable", stutterFlagJson(userId), System.currentTimeMillis(), System.currentTimeMillis(), 1);
    }

    @Override
    public void startLocalAudio(AudioQuality audioQuality) {
        LogUtil.i(TAG, "startLocalAudio with quality :" + audioQuality);
        if (engine == null) {
            return;
        }

        // Quality codes for the engine: Speech gives 1, Music gives 3, and any other value,
        // including null, gives 2.
        int quality = 2;
        if (audioQuality == AudioQuality.BRTCAudioQualitySpeech) {
            quality = 1;
        } else if (audioQuality == AudioQuality.BRTCAudioQualityMusic) {
            quality = 3;
        }

        // The audioEnable event is reported only when the engine exists; a null engine returns
        // before anything is sent.
        engine.startLocalAudio(quality);
        reportEvent("audioEnable", audioEnableJson(userId), System.currentTimeMillis(), System.currentTimeMillis(), 1);
    }

    @Override
    public void stopLocalAudio() {
        LogUtil.i(TAG, "stopLocalAudio");
        if (engine != null) {
            engine.stopLocalAudio();
            reportEvent("audioDisable", audioDisableJson(userId), System.currentTimeMillis(), System.currentTimeMillis(), 1);
        }
    }

    @Override
    public void muteLocalVideo(boolean mute) {
        LogUtil.i(TAG, "muteLocalVideoStream: " + mute);
        // The local StreamInfo is updated as in muteLocalAudio, only if a local holder exists.
        applyStreamMute(getStreamState(userId), false, mute);
        engine.muteLocalVideo(mute);

        // Muting always turns the small stream off; unmuting turns it back on only when
        // enableEncSmallVideoStream left a config.
        if (!mute && null != smallVideoEncoderParam) {
            engine.enableSmallStream(true, smallVideoEncoderParam);
        } else if (mute) {
            engine.enableSmallStream(false, null);
        }

        // 计算视频模式、上行方向
        if (null == videoEncoderParam) {
            // A default config is stored so the publish report below always has a resolution, fps,
            // bitrate and codec.
            videoEncoderParam = new VideoConfig();
        }
        // Same publish/unpublish pairing as muteLocalAudio, here reading the audio flag kept by
        // muteLocalAudio.
        if (!audioPublished && !mute) {
            reportEvent("publish", publishJson("camera", userId, !localAudioMuted, !mute, !localAudioMuted, !mute, videoEncoderParam.resolution.width, videoEncoderParam.resolution.height, videoEncoderParam.fps, videoEncoderParam.bitrateKbps, videoEncoderParam.videoCodec.name(), 0, ""), System.currentTimeMillis(), System.currentTimeMillis(), 1);
            audioPublished = true;
        }

        if (audioPublished && mute && localAudioMuted) {
            reportEvent("unpublish", unpublishJson(userId), System.currentTimeMillis(), System.currentTimeMillis(), 1);
            audioPublished = false;
        }
        // Stored after the reports so that muteLocalAudio's checks see the latest video state.
        localVideoMuted = mute;
    }

    @Override
    public void stopRemoteView(String userId, int type) {
        LogUtil.d(TAG, "stopRemoteView, uid: " + userId + ", type: " + type);
        CanvasHolder holder = remoteStreams.get(userId);
        // An unknown user is only logged, and the engine is not asked to stop anything; the type
        // argument is only logged.
        if (holder == null) {
            LogUtil.e(TAG, "Want to stop remote view but not found the stream with uid: " + userId);
            return;
        }

        holder.setCanvas(null);
        engine.stopRemoteView(userId);
    }

    @Override
    public void startRemoteView(String userId, int streamType, VideoView canvas) {
        if (!(canvas instanceof BRTCAdaptCanvas)) {
            LogUtil.e(TAG, "startRemoteView with wrong canvas type");
            return;
        }

        // The canvas gets a new render canvas before the holder lookup, so it is rebound even when
        // the lookup below fails.
        attachCanvas(canvas);

        // Remote holders exist only after onRemoteUserEnterRoom, so views requested before that
        // are rejected.
        CanvasHolder holder = remoteStreams.get(userId);
        if (holder == null) {
            LogUtil.e(TAG, "Want to start remote view but not found the stream with uid: " + userId);
            return;
        }

        BRTCAdaptCanvas vloudVideoCanvas = (BRTCAdaptCanvas) canvas;
        holder.setCanvas((TxVideoCanvas) vloudVideoCanvas.getRenderCanvas());
        engine.startRemoteView(userId, streamType, vloudVideoCanvas.getRenderCanvas());
    }

    @Override
    public void updateRemoteView(String userId, int streamType, VideoView canvas) {
        if (!(canvas instanceof BRTCAdaptCanvas)) {
            LogUtil.e(TAG, "updateRemoteView with wrong canvas type");
            return;
        }
        attachCanvas(canvas);
        CanvasHolder holder = remoteStreams.get(userId);
        if (holder == null) {
            LogUtil.e(TAG, "Want to update remote view but not found the stream with uid: " + userId);
            return;
        }

        BRTCAdaptCanvas vloudVideoCanvas = (BRTCAdaptCanvas) canvas;
        holder.setCanvas((TxVideoCanvas) vloudVideoCanvas.getRenderCanvas());
        // The stream type is switched first, then the view is restarted with the new canvas.
        engine.setRemoteStreamType(userId, streamType);
        engine.startRemoteView(userId, streamType, vloudVideoCanvas.getRenderCanvas());
    }

    @Override
    public void muteRemoteVideoStream(String userId, boolean mute) {
        LogUtil.i(TAG, "muteRemoteVideoStream, uid:" + userId + ", mute:" + mute);
        // The forced value goes to the engine and to StreamInfo, while videoMuteByUser keeps the
        // value the caller asked for, so the mute-all flag does not change what is recorded per
        // user.
        boolean muted = allVideoMuted ? true : mute;
        updateStreamState(userId, null, null, muted, null);
        engine.muteRemoteVideo(userId, muted);
        // A user with no recorded audio request counts as audio off, so muting their video reports
        // unsubscribe.
        boolean audioOff = audioMuteByUser.containsKey(userId) ? audioMuteByUser.get(userId) : true;
        videoMuteByUser.put(userId, mute);
        // Returns when the request equals the last reported value; for example, calling mute(u,
        // true) twice reports on the first call only, although the engine is muted both times.
        if (lastVideoMuteSent.containsKey(userId) && videoMuteByUser.containsKey(userId) && lastVideoMuteSent.get(userId).equals(videoMuteByUser.get(userId))) {
            return;
        }

        JsonObject jsonObject = subscribeJson(!audioOff, !mute, userId);
        JsonObject jsonObj2 = unsubscribeJson(userId);
        // Unsubscribe only when both audio and video are off; unmuting reports subscribe; muting
        // video while audio is on reports nothing but still records the value as sent.
        if (mute && audioOff) {
            reportEvent("unsubscribe", jsonObj2, System.currentTimeMillis(), System.currentTimeMillis(), 1);
        } else if (!mute) {
            reportEvent("subscribe", jsonObject, System.currentTimeMillis(), System.currentTimeMillis(), 1);
        }
        lastVideoMuteSent.put(userId, mute);
    }

    @Override
    public void muteAllRemoteVideoStreams(boolean mute) {
        LogUtil.i(TAG, "muteAllRemoteVideoStreams: " + mute);
        allVideoMuted = mute;
        engine.muteAllRemoteVideo(mute);

        Iterator iter = remoteStreams.values().iterator();
        while (iter.hasNext()) {
            CanvasHolder holder = (CanvasHolder) iter.next();
            // The flag is set on every holder, the local one included, before the local user is
            // skipped for reporting.
            holder.getStreamInfo().setVideoMuted(mute);
            // 跳过本地用户
            if (holder.getStreamInfo().getUserId().equals(userId)) {
                continue;
            }

            String remoteUid = holder.getStreamInfo().getUserId();
            // Each remote user gets an event with audio shown as not subscribed, whatever their
            // audio state; the per-user maps and lastVideoMuteSent are left unchanged.
            JsonObject json1 = subscribeJson(false, !mute, remoteUid);
            JsonObject json2 = unsubscribeJson(remoteUid);

            reportEvent(mute ? "unsubscribe" : "subscribe", mute ? json2 : json1, System.currentTimeMillis(), System.currentTimeMillis(), 1);
        }
    }

    @Override
    public void muteRemoteAudio(String userId, boolean mute) {
        LogUtil.i(TAG, "muteRemoteAudio, uid:" + userId + ", mute:" + mute);
        // As in the video path, the mute-all flag forces the applied value while audioMuteByUser
        // keeps the requested one.
        boolean muted = allAudioMuted ? true : mute;
        updateStreamState(userId, null, null, null, muted);
        boolean videoOff = videoMuteByUser.containsKey(userId) ? videoMuteByUser.get(userId) : true;
        audioMuteByUser.put(userId, mute);
        // Unlike the video path, the duplicate check comes before the engine call, so a repeated
        // value is not forwarded to the engine either.
        if (lastAudioMuteSent.containsKey(userId) && audioMuteByUser.containsKey(userId) && lastAudioMuteSent.get(userId).equals(audioMuteByUser.get(userId))) {
            return;
        }

        engine.muteRemoteAudio(userId, muted);
        JsonObject json = subscribeJson(!mute, !videoOff, userId);
        JsonObject json2 = unsubscribeJson(userId);

        // A user with no recorded video request counts as video off; the subscribe/unsubscribe
        // rule matches muteRemoteVideoStream.
        if (mute && videoOff) {
            reportEvent("unsubscribe", json2, System.currentTimeMillis(), System.currentTimeMillis(), 1);
        } else if (!mute) {
            reportEvent("subscribe", json, System.currentTimeMillis(), System.currentTimeMillis(), 1);
        }
        lastAudioMuteSent.put(userId, mute);
    }

    @Override
    public void muteAllRemoteAudio(boolean mute) {
        LogUtil.i(TAG, "muteAllRemoteAudio: " + mute);
        allAudioMuted = mute;
        engine.muteAllRemoteAudio(mute);
        Iterator iter = remoteStreams.values().iterator();
        while (iter.hasNext()) {
            CanvasHolder holder = (CanvasHolder) iter.next();
            // The local holder's StreamInfo is also marked, then the local user is skipped for
            // reporting.
            holder.getStreamInfo().setAudioMuted(mute);
            // 跳过本地用户
            if (holder.getStreamInfo().getUserId().equals(userId)) {
                continue;
            }

            String remoteUid = holder.getStreamInfo().getUserId();
            // Events here report video as not subscribed and leave the per-user maps and
            // lastAudioMuteSent unchanged.
            JsonObject json1 = subscribeJson(!mute, false, remoteUid);
            JsonObject json2 = unsubscribeJson(remoteUid);

            reportEvent(mute ? "unsubscribe" : "subscribe", mute ? json2 : json1, System.currentTimeMillis(), System.currentTimeMillis(), 1);
        }
    }

    @Override
    @RequiresApi(api = 18)
    public void release() {
        // The API thread is asked to quit after its queued work and is waited on for at most 2000
        // ms.
        ThreadManager.getInstance().getApiThread().quitSafely();
        try {
            ThreadManager.getInstance().getApiThread().join(2000L);
        } catch (InterruptedException e) {
            e.printStackTrace();
            // Restores the interrupt flag that InterruptedException cleared, so callers further up
            // can still see it.
            Thread.currentThread().interrupt();
        }

        // VloudClient shutdown and engine destruction are posted to the handler, and post never
        // runs the task inline, so super.release() below can run before or while they happen.
        Handler handler = this.handler;
        if (handler != null) {
            handler.post(() -> {
                // 最后一个要关闭输出
                VloudClient.shutdown();
                if (engine != null) {
                    engine.destroy();
                    engine = null;
                }
            });
        }
        super.release();
    }

    @Override
    public int getSystemVolume() {
        return engine.getPlayoutVolume();
    }

    public TXAudioEffectManager getAudioEffectManager() {
        // All three manager getters return null once release has destroyed the engine.
        if (engine != null) {
            return engine.getAudioEffectManager();
        }
        return null;
    }

    public TXBeautyManager getBeautyManager() {
        if (engine != null) {
            return engine.getBeautyManager();
        }
        return null;
    }

    public TXDeviceManager getDeviceManager() {
        if (engine != null) {
            return engine.getDeviceManager();
        }
        return null;
    }

    @Override
    public void setLogLevel(LogLevel logLevel) {
        engine.setLogLevel(logLevel);
    }

    @Override
    public void setLocalViewMirror(MirrorMode mirror) {
        engine.setLocalMirrorRotation(mirror);
    }

    @Override
    public void pauseScreenCapture() {
        engine.pauseScreenShare();
    }

    @Override
    public void resumeScreenCapture() {
        engine.resumeScreenShare();
    }

    @Override
    public void stopScreenCapture() {
        engine.restoreCamera();
    }

    @Override
    public boolean sendCustomCmdMsg(int cmdID, byte[] data, boolean readable, boolean ordered) {
        // Three limits apply: command id 1 to 10, at most 1000 bytes per message, and at most 8000
        // bytes per window of about one second.
        if (cmdID < 1 || cmdID > 10) {
            Log.w(TAG, "Not allowed to send custom message since command id is less than 1 or greater than 10");
            return false;
        }

        if (data.length > 1000) {
            Log.w(TAG, "Not allowed to send custom message since data length is greater than 1000");
            return false;
        }

        // Bytes are counted before the engine send, so a message the engine then fails to send
        // still uses up the window.
        long nowMsec = System.currentTimeMillis();

        // Example: 1000-byte messages from t=0 fill the window after eight sends (8000 bytes); a
        // ninth at t=950 is refused; one at t=1001 opens a new window, while t=1000 still falls in
        // the old one.
        if (lastCustomMsgTime == 0 || nowMsec > lastCustomMsgTime + 1000) {
            lastCustomMsgTime = nowMsec;
            customMsgBytes = data.length;
        } else if (nowMsec <= lastCustomMsgTime + 1000) {
            // A refused message is not added to the byte count.
            if (customMsgBytes + data.length > 8000) {
                return false;
            }
            customMsgBytes += data.length;
        }

        return engine.sendCustomCmd(cmdID, data, readable, ordered);
    }

    @Override
    public boolean sendSEIMsg(byte[] data, int delay) {
        return engine.sendSeiMsg(data, delay);
    }


    @Override
    public void setGSensorMode(GSensorMode gSensorMode) {
        if (null != engine) {
            engine.setGSensorMode(gSensorMode);
        }
    }

    @Override
    public void setLocalVideoImage(Bitmap bitmap, int fps) {
        engine.setMuteImage(bitmap, fps);
    }

    @Override
    public void setRemoteAudioVolume(String uid, int volumePercent) {
        LogUtil.i(TAG, "setRemoteAudioVolume, userId:" + uid + ", volume:" + volumePercent);
        // A volume of 0 goes through muteRemoteAudio so it is recorded and reported as a mute; a
        // nonzero volume only sets the volume and does not unmute.
        if (volumePercent == 0) {
            muteRemoteAudio(uid, true);
        } else {
            engine.setRemoteVolume(uid, volumePercent);
        }

    }

    @Override
    public void setRemotePlayoutVolume(String uid, int volumePercent) {
        engine.setRemoteRotation(uid, volumePercent);
    }

    @Override
    public void setAudioPlayoutVolume(int volumePercent) {
        engine.setPlayoutVolume(volumePercent);
    }


    @Override
    public int getRtt() {
        return engine.getCaptureVolume();
    }

    @Override
    public int setLocalVideoProcessListener(int type, int width, BRTCListener.CustomVideoProcessor customVideoProcessor) {
        // Returns -1 when the engine has been destroyed by release, instead of reaching the
        // engine.
        if (engine != null) {
            return engine.setVideoProcessListener(type, width, customVideoProcessor);
        }
        return -1;
    }

    @Override
    public void leaveRoom() {
        LogUtil.i(TAG, "leaveRoom");
        engine.exitRoom();
    }

    private void registerListener() {
        // Must run once before the room is joined, which create() does.
        engine.initListener(cloudListener);
    }

    private StreamInfo getStreamState(String uid) {
        // Returns null when no holder exists for the user, for example a remote user not yet
        // announced by onRemoteUserEnterRoom.
        CanvasHolder holder = remoteStreams.get(uid);
        return holder != null ? holder.getStreamInfo() : null;
    }

    private void updateStreamState(String uid, Boolean videoAvailable, Boolean audioAvailable, Boolean videoMuted, Boolean audioMuted) {
        // Each null argument leaves the matching field unchanged, so callers change only the
        // fields they pass.
        StreamInfo info = getStreamState(uid);
        if (info == null) {
            info = new StreamInfo(uid, uid);
        }

        if (videoAvailable != null) {
            info.setVideoEnabled(videoAvailable);
        }

        if (audioAvailable != null) {
            info.setAudioEnabled(audioAvailable);
        }

        if (videoMuted != null) {
            info.setVideoMuted(videoMuted);
        }

        if (audioMuted != null) {
            info.setAudioMuted(audioMuted);
        }
    }

    private void applyStreamMute(StreamInfo info, boolean isAudio, boolean mute) {
        // Does nothing when the user has no holder.
        if (info == null) {
            return;
        }
        if (isAudio) {
            info.setAudioMuted(mute);
        } else {
            info.setVideoMuted(mute);
        }
    }

    private void attachCanvas(VideoView canvas) {
        // A null canvas is accepted and ignored; any other value must be a BRTCAdaptCanvas or the
        // cast below throws, which is why callers check the type first.
        if (canvas == null) {
            return;
        }

        BRTCAdaptCanvas adaptCanvas = (BRTCAdaptCanvas) canvas;
        // A new TxVideoCanvas is made on every call and bound to the caller's container, replacing
        // any render canvas set before.
        TxVideoCanvas txCanvas = new TxVideoCanvas(adaptCanvas.getContext());
        txCanvas.attachContainer(adaptCanvas.getContainer());
        adaptCanvas.setRenderCanvas(txCanvas);
    }

    private void reportEvent(String tag, JsonObject obj, long start, long timestamp, int severity) {
        // The message is built by buildEventMessage with this session's room id, call id and
        // comments; before joinRoom or after onExitRoom there is no channel and the event is lost.
        if (dataChannel != null) {
            dataChannel.send(buildEventMessage(tag, obj, roomId, callId, start, timestamp, severity, comments));
        }
    }

    /**
     * Receives TRTC engine callbacks, updates remoteStreams and the availability maps, forwards
     * events to the BRTCListener, and turns statistics into JSON reports.
     */
    public class CloudListener extends TRTCCloudListener {
        @Override
        public void onAudioRouteChanged(int newRoute, int oldRoute) {
            LogUtil.i(TAG_LIS, "onAudioRouteChanged, newRoute:" + newRoute + ", oldRoute:" + oldRoute);
        }

        @Override
        public void onCameraDidReady() {
            LogUtil.i(TAG, "onCameraDidReady");
        }

        @Override
        public void onConnectOtherRoom(String userId, int errCode, String errMsg) {
            LogUtil.i(TAG_LIS, "onConnectOtherRoom, userId:" + userId + ", errCode:" + errCode + ", errMsg" + errMsg);
        }

        @Override
        public void onConnectionLost() {
            LogUtil.w(TAG_LIS, "onConnectionLost");
            // Forwarded without a null check; the listener must already be set.
            listener.onConnectionLost();
        }

        @Override
        public void onConnectionRecovery() {
            LogUtil.i(TAG_LIS, "onConnectionRecovery");
            listener.onConnectionRecovery();
        }

        @Override
        public void onDisConnectOtherRoom(int errCode, String errMsg) {
            LogUtil.i(TAG_LIS, "onDisConnectOtherRoom, errCode:" + errCode + ", errMsg:" + errMsg);
        }

        @Override
        public void onEnterRoom(long elapsed) {
            LogUtil.i(TAG_LIS, "onEnterRoom, result:" + elapsed);
            // A negative result is forwarded without a joinRoom report, so only successful entries
            // are reported over the data channel.
            if (elapsed < 0) {
                listener.onEnterRoom(elapsed);
                return;
            }
            reportEvent("joinRoom", joinRoomJson(), System.currentTimeMillis(), System.currentTimeMillis(), 1);
            listener.onEnterRoom(elapsed);
        }

        @Override
        public void onError(int errorCode, String errMsg, Bundle extraInfo) {
            LogUtil.e(TAG_LIS, "onError, errCode:" + errorCode + ", errMsg:" + errMsg);
            // For code -1308 the camera is restored before the error is forwarded; extraInfo is
            // never passed on, and the listener always gets null.
            if (errorCode == -1308) {
                engine.restoreCamera();
            }
            listener.onError(errorCode, errMsg, null);
        }

        @Override
        public void onExitRoom(int reason) {
            LogUtil.i(TAG_LIS, "onExitRoom, reason:" + reason);
            // The listener is told first, then the reason is reported: 0 gives "Quit", 1
            // "Evicted", 2 "room_close", and any other value "Quit".
            listener.onExitRoom(reason);
            String txt;
            switch (reason) {
                case 0:
                    txt = "Quit";
                    break;
                case 1:
                    txt = "Evicted";
                    break;
                case 2:
                    txt = "room_close";
                    break;
                default:
                    txt = "Quit";
            }
            reportEvent("leaveRoom", leaveRoomJson(txt), System.currentTimeMillis(), System.currentTimeMillis(), 1);
            // The channel is closed only after the leaveRoom event has been sent; later events are
            // dropped until the next joinRoom opens a new channel.
            if (dataChannel != null) {
                dataChannel.disconnect();
                VloudDataChannel.release(dataChannel);
                dataChannel = null;
            }
        }

        @Override
        public void onFirstAudioFrame(String userId) {
            LogUtil.i(TAG_LIS, "onFirstAudioFrame, userId:" + userId);
            // Callbacks without a user id are not forwarded.
            if (userId != null) {
                listener.onFirstAudioFrame(userId);
            }
        }

        @Override
        public void onFirstVideoFrame(String userId, int streamType, int width, int height) {
            LogUtil.i(TAG_LIS, "onFirstVideoFrame, userId:" + userId + ", streamType:" + streamType + ", width:" + width + ", height:" + height);
            if (userId == null) {
                return;
            }

            // The holder keeps the frame size; the listener is still told when no holder exists.
            CanvasHolder holder = remoteStreams.get(userId);
            // 理论上这里不会为null，因为 onRemoteUserEnterRoom 中已经创建了 canvas

            if (holder != null) {
                holder.setVideoSize(width, height);
            }

            // The listener always gets stream type 0, whatever type the engine reported.
            listener.onFirstVideoFrame(userId, 0, width, height);
        }

        @Override
        public void onMicDidReady() {
            LogUtil.i(TAG, "onMicDidReady");
        }

        @Override
        public void onMissCustomCmdMsg(String userId, int cmdID, int errCode, int missed) {
            listener.onMissCustomCmdMsg(userId, cmdID, errCode, missed);
        }

        @Override
        public void onRecvCustomCmdMsg(String userId, int cmdID, int seq, byte[] message) {
            listener.onRecvCustomCmdMsg(userId, cmdID, seq, message);
        }

        @Override
        public void onRecvSEIMsg(String userId, byte[] data) {
            listener.onRecvSEIMsg(userId, data);
        }

        @Override
        public void onRemoteUserEnterRoom(String userId) {
            LogUtil.i(TAG_LIS, "onRemoteUserEnterRoom, userId:" + userId);
            // Any existing holder for the user is replaced, with the user id used as both
            // arguments.
            remoteStreams.put(userId, new CanvasHolder(userId, userId));
            listener.onRemoteUserEnterRoom(userId);
        }

        @Override
        public void onRemoteUserLeaveRoom(String userId, int reason) {
            LogUtil.i(TAG_LIS, "onRemoteUserLeaveRoom, userId:" + userId + ", reason:" + reason);
            // The holder and audio-mute records are removed so a returning user starts with fresh
            // audio reports.
            remoteStreams.remove(userId);
            lastAudioMuteSent.remove(userId);
            audioMuteByUser.remove(userId);

            listener.onRemoteUserLeaveRoom(userId, reason);
        }


        @Override
        public void onScreenCapturePaused() {
            listener.onScreenCapturePaused();
        }

        @Override
        public void onScreenCaptureResumed() {
            listener.onScreenCaptureResumed();
        }

        @Override
        public void onScreenCaptureStarted() {
            listener.onScreenCaptureStarted();
        }

        @Override
        public void onScreenCaptureStopped(int reason) {
            listener.onScreenCaptureStoped(reason);
        }

        @Override
        public void onSendFirstLocalAudioFrame() {
            LogUtil.i(TAG_LIS, "onSendFirstLocalAudioFrame,");
            listener.onSendFirstLocalAudioFrame();
        }

        @Override
        public void onSendFirstLocalVideoFrame(int streamType) {
            LogUtil.i(TAG_LIS, "onSendFirstLocalVideoFrame, streamType:" + streamType);
            listener.onSendFirstLocalVideoFrame(streamType);
        }

        @Override
        public void onSetMixTranscodingConfig(int errCode, String errMsg) {
        }

        @Override
        public void onAudioEffectFinished(int i, int i1) {

        }

        @Override
        public void onNetworkQuality(TRTCCloudDef.TRTCQuality trtcQuality, ArrayList<TRTCCloudDef.TRTCQuality> list) {

        }

        @Override
        public void onSpeedTest(TRTCCloudDef.TRTCSpeedTestResult trtcSpeedTestResult, int i, int i1) {

        }

        private Statistics buildStats(TRTCStatistics stats) {
            // Builds the Statistics object for the listener and, as a side effect, sends one stats
            // JSON per local entry (flow "push") and one per remote entry (flow "pull") over the
            // data channel.
            Statistics statistics = new Statistics();

            statistics.appCpu = stats.appCpu;
            statistics.rtt = stats.rtt;
            // Loss values are capped at 100, so a reported 120 becomes 100.
            statistics.upLoss = Math.min(100, stats.upLoss);
            statistics.downLoss = Math.min(100, stats.downLoss);
            statistics.sendBytes = stats.sendBytes;
            statistics.receiveBytes = stats.receiveBytes;

            statistics.localStats = new ArrayList<>();
            statistics.remoteStats = new ArrayList<>();

            // One rootObj is shared by all entries below; framerate, bitrate, resolution and
            // extend are overwritten for each entry, and each message is serialised before the
            // next entry changes it.
            JsonObject rootObj = new JsonObject();
            /*
             * transport:<Array>
             *    ip:string
             *    type:string
             *    localIp:string
             *    localCandidateType:string
             *    remoteCandidateType:string
             *    networkType:string
             *    rtt:number
             * cpu:
             *    appCpu:integer      # app cpu
             *    systemCpu:integer   # os cpu
             * audioLevel:number
             * packetLoss:{
             *     audio:{
             *        upload:integer,
             *        download:integer,
             *     },
             *     video:{
             *        upload:integer,
             *        download:integer,
             *     }
             * }
             * quality:{
             *    audio:{
             *       jitter:integer,
             *       interruptionCount:integer, # 音频卡顿次数
             *       interruptionDuration:integer, # 音频卡顿时长, 单位ms
             *    },
             *    video:{
             *       jitter:integer,
             *       interruptionCount:integer, # 视频卡顿次数
             *       interruptionDuration:integer, # 视频卡顿时长, 单位ms
             *    },
             * statistics:{
             *     audio:{
             *       packetsSent:integer,
             *       packetsReceived:integer,
             *       bytesSent:integer,
             *       bytesReceived:integer,
             *       framesEncoded:integer,
             *       framesDecoded:integer,
             *       framesSent:integer
             *      },
             *     video:{
             *       packetsSent:integer,
             *       packetsReceived:integer,
             *       bytesSent:integer,
             *       bytesReceived:integer,
             *       framesEncoded:integer,
             *       framesDecoded:integer,
             *       framesSent:integer
             *      }
             * },
             * bandwidth:{
             *    download:integer,
             *    upload:integer
             * }
             */

            JsonArray transportArray = new JsonArray();
            JsonObject transObj = new JsonObject();

            // Transport fields other than rtt are sent as empty strings, since the engine's
            // statistics give none of them.
            transObj.addProperty("ip", "");
            transObj.addProperty("type", "");
            transObj.addProperty("localIp", "");
            transObj.addProperty("localCandidateType", "");
            transObj.addProperty("remoteCandidateType", "");
            transObj.addProperty("networkType", "");
            transObj.addProperty("rtt", statistics.rtt);

            transportArray.add(transObj);

            JsonObject cpuObj = new JsonObject();
            cpuObj.addProperty("appCpu", statistics.appCpu);
            // Only app CPU comes from the engine; system CPU is read from the device.
            cpuObj.addProperty("systemCpu", DeviceInfo.getSystemCpuUsage());

            JsonObject audioObj = new JsonObject();
            // Packet loss, quality, per-type statistics and bandwidth objects are filled with
            // zeros as placeholders for the expected schema.
            audioObj.addProperty("upload", 0);
            audioObj.addProperty("download", 0);
            JsonObject videoObj = new JsonObject();
            videoObj.addProperty("upload", 0);
            videoObj.addProperty("download", 0);

            JsonObject packetObj = new JsonObject();
            packetObj.add("audio", audioObj);
            packetObj.add("video", videoObj);

            JsonObject audioIntObj = new JsonObject();
            audioIntObj.addProperty("jitter", 0);
            audioIntObj.addProperty("interruptionCount", 0);
            audioIntObj.addProperty("interruptionDuration", 0);
            JsonObject videoIntObj = new JsonObject();
            videoIntObj.addProperty("jitter", 0);
            videoIntObj.addProperty("interruptionCount", 0);
            videoIntObj.addProperty("interruptionDuration", 0);

            JsonObject intObj = new JsonObject();
            intObj.add("audio", audioIntObj);
            intObj.add("video", videoIntObj);

            JsonObject audioStatObj = new JsonObject();
            audioStatObj.addProperty("packetsSent", 0);
            audioStatObj.addProperty("packetsReceived", 0);
            audioStatObj.addProperty("bytesSent", 0);
            audioStatObj.addProperty("bytesReceived", 0);
            audioStatObj.addProperty("framesEncoded", 0);
            audioStatObj.addProperty("framesDecoded", 0);
            audioStatObj.addProperty("framesSent", 0);

            JsonObject videoStatObj = new JsonObject();
            videoStatObj.addProperty("packetsSent", 0);
            videoStatObj.addProperty("packetsReceived", 0);
            videoStatObj.addProperty("bytesSent", 0);
            videoStatObj.addProperty("bytesReceived", 0);
            videoStatObj.addProperty("framesEncoded", 0);
            videoStatObj.addProperty("framesDecoded", 0);
            videoStatObj.addProperty("framesSent", 0);

            JsonObject statisticsObj = new JsonObject();
            statisticsObj.add("audio", audioStatObj);
            statisticsObj.add("video", videoStatObj);

            JsonObject bandwidthObj = new JsonObject();
            bandwidthObj.addProperty("download", 0);
            bandwidthObj.addProperty("upload", 0);

            // These sections stay the same for every entry; only the per-entry fields added in the
            // loops change.
            rootObj.add("transport", transportArray);
            rootObj.add("cpu", cpuObj);
            rootObj.addProperty("audioLevel", 0);
            rootObj.add("packetLoss", packetObj);
            rootObj.add("quality", intObj);
            rootObj.add("statistics", statisticsObj);
            rootObj.add("bandwidth", bandwidthObj);

            // Each local entry, such as the big and small streams, produces its own message, all
            // with stream set to the local userId.
            if (!stats.localArray.isEmpty()) {
                Iterator iterator = stats.localArray.iterator();
                while (iterator.hasNext()) {
                    TRTCStatistics.TRTCLocalStatistics data = (TRTCStatistics.TRTCLocalStatistics) iterator.next();
                    Statistics.LocalStatistics local = new Statistics.LocalStatistics();
                    local.width = data.width;
                    local.height = data.height;
                    local.frameRate = data.frameRate;
                    local.videoBitrate = data.videoBitrate;
                    local.audioSampleRate = data.audioSampleRate;
                    local.audioBitrate = data.audioBitrate;
                    local.streamType = data.streamType;
                    statistics.localStats.add(local);
                    JsonObject audioObj2 = new JsonObject();
                    audioObj2.addProperty("upload", local.audioBitrate);
                    audioObj2.addProperty("download", 0);
                    JsonObject videoObj2 = new JsonObject();
                    videoObj2.addProperty("upload", local.videoBitrate);
                    videoObj2.addProperty("download", 0);

                    JsonObject bitrateObj = new JsonObject();
                    bitrateObj.add("audio", audioObj2);
                    bitrateObj.add("video", videoObj2);

                    JsonObject resObj = new JsonObject();
                    resObj.addProperty("width", local.width);
                    resObj.addProperty("height", local.height);

                    // These top-level fields replace any values the previous entry left in
                    // rootObj.
                    rootObj.addProperty("framerate", local.frameRate);
                    rootObj.add("bitrate", bitrateObj);
                    rootObj.add("resolution", resObj);

                    JsonObject rExtObj = new JsonObject();
                    rExtObj.addProperty("width", data.width);
                    rExtObj.addProperty("height", data.height);
                    rExtObj.addProperty("frameRate", data.frameRate);
                    rExtObj.addProperty("videoBitrate", data.videoBitrate);
                    rExtObj.addProperty("audioSampleRate", data.audioSampleRate);
                    rExtObj.addProperty("audioBitrate", data.audioBitrate);
                    rExtObj.addProperty("streamType", data.streamType);
                    rExtObj.addProperty("audioCaptureState", data.audioCaptureState);

                    // The engine's raw local values are also nested under extend.trtc.local.
                    JsonObject extendObj = new JsonObject();
                    extendObj.add("local", rExtObj);
                    JsonObject eObj = new JsonObject();
                    eObj.add("trtc", extendObj);
                    rootObj.add("extend", eObj);

                    // Stutter fields are fixed at 0 for local streams; upLossRate uses the capped
                    // session upLoss and downLossRate is 0.
                    JsonObject statsJson = new JsonObject();
                    statsJson.addProperty("type", "stats");
                    statsJson.addProperty("stream", userId);
                    // Each entry gets its own timestamp taken when its message is built.
                    statsJson.addProperty("ts", Long.valueOf(System.currentTimeMillis()));
                    statsJson.add("stats", rootObj);
                    statsJson.addProperty("user", userId);
                    statsJson.addProperty("room", roomId);
                    statsJson.addProperty("remote", "");
                    statsJson.addProperty("flow", "push");
                    statsJson.addProperty("platform", "Android");
                    statsJson.addProperty("version", "2.0.14");
                    statsJson.addProperty("webrtcType", 1);
                    statsJson.addProperty("callId", callId);
                    statsJson.addProperty("audio_stutter", 0);
                    statsJson.addProperty("video_stutter", 0);
                    statsJson.addProperty("mem", DeviceInfo.getMemoryUsage(context));
                    statsJson.addProperty("wifi_strength", NetworkMonitor.getInstance(context).getWifiStrength());
                    statsJson.addProperty("comments", comments);
                    statsJson.addProperty("upLossRate", statistics.upLoss);
                    statsJson.addProperty("downLossRate", 0);
                    statsJson.addProperty("downLink", 0);
                    statsJson.addProperty("blockOp", 0);

                    // When both statsLogEnabled is false and the channel is null, the message is
                    // built but never serialised.
                    if (statsLogEnabled) {
                        Log.d(TAG_STATS, "Local stats:" + gson.toJson(statsJson));
                    }

                    if (dataChannel != null) {
                        dataChannel.send(gson.toJson(statsJson));
                    }
                }
            }

            // Remote entries are labelled with their own user id as stream and remote, and with
            // the local userId as user.
            if (!stats.remoteArray.isEmpty()) {
                Iterator iterator1 = stats.remoteArray.iterator();
                while (iterator1.hasNext()) {
                    TRTCStatistics.TRTCRemoteStatistics data2 = (TRTCStatistics.TRTCRemoteStatistics) iterator1.next();
                    Statistics.RemoteStatistics rStats = new Statistics.RemoteStatistics();
                    rStats.userId = data2.userId;
                    rStats.finalLoss = data2.finalLoss;
                    rStats.width = data2.width;
                    rStats.height = data2.height;
                    rStats.frameRate = data2.frameRate;
                    rStats.videoBitrate = data2.videoBitrate;
                    rStats.audioSampleRate = data2.audioSampleRate;
                    rStats.audioBitrate = data2.audioBitrate;
                    // String compareTo works character by character: "8.8.10260" against "7.5"
                    // compares '8' with '7', gives a positive result and skips this branch; a
                    // value such as "10.0" would sort below "7.5".
                    if (engineVersion == null || engineVersion.compareTo("7.5") < 0) {
                        rStats.jitterBufferDelay = -1;
                    }
                    rStats.streamType = data2.streamType;

                    statistics.remoteStats.add(rStats);

                    JsonObject audioObj3 = new JsonObject();
                    audioObj3.addProperty("upload", 0);
                    audioObj3.addProperty("download", rStats.audioBitrate);
                    JsonObject videoObj3 = new JsonObject();
                    videoObj3.addProperty("upload", 0);
                    videoObj3.addProperty("download", rStats.videoBitrate);
                    JsonObject bitrateObj = new JsonObject();
                    bitrateObj.add("audio", audioObj3);
                    bitrateObj.add("video", videoObj3);

                    JsonObject resObj = new JsonObject();
                    resObj.addProperty("width", rStats.width);
                    resObj.addProperty("height", rStats.height);
                    // As in the local loop, these fields replace the previous entry's values in
                    // the shared rootObj.
                    rootObj.addProperty("framerate", rStats.frameRate);
                    rootObj.add("bitrate", bitrateObj);
                    rootObj.add("resolution", resObj);

                    JsonObject rExtObj = new JsonObject();

                    rExtObj.addProperty("userId", data2.userId);
                    rExtObj.addProperty("finalLoss", data2.finalLoss);
                    rExtObj.addProperty("width", data2.width);
                    rExtObj.addProperty("height", data2.height);
                    rExtObj.addProperty("frameRate", data2.frameRate);
                    rExtObj.addProperty("videoBitrate", data2.videoBitrate);
                    rExtObj.addProperty("audioSampleRate", data2.audioSampleRate);
                    rExtObj.addProperty("audioBitrate", data2.audioBitrate);
                    rExtObj.addProperty("streamType", data2.streamType);
                    rExtObj.addProperty("jitterBufferDelay", data2.jitterBufferDelay);
                    rExtObj.addProperty("point2PointDelay", data2.point2PointDelay);
                    rExtObj.addProperty("audioTotalBlockTime", data2.audioTotalBlockTime);
                    rExtObj.addProperty("audioBlockRate", data2.audioBlockRate);
                    rExtObj.addProperty("videoTotalBlockTime", data2.videoTotalBlockTime);
                    rExtObj.addProperty("videoBlockRate", data2.videoBlockRate);

                    JsonObject extendObj = new JsonObject();
                    extendObj.add("remote", rExtObj);
                    JsonObject eObj = new JsonObject();
                    eObj.add("trtc", extendObj);
                    rootObj.add("extend", eObj);

                    JsonObject statsJson = new JsonObject();
                    statsJson.addProperty("type", "stats");
                    // The extended remote fields copy the engine values unchanged, including
                    // jitterBufferDelay, even when rStats has it set to -1.
                    statsJson.addProperty("stream", data2.userId);
                    statsJson.addProperty("ts", Long.valueOf(System.currentTimeMillis()));
                    statsJson.add("stats", rootObj);

                    statsJson.addProperty("user", userId);
                    statsJson.addProperty("room", roomId);
                    statsJson.addProperty("remote", data2.userId);
                    statsJson.addProperty("flow", "pull");
                    statsJson.addProperty("platform", "Android");
                    statsJson.addProperty("version", "2.0.14");
                    statsJson.addProperty("webrtcType", 1);
                    statsJson.addProperty("callId", callId);

                    statsJson.addProperty("audio_stutter", 0);
                    // A user never seen in onUserVideoAvailable counts as unavailable, giving 0;
                    // for example, available at 1 fps with the default threshold 2 gives 1.
                    statsJson.addProperty("video_stutter", stutterFlag(remoteVideoAvailable.containsKey(data2.userId) ? remoteVideoAvailable.get(data2.userId).booleanValue() : false, rStats.frameRate));
                    statsJson.addProperty("mem", DeviceInfo.getMemoryUsage(context));
                    statsJson.addProperty("wifi_strength", NetworkMonitor.getInstance(context).getWifiStrength());
                    statsJson.addProperty("comments", comments);
                    statsJson.addProperty("upLossRate", 0);
                    // downLossRate uses the capped session downLoss, the same value for every
                    // remote entry.
                    statsJson.addProperty("downLossRate", statistics.downLoss);
                    statsJson.addProperty("downLink", 0);
                    statsJson.addProperty("blockOp", 0);

                    if (statsLogEnabled) {
                        Log.d(TAG_STATS, "Remote(" + data2.userId + ") stats:" + gson.toJson(statsJson));
                    }

                    if (dataChannel != null) {
                        dataChannel.send(gson.toJson(statsJson));
                    }
                }
            }

            return statistics;
        }

        @Override
        public void onStatistics(TRTCStatistics trtcStatistics) {
            // Stats messages are sent while the object is built, before the listener receives it.
            listener.onStatistics(buildStats(trtcStatistics));
        }

        @Override
        public void onStartPublishCDNStream(int i, String s) {

        }

        @Override
        public void onStartPublishing(int i, String s) {

        }

        @Override
        public void onStopPublishCDNStream(int i, String s) {

        }

        @Override
        public void onStopPublishing(int i, String s) {

        }

        @Override
        public void onSwitchRole(int errCode, String errMsg) {
            LogUtil.i(TAG_LIS, "onSwitchRole, errCode:" + errCode + ", errMsg:" + errMsg);
        }

        @Override
        public void onTryToReconnect() {
            LogUtil.i(TAG_LIS, "onTryToReconnect");
            listener.onTryToReconnect();
        }

        @Override
        public void onUserAudioAvailable(String userId, boolean available) {
            LogUtil.i(TAG_LIS, "onUserAudioAvailable, userId:" + userId + ", available:" + available);
            // Only the StreamInfo of a user who already has a holder is changed.
            updateStreamState(userId, null, available, null, null);
            listener.onUserAudioAvailable(userId, available);
        }

        @Override
        public void onUserSubStreamAvailable(String userId, boolean available) {
            LogUtil.i(TAG_LIS, "onUserSubStreamAvailable, userId:" + userId + ", available:" + available);
            listener.onUserSubStreamAvailable(userId, available);
        }

        @Override
        public void onUserVideoAvailable(String userId, boolean available) {
            LogUtil.i(TAG_LIS, "onUserVideoAvailable, userId:" + userId + ", available:" + available);
            updateStreamState(userId, available, null, null, null);
            listener.onUserVideoAvailable(userId, available);
            // Recorded after the listener call; buildStats reads this map for video_stutter.
            remoteVideoAvailable.put(userId, available);

        }

        @Override
        public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume) {
            // Each volume entry becomes an SdkParams pair of user id and volume.
            ArrayList<SdkParams> list = new ArrayList<>();
            // A null list from the engine is forwarded as an empty list, never as null.
            if (userVolumes != null) {
                Iterator iterator = userVolumes.iterator();
                while (iterator.hasNext()) {
                    TRTCCloudDef.TRTCVolumeInfo info = (TRTCCloudDef.TRTCVolumeInfo) iterator.next();
                    list.add(new SdkParams(info.userId, info.volume));
                }
            }
            listener.onUserVoiceVolume(list, totalVolume);
        }

        @Override
        public void onWarning(int warningCode, String warningMsg, Bundle extraInfo) {
            LogUtil.w(TAG_LIS, "onWarning, code:" + warningCode + ", msg:" + warningMsg);
        }


    }

    private TrtcAdapter2(EngineConfig config) {
        // The base class is given the thread name and sets up the shared state used here,
        // including context, which the engine wrapper and VloudClient need.
        super(config, "TXJavaThread");
        LogLevel defaultLogLevel = LogLevel.BRTCLogLevelInfo;
        // The engine wrapper is made first, since the listener registration and every API call go
        // through it.
        engine = new TrtcAdapter(context);
        cloudListener = new CloudListener();
        // Logging severity is set before VloudClient is initialised, so only errors are logged
        // from then on.
        VloudClient.setLoggingSeverity(Logging.Severity.LS_ERROR);
        VloudClient.initialize(context);
        // The map exists before create() registers the listener, so engine callbacks can always
        // store holders.
        remoteStreams = new ConcurrentHashMap<>();
        // Before a room gives the user id, the local stream is kept under "".
        userId = userId != null ? userId : "";
        // 设置配置参数，是否接收音视频
        engine.setDefaultRecvMode(config.autoRecvAudio, config.autoRecvVideo);
    }

}
