/*
 * Rather than learning remote state from a server, each member runs its own state changes through
 * change, which compares what it sends before and after and has every peer's see post the matching
 * availability and first-frame callbacks, filtered by that peer's receive gates and views.
 */
package com.tencent.trtc;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tencent.liteav.audio.TXAudioEffectManager;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.liteav.device.TXDeviceManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/**
 * Stand-in for the cloud RTC SDK's engine. Rooms live in this process, keyed by "strGroupId" in
 * TRTCParams.businessInfo, so engines in one process that enter the same group meet: they see each
 * other's entries, leaves, published audio, video and screen, custom messages and SEI. Callbacks
 * are posted to the main thread after the call returns. sharedInstance is process-wide as in the
 * real SDK; destroySharedInstance leaves the room quietly and drops the shared object, so a second
 * member in the same process (another device in a test) gets its own object after it.
 */
public class TRTCCloud {
    private static final Map<String, List<TRTCCloud>> ROOMS = new HashMap<>();
    private static TRTCCloud sharedInstance;
    public static int logLevel;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final TXBeautyManager beautyManager = new TXBeautyManager();
    private final TXDeviceManager deviceManager = new TXDeviceManager();
    private final TXAudioEffectManager audioEffectManager = new TXAudioEffectManager();
    private TRTCCloudListener listener = new TRTCCloudListener() { };
    private String room;
    private String userId;
    private boolean anchor;
    private boolean preview;
    private boolean videoMuted;
    private boolean audioOn;
    private boolean audioMuted;
    private boolean sharing;
    private int audioQuality;
    private TRTCCloudDef.TRTCVideoEncParam encParam = new TRTCCloudDef.TRTCVideoEncParam();
    private TRTCCloudDef.TRTCVideoEncParam shareParam;
    private TRTCCloudDef.TRTCVideoEncParam smallParam;
    /** Receive gates: a user without an entry follows the default, true means muted. */
    private boolean recvAudio = true;
    private boolean recvVideo = true;
    private final Map<String, Boolean> audioGate = new HashMap<>();
    private final Map<String, Boolean> videoGate = new HashMap<>();
    private final Map<String, Integer> views = new HashMap<>();
    private final Map<String, Integer> remoteVolumes = new HashMap<>();
    private int captureVolume = 100;
    private int playoutVolume = 100;
    private int seq;
    private int volumeInterval;
    private long sentBytes;
    private long receivedBytes;
    private TRTCCloudListener.TRTCVideoFrameListener frameListener;
    private boolean glCreated;

    /* Settings that are only kept. */
    public TXCloudVideoView localView;
    public boolean encoderMirror;
    public int encoderRotation;
    public int gSensorMode;
    public int systemVolumeType;
    public int audioRoute;
    public TRTCCloudDef.TRTCRenderParams localRender = new TRTCCloudDef.TRTCRenderParams();
    public final Map<String, TRTCCloudDef.TRTCRenderParams> remoteRender = new HashMap<>();
    public final Map<String, Integer> remoteStreamTypes = new HashMap<>();
    public TRTCCloudDef.TRTCNetworkQosParam qosParam;
    public Bitmap muteImage;
    public Bitmap watermark;

    private final Runnable statsTask = new Runnable() {
        @Override
        public void run() {
            post(l -> l.onStatistics(statistics()));
            main.postDelayed(this, 2000);
        }
    };

    private final Runnable volumeTask = new Runnable() {
        @Override
        public void run() {
            ArrayList<TRTCCloudDef.TRTCVolumeInfo> list = new ArrayList<>();
            int total = 0;
            if (sendsAudio()) {
                total = addVolume(list, userId, captureVolume);
            }
            for (TRTCCloud peer : peers()) {
                if (peer.sendsAudio() && !gated(audioGate, recvAudio, peer.userId)) {
                    Integer scale = remoteVolumes.get(peer.userId);
                    // Levels come from the volume settings, not from sound: capture volume 100,
                    // remote volume 50 and playout 80 give 100 * 50 / 100 = 50, then 50 * 80 / 100
                    // = 40; the total passed on is the loudest entry.
                    int v = peer.captureVolume * (scale == null ? 100 : scale) / 100;
                    total = Math.max(total, addVolume(list, peer.userId, v * playoutVolume / 100));
                }
            }
            int sum = total;
            post(l -> l.onUserVoiceVolume(list, sum));
            main.postDelayed(this, volumeInterval);
        }
    };

    private final Runnable frameTask = new Runnable() {
        @Override
        public void run() {
            if (!glCreated) {
                glCreated = true;
                frameListener.onGLContextCreated();
            }
            int[] size = size(encParam);
            TRTCCloudDef.TRTCVideoFrame src = frame(size);
            // A camera without a picture: mid-grey I420.
            java.util.Arrays.fill(src.data, (byte) 128);
            frameListener.onProcessVideoFrame(src, frame(size));
            main.postDelayed(this, 1000 / Math.max(1, encParam.videoFps));
        }
    };

    /**
     * A fixed string stands in for the SDK's version number.
     */
    public static String getSDKVersion() {
        return "in-process";
    }

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (sharedInstance == null) {
            sharedInstance = new TRTCCloud();
        }
        return sharedInstance;
    }

    public static synchronized void destroySharedInstance() {
        if (sharedInstance != null) {
            TRTCCloud cloud = sharedInstance;
            sharedInstance = null;
            cloud.leave();
            cloud.stopFrames();
        }
    }

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    public void setListener(TRTCCloudListener listener) {
        this.listener = listener;
    }

    /**
     * Takes effect at once, also inside a room, whereas the SDK applies this mode only when it is
     * set before enterRoom.
     */
    public void setDefaultStreamRecvMode(boolean autoRecvAudio, boolean autoRecvVideo) {
        recvAudio = autoRecvAudio;
        recvVideo = autoRecvVideo;
    }

    /**
     * Only userId, role and the group in businessInfo are read and scene is ignored, so role
     * decides who publishes in every scene, while the SDK applies the role only to live scenes.
     */
    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        String group = null;
        try {
            group = new JSONObject(params.businessInfo).optString("strGroupId", null);
        } catch (JSONException | NullPointerException e) {
            // no group: refused below
        }
        if (params.userId == null || params.userId.isEmpty() || group == null || group.isEmpty()) {
            post(l -> l.onEnterRoom(-1));
            return;
        }
        leave();
        long start = SystemClock.elapsedRealtime();
        String key = group;
        change(() -> {
            userId = params.userId;
            anchor = params.role == TRTCCloudDef.TRTCRoleAnchor;
            List<TRTCCloud> others = peers(key);
            synchronized (ROOMS) {
                ROOMS.computeIfAbsent(key, k -> new ArrayList<>()).add(this);
            }
            room = key;
            post(l -> l.onEnterRoom(Math.max(1, SystemClock.elapsedRealtime() - start)));
            for (TRTCCloud peer : others) {
                if (peer.anchor) {
                    seeEnter(peer);
                }
                if (anchor) {
                    String uid = userId;
                    peer.post(l -> l.onRemoteUserEnterRoom(uid));
                }
            }
        });
        main.postDelayed(statsTask, 2000);
        if (volumeInterval > 0) {
            main.postDelayed(volumeTask, volumeInterval);
        }
    }

    public void switchRole(int role) {
        boolean wasAnchor = anchor;
        String uid = userId;
        change(() -> {
            anchor = role == TRTCCloudDef.TRTCRoleAnchor;
            if (anchor && !wasAnchor) {
                for (TRTCCloud peer : peers()) {
                    peer.post(l -> l.onRemoteUserEnterRoom(uid));
                }
            }
        });
        if (wasAnchor && !anchor) {
            for (TRTCCloud peer : peers()) {
                peer.post(l -> l.onRemoteUserLeaveRoom(uid, 0));
            }
        }
        post(l -> l.onSwitchRole(0, ""));
    }

    public void exitRoom() {
        leave();
        post(l -> l.onExitRoom(0));
    }

    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        deviceManager.switchCamera(frontCamera);
        localView = view;
        change(() -> preview = true);
        int[] size = size(encParam);
        post(l -> l.onCameraDidReady());
        post(l -> l.onFirstVideoFrame(null, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, size[0], size[1]));
        startFrames();
    }

    public void stopLocalPreview() {
        change(() -> preview = false);
        stopFrames();
    }

    public void muteLocalVideo(boolean mute) {
        change(() -> videoMuted = mute);
    }

    public void setVideoEncoderParam(TRTCCloudDef.TRTCVideoEncParam param) {
        if (param != null) {
            encParam = param;
        }
    }

    public int enableEncSmallVideoStream(boolean enable, TRTCCloudDef.TRTCVideoEncParam param) {
        smallParam = enable ? param : null;
        return 0;
    }

    public void setVideoEncoderMirror(boolean mirror) {
        encoderMirror = mirror;
    }

    public void setVideoEncoderRotation(int rotation) {
        encoderRotation = rotation;
    }

    public void setGSensorMode(int mode) {
        gSensorMode = mode;
    }

    public void setLocalViewFillMode(int mode) {
        localRender.fillMode = mode;
    }

    public void setLocalViewRotation(int rotation) {
        localRender.rotation = rotation;
    }

    public void setLocalRenderParams(TRTCCloudDef.TRTCRenderParams params) {
        localRender = params;
    }

    public void setRemoteViewFillMode(String userId, int mode) {
        remoteRender(userId).fillMode = mode;
    }

    public void setRemoteViewRotation(String userId, int rotation) {
        remoteRender(userId).rotation = rotation;
    }

    public void setRemoteRenderParams(String userId, int streamType, TRTCCloudDef.TRTCRenderParams params) {
        remoteRender(userId).mirrorType = params.mirrorType;
        remoteRender(userId).fillMode = params.fillMode;
        remoteRender(userId).rotation = params.rotation;
    }

    /**
     * Only kept: the SDK sends this image while local video is muted, but here a muted member just
     * stops sending video.
     */
    public void setVideoMuteImage(Bitmap image, int fps) {
        muteImage = image;
    }

    /**
     * Only kept: nothing is drawn into any stream, and position and width are ignored.
     */
    public void setWatermark(Bitmap image, int streamType, float x, float y, float width) {
        watermark = image;
    }

    public void setNetworkQosParam(TRTCCloudDef.TRTCNetworkQosParam param) {
        qosParam = param;
    }

    public void setSystemVolumeType(int type) {
        systemVolumeType = type;
    }

    public void setAudioRoute(int route) {
        int old = audioRoute;
        audioRoute = route;
        post(l -> l.onAudioRouteChanged(route, old));
    }

    public void setRemoteAudioVolume(String userId, int volume) {
        remoteVolumes.put(userId, volume);
    }

    public void startRemoteView(String userId, int streamType, TXCloudVideoView view) {
        views.put(userId, streamType);
        TRTCCloud peer = peer(userId);
        if (peer != null) {
            firstFrame(peer);
        }
    }

    public void stopRemoteView(String userId) {
        views.remove(userId);
    }

    /**
     * Only recorded and switches nothing: the stream type given to startRemoteView picks the
     * encoder size firstFrame reports.
     */
    public int setRemoteVideoStreamType(String userId, int streamType) {
        remoteStreamTypes.put(userId, streamType);
        return 0;
    }

    public void muteRemoteVideoStream(String userId, boolean mute) {
        boolean was = gated(videoGate, recvVideo, userId);
        videoGate.put(userId, mute);
        TRTCCloud peer = peer(userId);
        if (was && !mute && peer != null) {
            firstFrame(peer);
        }
    }

    public void muteAllRemoteVideoStreams(boolean mute) {
        List<TRTCCloud> opened = opened(videoGate, recvVideo, mute);
        recvVideo = !mute;
        videoGate.clear();
        for (TRTCCloud peer : opened) {
            firstFrame(peer);
        }
    }

    public void muteRemoteAudio(String userId, boolean mute) {
        boolean was = gated(audioGate, recvAudio, userId);
        audioGate.put(userId, mute);
        TRTCCloud peer = peer(userId);
        if (was && !mute && peer != null && peer.sendsAudio()) {
            post(l -> l.onFirstAudioFrame(userId));
        }
    }

    public void muteAllRemoteAudio(boolean mute) {
        List<TRTCCloud> opened = opened(audioGate, recvAudio, mute);
        recvAudio = !mute;
        audioGate.clear();
        for (TRTCCloud peer : opened) {
            if (peer.sendsAudio()) {
                String uid = peer.userId;
                post(l -> l.onFirstAudioFrame(uid));
            }
        }
    }

    public void startLocalAudio(int quality) {
        audioQuality = quality;
        change(() -> audioOn = true);
        post(l -> l.onMicDidReady());
    }

    public void stopLocalAudio() {
        change(() -> audioOn = false);
    }

    public void muteLocalAudio(boolean mute) {
        change(() -> audioMuted = mute);
    }

    public void setAudioCaptureVolume(int volume) {
        captureVolume = volume;
    }

    public int getAudioCaptureVolume() {
        return captureVolume;
    }

    public void setAudioPlayoutVolume(int volume) {
        playoutVolume = volume;
    }

    public int getAudioPlayoutVolume() {
        return playoutVolume;
    }

    public void enableAudioVolumeEvaluation(int interval) {
        main.removeCallbacks(volumeTask);
        volumeInterval = Math.max(0, interval);
        if (volumeInterval > 0 && room != null) {
            main.postDelayed(volumeTask, volumeInterval);
        }
    }

    /**
     * Instead of a picture of the last frame, an empty bitmap at the sender's encoder size comes
     * back while the stream is being sent, else null.
     */
    public void snapshotVideo(String userId, int streamType, TRTCCloudListener.TRTCSnapshotListener listener) {
        boolean sub = streamType == TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_SUB;
        TRTCCloud from = userId == null ? this : peer(userId);
        boolean shows = from != null && (sub ? from.sharing && (from == this || from.sendsSub())
                : from == this ? preview : from.sendsVideo());
        int[] size = shows ? size(sub ? from.shareParam : from.encParam) : null;
        main.post(() -> listener.onSnapshotComplete(
                shows ? Bitmap.createBitmap(size[0], size[1], Bitmap.Config.ARGB_8888) : null));
    }

    /**
     * pixelFormat and bufferType are ignored: frames always arrive as byte arrays, and the
     * destination frame the listener fills is discarded, while the SDK encodes that frame in place
     * of the camera's.
     */
    public void setLocalVideoProcessListener(int pixelFormat, int bufferType,
                                             TRTCCloudListener.TRTCVideoFrameListener listener) {
        stopFrames();
        frameListener = listener;
        startFrames();
    }

    /**
     * Starts at once, without the screen-recording consent Android asks the user for, and
     * shareParams is ignored.
     */
    public void startScreenCapture(TRTCCloudDef.TRTCVideoEncParam param, TRTCCloudDef.TRTCScreenShareParams shareParams) {
        if (param == null) {
            post(l -> l.onError(-1308, "screen capture needs encoder parameters", null));
            return;
        }
        change(() -> {
            sharing = true;
            shareParam = param;
        });
        post(l -> l.onScreenCaptureStarted());
    }

    public void pauseScreenCapture() {
        if (sharing) {
            post(l -> l.onScreenCapturePaused());
        }
    }

    public void resumeScreenCapture() {
        if (sharing) {
            post(l -> l.onScreenCaptureResumed());
        }
    }

    public void stopScreenCapture() {
        if (sharing) {
            change(() -> sharing = false);
            post(l -> l.onScreenCaptureStopped(0));
        }
    }

    /**
     * Unlike the SDK, cmdID, size and rate are not limited and reliable and ordered are ignored;
     * each peer gets the message once, with seq counting this member's calls from 1.
     */
    public boolean sendCustomCmdMsg(int cmdID, byte[] data, boolean reliable, boolean ordered) {
        if (room == null) {
            return false;
        }
        int s = ++seq;
        String uid = userId;
        for (TRTCCloud peer : peers()) {
            peer.post(l -> l.onRecvCustomCmdMsg(uid, cmdID, s, data));
        }
        return true;
    }

    /**
     * repeatCount is ignored and each peer whose video gate is open gets the message once; data
     * size is not checked.
     */
    public boolean sendSEIMsg(byte[] data, int repeatCount) {
        if (!sendsVideo()) {
            return false;
        }
        String uid = userId;
        for (TRTCCloud peer : peers()) {
            if (!gated(peer.videoGate, peer.recvVideo, uid)) {
                peer.post(l -> l.onRecvSEIMsg(uid, data));
            }
        }
        return true;
    }

    public TXBeautyManager getBeautyManager() {
        return beautyManager;
    }

    public TXDeviceManager getDeviceManager() {
        return deviceManager;
    }

    public TXAudioEffectManager getAudioEffectManager() {
        return audioEffectManager;
    }

    private void post(Consumer<TRTCCloudListener> call) {
        main.post(() -> call.accept(listener));
    }

    private boolean sendsVideo() {
        return room != null && anchor && preview && !videoMuted;
    }

    private boolean sendsAudio() {
        return room != null && anchor && audioOn && !audioMuted;
    }

    private boolean sendsSub() {
        return room != null && anchor && sharing;
    }

    /**
     * Runs a change of this member's state, then tells this member what it has started sending and
     * the others what it now publishes.
     */
    private void change(Runnable r) {
        boolean video = sendsVideo();
        boolean audio = sendsAudio();
        boolean sub = sendsSub();
        r.run();
        if (!video && sendsVideo()) {
            post(l -> l.onSendFirstLocalVideoFrame(TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG));
        }
        if (!audio && sendsAudio()) {
            post(l -> l.onSendFirstLocalAudioFrame());
        }
        for (TRTCCloud peer : peers()) {
            peer.see(this, video != sendsVideo(), audio != sendsAudio(), sub != sendsSub());
        }
    }

    /** This member learns that an anchor is in the room, with what it publishes. */
    private void seeEnter(TRTCCloud from) {
        String uid = from.userId;
        post(l -> l.onRemoteUserEnterRoom(uid));
        see(from, from.sendsVideo(), from.sendsAudio(), from.sendsSub());
    }

    private void see(TRTCCloud from, boolean video, boolean audio, boolean sub) {
        String uid = from.userId;
        boolean v = from.sendsVideo();
        boolean a = from.sendsAudio();
        boolean s = from.sendsSub();
        if (video) {
            post(l -> l.onUserVideoAvailable(uid, v));
        }
        if (audio) {
            post(l -> l.onUserAudioAvailable(uid, a));
            if (a && !gated(audioGate, recvAudio, uid)) {
                post(l -> l.onFirstAudioFrame(uid));
            }
        }
        if (sub) {
            post(l -> l.onUserSubStreamAvailable(uid, s));
        }
        if ((video && v) || (sub && s)) {
            firstFrame(from);
        }
    }

    /** A view of a received stream shows its first frame at the sender's encoder size. */
    private void firstFrame(TRTCCloud from) {
        String uid = from.userId;
        Integer type = views.get(uid);
        if (type == null || gated(videoGate, recvVideo, uid)) {
            return;
        }
        boolean subStream = type == TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_SUB;
        if (subStream ? from.sendsSub() : from.sendsVideo()) {
            int[] size = size(subStream ? from.shareParam : type == 1 && from.smallParam != null
                    ? from.smallParam : from.encParam);
            post(l -> l.onFirstVideoFrame(uid, type, size[0], size[1]));
        }
    }

    private void leave() {
        if (room == null) {
            return;
        }
        String uid = userId;
        for (TRTCCloud peer : peers()) {
            if (anchor) {
                peer.post(l -> l.onRemoteUserLeaveRoom(uid, 0));
            }
        }
        synchronized (ROOMS) {
            ROOMS.get(room).remove(this);
        }
        room = null;
        main.removeCallbacks(statsTask);
        main.removeCallbacks(volumeTask);
    }

    private List<TRTCCloud> peers() {
        return room == null ? new ArrayList<>() : peers(room);
    }

    private List<TRTCCloud> peers(String key) {
        synchronized (ROOMS) {
            List<TRTCCloud> list = new ArrayList<>(ROOMS.getOrDefault(key, new ArrayList<>()));
            list.remove(this);
            return list;
        }
    }

    /** An anchor of this member's room. */
    private TRTCCloud peer(String uid) {
        for (TRTCCloud peer : peers()) {
            if (peer.anchor && peer.userId.equals(uid)) {
                return peer;
            }
        }
        return null;
    }

    /** The anchors whose gate a mute-all call opens. */
    private List<TRTCCloud> opened(Map<String, Boolean> gate, boolean recv, boolean mute) {
        List<TRTCCloud> list = new ArrayList<>();
        for (TRTCCloud peer : peers()) {
            if (!mute && peer.anchor && gated(gate, recv, peer.userId)) {
                list.add(peer);
            }
        }
        return list;
    }

    private static boolean gated(Map<String, Boolean> gate, boolean recv, String uid) {
        Boolean muted = gate.get(uid);
        return muted != null ? muted : !recv;
    }

    private TRTCCloudDef.TRTCRenderParams remoteRender(String uid) {
        return remoteRender.computeIfAbsent(uid, k -> new TRTCCloudDef.TRTCRenderParams());
    }

    private static int addVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> list, String uid, int volume) {
        TRTCCloudDef.TRTCVolumeInfo info = new TRTCCloudDef.TRTCVolumeInfo();
        info.userId = uid;
        info.volume = Math.min(100, volume);
        list.add(info);
        return info.volume;
    }

    /** Width and height of an encoder setting, the short side first in portrait mode. */
    private static int[] size(TRTCCloudDef.TRTCVideoEncParam param) {
        int[] wh = TRTCCloudDef.RESOLUTIONS[param.videoResolution];
        boolean portrait = param.videoResolutionMode == TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT;
        int longSide = Math.max(wh[0], wh[1]);
        int shortSide = Math.min(wh[0], wh[1]);
        return portrait ? new int[]{shortSide, longSide} : new int[]{longSide, shortSide};
    }

    private static TRTCCloudDef.TRTCVideoFrame frame(int[] size) {
        TRTCCloudDef.TRTCVideoFrame frame = new TRTCCloudDef.TRTCVideoFrame();
        frame.width = size[0];
        frame.height = size[1];
        frame.data = new byte[size[0] * size[1] * 3 / 2];
        frame.timestamp = SystemClock.elapsedRealtime();
        return frame;
    }

    private void startFrames() {
        if (preview && frameListener != null) {
            main.removeCallbacks(frameTask);
            main.post(frameTask);
        }
    }

    private void stopFrames() {
        main.removeCallbacks(frameTask);
        if (glCreated) {
            glCreated = false;
            frameListener.onGLContextDestory();
        }
    }

    private TRTCStatistics statistics() {
        TRTCStatistics stats = new TRTCStatistics();
        if (sendsVideo() || sendsAudio()) {
            stats.localArray.add(local(sendsVideo() ? encParam : null, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG));
        }
        if (sendsSub()) {
            stats.localArray.add(local(shareParam, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_SUB));
        }
        for (TRTCCloud peer : peers()) {
            boolean video = peer.sendsVideo() && !gated(videoGate, recvVideo, peer.userId);
            boolean audio = peer.sendsAudio() && !gated(audioGate, recvAudio, peer.userId);
            if (video || audio) {
                TRTCStatistics.TRTCRemoteStatistics remote = new TRTCStatistics.TRTCRemoteStatistics();
                remote.userId = peer.userId;
                if (video) {
                    int[] size = size(peer.encParam);
                    remote.width = size[0];
                    remote.height = size[1];
                    remote.frameRate = peer.encParam.videoFps;
                    remote.videoBitrate = peer.encParam.videoBitrate;
                }
                if (audio) {
                    // The sample rate is a fixed 48000 and audioBitrate gives fixed figures, where
                    // the SDK reports measured values.
                    remote.audioSampleRate = 48000;
                    remote.audioBitrate = audioBitrate(peer.audioQuality);
                }
                // Byte counts grow by the configured bitrates over one 2000 ms tick, not by
                // measured traffic: 900 kbps video plus 48 kbps audio adds (900 + 48) * 1000 / 8 *
                // 2 = 237000 bytes.
                receivedBytes += (remote.videoBitrate + remote.audioBitrate) * 1000L / 8 * 2;
                stats.remoteArray.add(remote);
            }
        }
        stats.sendBytes = sentBytes;
        stats.receiveBytes = receivedBytes;
        return stats;
    }

    private TRTCStatistics.TRTCLocalStatistics local(TRTCCloudDef.TRTCVideoEncParam video, int streamType) {
        TRTCStatistics.TRTCLocalStatistics local = new TRTCStatistics.TRTCLocalStatistics();
        local.streamType = streamType;
        if (video != null) {
            int[] size = size(video);
            local.width = size[0];
            local.height = size[1];
            local.frameRate = video.videoFps;
            local.videoBitrate = video.videoBitrate;
        }
        if (streamType == TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG && sendsAudio()) {
            local.audioSampleRate = 48000;
            local.audioBitrate = audioBitrate(audioQuality);
        }
        sentBytes += (local.videoBitrate + local.audioBitrate) * 1000L / 8 * 2;
        return local;
    }

    /** Kbps for the quality literals 1 speech, 2 default, 3 music. */
    private static int audioBitrate(int quality) {
        return quality == 1 ? 24 : quality == 3 ? 96 : 48;
    }
}
