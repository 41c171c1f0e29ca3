/*
 * Facade over one BaseRtcAdapter: the constructor has EngineFactory build a BRTC backend from an
 * EngineConfig and wires the beauty, camera-switch and music helpers to it, and nearly every
 * public method then forwards unchanged to that engine and returns its result. The class adds no
 * thread or state checks, so calls made after destroy still reach the same engine.
 */
package org.jaltavia.sdk.adapter;

import android.content.Context;
import android.graphics.Bitmap;

import org.jaltavia.config.VideoViewHolder;
import org.jaltavia.core.AudioMode;
import org.jaltavia.core.AudioQuality;
import org.jaltavia.core.BRTCListener;
import org.jaltavia.core.BeautyControl;
import org.jaltavia.core.BeautyController;
import org.jaltavia.core.CameraSwitchHandler;
import org.jaltavia.core.CameraSwitcher;
import org.jaltavia.core.FillMode;
import org.jaltavia.core.GSensorMode;
import org.jaltavia.core.LogLevel;
import org.jaltavia.core.MirrorType;
import org.jaltavia.core.RtcMusicObserver;
import org.jaltavia.core.RtcParams;
import org.jaltavia.core.StreamParam;
import org.jaltavia.core.VideoRotation;
import org.jaltavia.core.VideoStreamType;
import org.jaltavia.core.VideoView;
import org.jaltavia.core.VolumeType;
import org.jaltavia.core.model.config.VideoConfig;
import org.jaltavia.engine.EngineFactory;

/**
 * The facade's one backend: created through EngineFactory when the facade is, and every call
 * handed on to it.
 */
public class BRTCAdapter {
    private final Context context;
    /**
     * Fixed for the adapter's lifetime; every forwarder uses it without a null check.
     */
    private final BaseRtcAdapter engine;
    /**
     * Returned by getBeautyManager in place of anything taken from the engine.
     */
    private final BeautyController beautyController = new BeautyController();
    /**
     * Returned by getDeviceManager; it reaches the camera through the engine set in the
     * constructor.
     */
    private final CameraSwitchHandler cameraSwitchHandler = new CameraSwitchHandler();
    /**
     * Given the engine in the constructor and kept for as long as this adapter lives.
     */
    private final RtcMusicObserver musicObserver = new RtcMusicObserver();

    public BRTCAdapter(Context context) {
        // The application context is kept instead of the caller's, so an Activity passed in is not
        // retained by the engine.
        this.context = context.getApplicationContext();
        // The engine gets its own EngineConfig built from the application context alone; room
        // details arrive later through joinRoom.
        engine = EngineFactory.createEngine(new EngineConfig(this.context), EngineFactory.EngineType.BRTC);
        // The helpers are wired only after the engine exists, since each takes it as its target.
        beautyController.setVideoSource(engine);
        cameraSwitchHandler.setBackend(engine);
        musicObserver.setAdapter(engine);
    }

    /**
     * An EngineConfig is passed through as is; any other RtcParams is wrapped with the application
     * context, so a plain RtcParams p becomes new EngineConfig(context, p).
     */
    public void joinRoom(RtcParams params) { engine.joinRoom(params instanceof EngineConfig ? params : new EngineConfig(context, params)); }
    public void setAudioRoute(AudioMode mode) { engine.setAudioRoute(mode); }
    /**
     * Takes the core.model.config VideoConfig, which extends the config VideoConfig the engine
     * expects, so it is passed without conversion.
     */
    public void setVideoEncoderParam(VideoConfig config) { engine.setVideoEncoderParam(config); }
    public void startRemoteView(String uid, int type, VideoView view) { engine.startRemoteView(uid, type, view); }
    public void setSystemVolumeType(VolumeType type) { engine.setSystemVolumeType(type); }
    public void stopLocalPreview() { engine.stopLocalPreview(); }
    public void setNetworkSpeedLimit(int interval) { engine.setNetworkSpeedLimit(interval); }
    public void setAudioCaptureVolume(int volume) { engine.setAudioCaptureVolume(volume); }
    public void setLogLevel(LogLevel level) { engine.setLogLevel(level); }
    public void setWatermark(Bitmap image, int type, float x, float y, float width) { engine.setWatermark(image, type, x, y, width); }
    /**
     * The int is forwarded unchanged as the engine's local playout volume argument.
     */
    public void setLocalPlayoutVolume(int rotation) { engine.setLocalPlayoutVolume(rotation); }
    public void startLocalPreview(boolean front, VideoView view) { engine.startLocalPreview(front, view); }
    /**
     * Returns the engine's own result for the send.
     */
    public boolean sendCustomCmdMsg(int cmdId, byte[] data, boolean reliable, boolean ordered) { return engine.sendCustomCmdMsg(cmdId, data, reliable, ordered); }
    public void muteLocalAudio(boolean mute) { engine.muteLocalAudio(mute); }
    public void muteAllRemoteVideoStreams(boolean mute) { engine.muteAllRemoteVideoStreams(mute); }
    /**
     * The int result comes straight from the engine.
     */
    public int setRemoteVideoStreamType(String uid, int type) { return engine.setRemoteVideoStreamType(uid, type); }
    public void updateRemoteView(String uid, int type, VideoView view) { engine.updateRemoteView(uid, type, view); }
    /**
     * leaveRoom and destroy are separate engine calls; the base class's destroy is what releases
     * the worker thread.
     */
    public void leaveRoom() { engine.leaveRoom(); }
    /**
     * Unless the backend overrides it, BaseRtcAdapter.destroy then ends the engine's worker
     * thread; this adapter still keeps its engine reference.
     */
    public void destroy() { engine.destroy(); }
    public void setLocalVideoImage(Bitmap image, int opacity) { engine.setLocalVideoImage(image, opacity); }
    public void setRemoteAudioVolume(String uid, int volume) { engine.setRemoteAudioVolume(uid, volume); }
    public void setAudioPlayoutVolume(int volume) { engine.setAudioPlayoutVolume(volume); }
    public void stopRemoteView(String uid, int type) { engine.stopRemoteView(uid, type); }
    public void setRemoteViewFillMode(String uid, FillMode mode) { engine.setRemoteViewFillMode(uid, mode); }
    public void setLocalViewMirror(MirrorMode mode) { engine.setLocalViewMirror(mode); }
    public void setRemoteViewMirror(String uid, VideoStreamType type, MirrorType mirror) { engine.setRemoteViewMirror(uid, type, mirror); }
    public void setVideoEncoderMirror(boolean mirror) { engine.setVideoEncoderMirror(mirror); }
    public boolean sendSEIMsg(byte[] data, int repeatCount) { return engine.sendSEIMsg(data, repeatCount); }
    public void startScreenCapture(VideoConfig config, VideoViewHolder holder) { engine.startScreenCapture(config, holder); }
    public void setRemotePlayoutVolume(String uid, int rotation) { engine.setRemotePlayoutVolume(uid, rotation); }
    /**
     * Round-trip time exactly as the engine reports it, in the engine's unit.
     */
    public int getRtt() { return engine.getRtt(); }
    public void muteLocalVideo(boolean mute) { engine.muteLocalVideo(mute); }
    public void muteAllRemoteAudio(boolean mute) { engine.muteAllRemoteAudio(mute); }
    public void muteRemoteAudio(String uid, boolean mute) { engine.muteRemoteAudio(uid, mute); }
    public void startLocalAudio(AudioQuality quality) { engine.startLocalAudio(quality); }
    public void setListener(BRTCListener listener) { engine.setListener(listener); }
    public void setGSensorMode(GSensorMode mode) { engine.setGSensorMode(mode); }
    public void pauseScreenCapture() { engine.pauseScreenCapture(); }
    public void stopLocalAudio() { engine.stopLocalAudio(); }
    public void snapshotVideo(String uid, VideoStreamType type, BRTCListener.SnapshotCallback callback) { engine.snapshotVideo(uid, type, callback); }
    public void resumeScreenCapture() { engine.resumeScreenCapture(); }
    public void setLocalViewFillMode(FillMode mode) { engine.setLocalViewFillMode(mode); }
    public void stopScreenCapture() { engine.stopScreenCapture(); }
    public void setNetworkQosParam(StreamParam param) { engine.setNetworkQosParam(param); }
    /**
     * Registers the processor with the engine and returns the engine's status code.
     */
    public int setLocalVideoProcessListener(int pixelFormat, int bufferType, BRTCListener.CustomVideoProcessor processor) { return engine.setLocalVideoProcessListener(pixelFormat, bufferType, processor); }
    public void muteRemoteVideoStream(String uid, boolean mute) { engine.muteRemoteVideoStream(uid, mute); }
    public int getSystemVolume() { return engine.getSystemVolume(); }
    public void setVideoEncoderRotation(VideoRotation rotation) { engine.setVideoEncoderRotation(rotation); }
    public void setExtParams(String params) { engine.setExtParams(params); }
    public int enableEncSmallVideoStream(boolean enable, VideoConfig config) { return engine.enableEncSmallVideoStream(enable, config); }
    /**
     * Both managers are the local helpers created with this adapter, so every call returns the
     * same objects.
     */
    public BeautyControl getBeautyManager() { return beautyController; }
    public CameraSwitcher getDeviceManager() { return cameraSwitchHandler; }
}
