/*
 * Base of every engine backend: the constructor copies identity and reporting fields out of an
 * EngineConfig and starts a named HandlerThread whose looper drives handler, next to a main-thread
 * uiHandler. Subclasses implement the abstract calls that BRTCAdapter forwards, use the thread
 * checks and permission helpers, and build report bodies with the JSON helpers, which
 * buildEventMessage then wraps. release ends the worker thread, and destroy defaults to it.
 */
package org.jaltavia.sdk.adapter;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.baijiayun.utils.LogUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.jaltavia.config.VideoConfig;
import org.jaltavia.config.VideoViewHolder;
import org.jaltavia.core.AudioMode;
import org.jaltavia.core.AudioQuality;
import org.jaltavia.core.BRTCListener;
import org.jaltavia.core.FillMode;
import org.jaltavia.core.GSensorMode;
import org.jaltavia.core.LogLevel;
import org.jaltavia.core.MirrorType;
import org.jaltavia.core.RtcParams;
import org.jaltavia.core.StreamParam;
import org.jaltavia.core.VideoRotation;
import org.jaltavia.core.VideoStreamType;
import org.jaltavia.core.VideoView;
import org.jaltavia.core.VolumeType;

/**
 * A backend of the engine: its worker thread, the room it is in, and the jobs BRTCAdapter hands on.
 */
public abstract class BaseRtcAdapter {
    /**
     * Kept for flags read later, such as autoRecvAudio and autoRecvVideo; the scalar fields below
     * are copies taken once in the constructor.
     */
    protected final EngineConfig config;
    protected Context context;
    protected HandlerThread handlerThread;
    protected Handler handler;
    protected Handler uiHandler;
    /**
     * Public and mutable; joinRoomJson, leaveRoomJson and buildEventMessage read it at call time,
     * so a change affects later reports.
     */
    public String userId;
    protected String roomId;
    protected String clientConfig;
    protected int reportIntervalSec;
    protected String dataServer;
    /**
     * One Gson instance shared by buildCustomInfo and buildEventMessage.
     */
    protected final Gson gson = new Gson();

    protected BaseRtcAdapter(EngineConfig config, String threadName) {
        this.config = config;
        this.context = config.context;
        this.userId = config.userId;
        this.roomId = config.roomId;
        this.reportIntervalSec = config.reportIntervalSec;
        this.dataServer = config.dataServer;
        this.clientConfig = config.dataServer;
        handlerThread = new HandlerThread(threadName);
        // Started first because getLooper returns null for a thread that was never started, and
        // the Handler constructor would then fail.
        handlerThread.start();
        // Work posted here runs in order on the worker thread named by threadName.
        handler = new Handler(handlerThread.getLooper());
        uiHandler = new Handler(Looper.getMainLooper());
    }

    protected void checkWorkerThread() {
        // Only logs a warning and never throws; a call from another thread carries on.
        if (handler != null && Looper.myLooper() != handler.getLooper()) {
            LogUtil.w("BaseRtcAdapter", "Not on the worker thread: " + Thread.currentThread().getName());
        }
    }

    protected void checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            LogUtil.w("BaseRtcAdapter", "Not on the main thread: " + Thread.currentThread().getName());
        }
    }

    /**
     * Reports whether the app holds the runtime permission right now; it does not ask the user.
     */
    protected boolean hasAudioPermissionLocal() {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED;
    }

    protected boolean hasVideoPermissionLocal() {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED;
    }

    protected boolean isAutoRecvMode() {
        // True only when both auto-receive flags are set; audio alone gives false.
        return config.autoRecvAudio && config.autoRecvVideo;
    }

    protected String buildCustomInfo(String comments) {
        JsonObject json = new JsonObject();
        // Example with comments "x": {"device":"<manufacturer> <model>","os":"Android
        // <release>","comments":"x"}; a null comments drops the last key.
        json.addProperty("device", Build.MANUFACTURER + " " + Build.MODEL);
        json.addProperty("os", "Android " + Build.VERSION.RELEASE);
        if (comments != null) {
            json.addProperty("comments", comments);
        }
        return gson.toJson(json);
    }

    public void destroy() {
        // A subclass that overrides destroy must call release itself, or the worker thread keeps
        // running.
        release();
    }

    /**
     * Ends the worker thread after the tasks already posted to it have run.
     */
    public void release() {
        if (handlerThread != null) {
            // quitSafely lets messages that are already due finish but drops those posted for a
            // later time.
            handlerThread.quitSafely();
            // Joining from the worker thread itself would only stall for the full timeout, so that
            // case skips the wait.
            if (Thread.currentThread() != handlerThread) {
                try {
                    // Waits at most 2000 ms; if the thread is still busy, release returns anyway.
                    handlerThread.join(2000);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag for the caller after an interrupted wait.
                    Thread.currentThread().interrupt();
                }
            }
            // Cleared so that a second release does nothing; handler still refers to the quit
            // looper, and posting to it then fails.
            handlerThread = null;
        }
    }

    // Event bodies reported by a backend.
    protected JsonObject videoProfileJson(int width, int height) {
        // Example: 1280 and 720 give {"width":1280,"height":720}.
        JsonObject json = new JsonObject();
        json.addProperty("width", width);
        json.addProperty("height", height);
        return json;
    }

    protected JsonObject startLocalVideoJson(String uid) {
        // Several event bodies share the bare {"user_id":uid} shape produced by userJson.
        return userJson(uid);
    }

    protected JsonObject publishJson(String type, String uid, boolean hasAudio, boolean hasVideo,
                                     boolean audioEnabled, boolean videoEnabled, int width, int height,
                                     int fps, int bitrate, String codec, int streamIndex, String streamId) {
        // Keys follow the parameter order: type, has_audio, has_video, audio_enable, video_enable,
        // then the size, rate, codec and stream fields.
        JsonObject json = userJson(uid);
        json.addProperty("type", type);
        json.addProperty("has_audio", hasAudio);
        json.addProperty("has_video", hasVideo);
        json.addProperty("audio_enable", audioEnabled);
        json.addProperty("video_enable", videoEnabled);
        json.addProperty("width", width);
        json.addProperty("height", height);
        json.addProperty("fps", fps);
        json.addProperty("bitrate", bitrate);
        json.addProperty("codec", codec);
        json.addProperty("stream_index", streamIndex);
        json.addProperty("stream_id", streamId);
        return json;
    }

    protected JsonObject unpublishJson(String uid) {
        return userJson(uid);
    }

    protected JsonObject stutterFlagJson(String uid) {
        return userJson(uid);
    }

    protected JsonObject audioEnableJson(String uid) {
        return userJson(uid);
    }

    protected JsonObject audioDisableJson(String uid) {
        return userJson(uid);
    }

    protected JsonObject subscribeJson(boolean audio, boolean video, String uid) {
        JsonObject json = userJson(uid);
        json.addProperty("audio", audio);
        json.addProperty("video", video);
        return json;
    }

    protected JsonObject unsubscribeJson(String uid) {
        return userJson(uid);
    }

    protected JsonObject joinRoomJson() {
        // Uses the adapter's own userId and roomId rather than a parameter.
        JsonObject json = userJson(userId);
        json.addProperty("room_id", roomId);
        return json;
    }

    protected JsonObject leaveRoomJson(String reason) {
        JsonObject json = userJson(userId);
        json.addProperty("reason", reason);
        return json;
    }

    protected String buildEventMessage(String event, JsonObject body, String room, String callId,
                                       long start, long timestamp, int severity, String comments) {
        JsonObject json = new JsonObject();
        json.addProperty("event", event);
        // The event body nests under data, and user_id comes from the field, not from the body.
        json.add("data", body);
        json.addProperty("room_id", room);
        json.addProperty("call_id", callId);
        json.addProperty("user_id", userId);
        json.addProperty("start", start);
        json.addProperty("timestamp", timestamp);
        json.addProperty("severity", severity);
        json.addProperty("comments", comments);
        // Serialized at call time, so the string captures userId as it stands at that moment.
        return gson.toJson(json);
    }

    private JsonObject userJson(String uid) {
        JsonObject json = new JsonObject();
        json.addProperty("user_id", uid);
        return json;
    }

    /**
     * BRTCAdapter.joinRoom always passes an EngineConfig here, wrapping a plain RtcParams first.
     */
    public abstract void joinRoom(RtcParams params);

    public abstract void setAudioRoute(AudioMode mode);

    /**
     * Receives the subclass VideoConfig that BRTCAdapter's setVideoEncoderParam takes.
     */
    public abstract void setVideoEncoderParam(VideoConfig params);

    public abstract void startRemoteView(String uid, int streamType, VideoView view);

    public abstract void setSystemVolumeType(VolumeType type);

    public abstract void stopLocalPreview();

    public abstract void setNetworkSpeedLimit(int speed);

    public abstract void setAudioCaptureVolume(int volume);

    public abstract void setLogLevel(LogLevel level);

    public abstract void setWatermark(Bitmap image, int streamType, float x, float y, float width);

    public abstract void setLocalPlayoutVolume(int rotation);

    public abstract void startLocalPreview(boolean frontCamera, VideoView view);

    public abstract boolean sendCustomCmdMsg(int cmdId, byte[] data, boolean reliable, boolean ordered);

    public abstract void muteLocalAudio(boolean mute);

    public abstract void muteAllRemoteVideoStreams(boolean mute);

    public abstract int setRemoteVideoStreamType(String uid, int streamType);

    public abstract void updateRemoteView(String uid, int streamType, VideoView view);

    /**
     * Separate from destroy; the base class ties no room state to release.
     */
    public abstract void leaveRoom();

    public abstract void setLocalVideoImage(Bitmap image, int fps);

    public abstract void setRemoteAudioVolume(String uid, int volume);

    public abstract void setAudioPlayoutVolume(int volume);

    public abstract void stopRemoteView(String uid, int streamType);

    public abstract void setRemoteViewFillMode(String uid, FillMode mode);

    public abstract void setLocalViewMirror(MirrorMode mode);

    public abstract void setRemoteViewMirror(String uid, VideoStreamType streamType, MirrorType type);

    public abstract void setVideoEncoderMirror(boolean mirror);

    public abstract boolean sendSEIMsg(byte[] data, int repeatCount);

    public abstract void startScreenCapture(VideoConfig config, VideoViewHolder viewHolder);

    public abstract void setRemotePlayoutVolume(String uid, int rotation);

    /**
     * BRTCAdapter.getRtt returns this value unchanged.
     */
    public abstract int getRtt();

    public abstract void muteLocalVideo(boolean mute);

    public abstract void muteAllRemoteAudio(boolean mute);

    public abstract void muteRemoteAudio(String uid, boolean mute);

    public abstract void startLocalAudio(AudioQuality quality);

    public abstract void setListener(BRTCListener listener);

    public abstract void setGSensorMode(GSensorMode mode);

    public abstract void pauseScreenCapture();

    public abstract void stopLocalAudio();

    public abstract void snapshotVideo(String uid, VideoStreamType streamType, BRTCListener.SnapshotCallback callback);

    public abstract void resumeScreenCapture();

    public abstract void setLocalViewFillMode(FillMode mode);

    public abstract void stopScreenCapture();

    public abstract void setNetworkQosParam(StreamParam param);

    /**
     * Its int result reaches callers of BRTCAdapter unchanged.
     */
    public abstract int setLocalVideoProcessListener(int pixelFormat, int bufferType, BRTCListener.CustomVideoProcessor processor);

    public abstract void muteRemoteVideoStream(String uid, boolean mute);

    public abstract int getSystemVolume();

    public abstract void setVideoEncoderRotation(VideoRotation rotation);

    public abstract void setExtParams(String params);

    /**
     * Takes the same VideoConfig type as setVideoEncoderParam; BRTCAdapter returns the int result
     * as is.
     */
    public abstract int enableEncSmallVideoStream(boolean enable, VideoConfig config);
}
