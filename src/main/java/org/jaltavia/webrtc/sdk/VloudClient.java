/*
 * Wraps the native engine client and holds process-wide settings. initialize must run first: it
 * sets the context that ContextUtils hands out and creates the shared EGL root once. create makes
 * a native client around an observer wrapper and records it; destroy or shutdown disposes every
 * recorded client and forgets them. Instance methods pass the native handle to static native
 * calls, while the static setters only store their values in fields of this class.
 */
package org.jaltavia.webrtc.sdk;

import android.content.Context;
import android.media.AudioManager;

import com.baijiayun.ContextUtils;
import com.baijiayun.EglBase;
import com.baijiayun.Loggable;
import com.baijiayun.Logging;
import com.baijiayun.audio.JavaAudioDeviceModule;
import com.baijiayun.utils.LogUtil;

import org.jaltavia.webrtc.sdk.bean.JoinConfig;
import org.jaltavia.webrtc.sdk.video.VideoSinkManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The engine's client: process-wide audio and engine settings, and one room connection made by
 * create(). Its room work is done by the native engine.
 */
public class VloudClient {
    /**
     * Network preference; BALANCED is the starting mode.
     */
    public enum NetworkMode { BALANCED, LOW_LATENCY, HIGH_QUALITY }

    /**
     * Field trials in the order added, guarded by the list itself because ArrayList is not
     * thread-safe.
     */
    private static final List<String> fieldTrials = new ArrayList<>();
    /**
     * Maximum hardware decoder count per codec name; a later call for the same codec replaces the
     * count.
     */
    private static final Map<String, Integer> hwDecoderMaxCount = new HashMap<>();
    private static final BeautyProcessor beautyProcessor = new BeautyProcessor();
    private static final VideoSinkManager videoSinkManager = new VideoSinkManager();
    /**
     * Shared EGL root, null until initialize runs.
     */
    private static EglBase rootEglBase;
    /**
     * Every client made by create, guarded by the class lock that create and destroy hold.
     */
    private static final List<VloudClient> instances = new ArrayList<>();
    private static float sendRateLimit;
    private static NetworkMode networkMode = NetworkMode.BALANCED;
    private static Loggable loggable;
    private static Logging.Severity loggableSeverity = Logging.Severity.LS_NONE;
    /**
     * Native logging starts at info.
     */
    private static Logging.Severity loggingSeverity = Logging.Severity.LS_INFO;
    private static JavaAudioDeviceModule.AudioRecordErrorCallback recordErrorCallback;
    private static JavaAudioDeviceModule.AudioTrackErrorCallback trackErrorCallback;
    private static JavaAudioDeviceModule.AudioRecordStateCallback recordStateCallback;
    private static JavaAudioDeviceModule.AudioTrackStateCallback trackStateCallback;
    /**
     * Playout volume in 0..100, starting at full.
     */
    private static int playoutVolume = 100;
    private static int defaultMicrophoneVolume = 100;
    private static boolean audioSourceOverride;
    private static boolean builtInAec;
    private static boolean builtInNs;
    private static boolean builtInAgc;
    private static int hwDecoderMaxWidth;
    private static int hwDecoderMaxHeight;
    /**
     * Set by handleDumpCommand; true only after the start command.
     */
    private static boolean dumpingAudio;

    /**
     * Native handle; 0 once disposed.
     */
    private long nativeClient;
    private VloudDevice device;
    private String customInfo;
    private boolean inBackground;
    private int systemVolumeType;

    /**
     * Private: clients come only from create, which also records them.
     */
    private VloudClient(long nativeClient) {
        this.nativeClient = nativeClient;
    }

    public static synchronized void initialize(Context context) {
        ContextUtils.initialize(context);
        // Repeated calls run ContextUtils.initialize again but keep the first EGL root.
        if (rootEglBase == null) rootEglBase = EglBase.create();
    }

    /** A client of this process, connected to the engine with the given settings. */
    public static synchronized VloudClient create(String config, VloudClientObserver observer) {
        // The app observer is wrapped before it reaches the native side, and the returned handle
        // is stored as is.
        VloudClient client = new VloudClient(nativeCreate(config, new VloudClientObserverImpl(observer)));
        instances.add(client);
        return client;
    }

    /** Destroys the clients of this process. */
    public static synchronized void destroy() {
        // Runs under the class lock, so no create can interleave; each client's handle drops to 0.
        for (VloudClient client : instances) client.dispose();
        instances.clear();
    }

    /**
     * Same effect as destroy.
     */
    public static void shutdown() {
        destroy();
    }

    private void dispose() {
        // The zero check makes a second dispose of the same client do nothing.
        if (nativeClient != 0) {
            nativeDestroy(nativeClient);
            nativeClient = 0;
        }
    }

    public static void addFieldTrial(String trial) {
        synchronized (fieldTrials) {
            fieldTrials.add(trial);
        }
    }

    public static void setSendRateLimit(float limit) {
        sendRateLimit = limit;
    }

    public static void setNetworkMode(NetworkMode mode) {
        networkMode = mode;
    }

    /** Native log lines at or above the severity go to the loggable. */
    public static void injectLoggable(Loggable injected, Logging.Severity severity) {
        // The loggable and its threshold are replaced together; a later call overrides both.
        loggable = injected;
        loggableSeverity = severity;
    }

    public static void setLoggingSeverity(Logging.Severity severity) {
        loggingSeverity = severity;
    }

    public static void setAudioRecordErrorCallback(JavaAudioDeviceModule.AudioRecordErrorCallback callback) {
        recordErrorCallback = callback;
    }

    public static void setAudioTrackErrorCallback(JavaAudioDeviceModule.AudioTrackErrorCallback callback) {
        trackErrorCallback = callback;
    }

    public static void setAudioRecordStateCallback(JavaAudioDeviceModule.AudioRecordStateCallback callback) {
        recordStateCallback = callback;
    }

    public static void setAudioTrackStateCallback(JavaAudioDeviceModule.AudioTrackStateCallback callback) {
        trackStateCallback = callback;
    }

    public static BeautyProcessor getBeautyProcessor() {
        return beautyProcessor;
    }

    public static EglBase getRootEglBase() {
        return rootEglBase;
    }

    public static VideoSinkManager getVideoSinkManager() {
        return videoSinkManager;
    }

    /** The playout volume (the speaker's or the earpiece's route share one here). */
    public static int getSystemVolume(boolean speakerphone) {
        return playoutVolume;
    }

    public static void setPlayoutVolume(int volume) {
        // Clamped to 0..100: 150 gives 100 and -5 gives 0.
        playoutVolume = Math.max(0, Math.min(100, volume));
    }

    /** Routes playout to the speaker or the earpiece. */
    public static void setSpeakerphoneOn(boolean on) {
        ((AudioManager) ContextUtils.getApplicationContext().getSystemService(Context.AUDIO_SERVICE)).setSpeakerphoneOn(on);
    }

    public static void handleDumpCommand(String command) {
        // Any command other than startDumpLocalAudioData, compared without case, turns dumping
        // off; a null command throws NullPointerException.
        dumpingAudio = command.equalsIgnoreCase("startDumpLocalAudioData");
        LogUtil.i("VloudClient", "audio dump: " + dumpingAudio);
    }

    public static void setAudioSourceOverride(boolean override) {
        audioSourceOverride = override;
    }

    public static void setDefaultMicrophoneVolume(int volume) {
        // Stored as given, without the clamping that setPlayoutVolume applies.
        defaultMicrophoneVolume = volume;
    }

    public static void setHardwareDecoderLimit(int width, int height) {
        // Width and height are replaced together.
        hwDecoderMaxWidth = width;
        hwDecoderMaxHeight = height;
    }

    public static void setHardwareDecoderMaxCount(String codec, int max) {
        synchronized (hwDecoderMaxCount) {
            hwDecoderMaxCount.put(codec, max);
        }
    }

    public static void setUseBuiltInAec(boolean enable) {
        builtInAec = enable;
    }

    public static void setUseBuiltInNs(boolean enable) {
        builtInNs = enable;
    }

    public static void setUseBuiltInAgc(boolean enable) {
        builtInAgc = enable;
    }

    public void setDevice(VloudDevice device) {
        this.device = device;
    }

    public void enableStatsReport(boolean enable, int intervalMs, int level) {
        // enable and intervalMs go to this client's native handle.
        nativeEnableStatsReport(nativeClient, enable, intervalMs);
    }

    public void setInBackground(boolean background) {
        inBackground = background;
    }

    public void setCustomInfo(String info) {
        customInfo = info;
    }

    public void setSystemVolumeType(int type) {
        systemVolumeType = type;
    }

    public void joinRoom(JoinConfig config, String token) {
        // Takes the custom info from setCustomInfo only when the caller left it null; this writes
        // into the caller's config object.
        if (config.customInfo == null) config.customInfo = customInfo;
        nativeJoinRoom(nativeClient, config, token);
    }

    public void leaveRoom() {
        nativeLeaveRoom(nativeClient);
    }

    /**
     * The stream object goes straight to the native side with this client's handle.
     */
    public void publish(VloudStream stream) {
        nativePublish(nativeClient, stream);
    }

    public void unpublish(VloudStream stream) {
        nativeUnpublish(nativeClient, stream);
    }

    public void destroyStream(VloudStream stream) {
        // Makes the same native call as unpublish.
        nativeUnpublish(nativeClient, stream);
    }

    /** Sends a message to one member, or to the whole room when userId is null. */
    public void sendCustomMessage(int cmdId, String userId, String message) {
        nativeSendCustomMessage(nativeClient, cmdId, userId, message);
    }

    public void startLocalAudio() {
        // Start and stop share one native call with an on/off flag.
        nativeSetLocalAudio(nativeClient, true);
    }

    public void stopLocalAudio() {
        nativeSetLocalAudio(nativeClient, false);
    }

    /**
     * Returns the handle that every instance method passes back.
     */
    private static native long nativeCreate(String config, VloudClientObserver observer);

    private static native void nativeDestroy(long client);

    private static native void nativeJoinRoom(long client, JoinConfig config, String token);

    private static native void nativeLeaveRoom(long client);

    private static native void nativePublish(long client, VloudStream stream);

    private static native void nativeUnpublish(long client, VloudStream stream);

    private static native void nativeSendCustomMessage(long client, int cmdId, String userId, String message);

    private static native void nativeSetLocalAudio(long client, boolean enable);

    private static native void nativeEnableStatsReport(long client, boolean enable, int intervalMs);
}
