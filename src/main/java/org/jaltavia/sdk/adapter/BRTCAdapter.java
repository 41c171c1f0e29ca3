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
    private final BaseRtcAdapter engine;
    private final BeautyController beautyController = new BeautyController();
    private final CameraSwitchHandler cameraSwitchHandler = new CameraSwitchHandler();
    private final RtcMusicObserver musicObserver = new RtcMusicObserver();

    public BRTCAdapter(Context context) {
        this.context = context.getApplicationContext();
        engine = EngineFactory.createEngine(new EngineConfig(this.context), EngineFactory.EngineType.BRTC);
        beautyController.setVideoSource(engine);
        cameraSwitchHandler.setBackend(engine);
        musicObserver.setAdapter(engine);
    }

    public void A(RtcParams params) { engine.joinRoom(params instanceof EngineConfig ? params : new EngineConfig(context, params)); }
    public void B(AudioMode mode) { engine.setAudioRoute(mode); }
    public void C(VideoConfig config) { engine.setVideoEncoderParam(config); }
    public void D(String uid, int type, VideoView view) { engine.startRemoteView(uid, type, view); }
    public void E(VolumeType type) { engine.setSystemVolumeType(type); }
    public void F() { engine.stopLocalPreview(); }
    public void G(int interval) { engine.setNetworkSpeedLimit(interval); }
    public void H(int volume) { engine.setAudioCaptureVolume(volume); }
    public void I(LogLevel level) { engine.setLogLevel(level); }
    public void J(Bitmap image, int type, float x, float y, float width) { engine.setWatermark(image, type, x, y, width); }
    public void K(int rotation) { engine.setLocalPlayoutVolume(rotation); }
    public void L(boolean front, VideoView view) { engine.startLocalPreview(front, view); }
    public boolean M(int cmdId, byte[] data, boolean reliable, boolean ordered) { return engine.sendCustomCmdMsg(cmdId, data, reliable, ordered); }
    public void N(boolean mute) { engine.muteLocalAudio(mute); }
    public void O(boolean mute) { engine.muteAllRemoteVideoStreams(mute); }
    public int P(String uid, int type) { return engine.setRemoteVideoStreamType(uid, type); }
    public void Q(String uid, int type, VideoView view) { engine.updateRemoteView(uid, type, view); }
    public void leaveRoom() { engine.leaveRoom(); }
    public void w0() { engine.destroy(); }
    public void a(Bitmap image, int opacity) { engine.setLocalVideoImage(image, opacity); }
    public void b(String uid, int volume) { engine.setRemoteAudioVolume(uid, volume); }
    public void c(int volume) { engine.setAudioPlayoutVolume(volume); }
    public void d(String uid, int type) { engine.stopRemoteView(uid, type); }
    public void e(String uid, FillMode mode) { engine.setRemoteViewFillMode(uid, mode); }
    public void f(MirrorMode mode) { engine.setLocalViewMirror(mode); }
    public void g(String uid, VideoStreamType type, MirrorType mirror) { engine.setRemoteViewMirror(uid, type, mirror); }
    public void h(boolean mirror) { engine.setVideoEncoderMirror(mirror); }
    public boolean i(byte[] data, int repeatCount) { return engine.sendSEIMsg(data, repeatCount); }
    public void j(VideoConfig config, VideoViewHolder holder) { engine.startScreenCapture(config, holder); }
    public void k(String uid, int rotation) { engine.setRemotePlayoutVolume(uid, rotation); }
    public int l() { return engine.getRtt(); }
    public void m(boolean mute) { engine.muteLocalVideo(mute); }
    public void muteAllRemoteAudio(boolean mute) { engine.muteAllRemoteAudio(mute); }
    public void muteRemoteAudio(String uid, boolean mute) { engine.muteRemoteAudio(uid, mute); }
    public void n(AudioQuality quality) { engine.startLocalAudio(quality); }
    public void o(BRTCListener listener) { engine.setListener(listener); }
    public void p(GSensorMode mode) { engine.setGSensorMode(mode); }
    public void pauseScreenCapture() { engine.pauseScreenCapture(); }
    public void q() { engine.stopLocalAudio(); }
    public void r(String uid, VideoStreamType type, BRTCListener.SnapshotCallback callback) { engine.snapshotVideo(uid, type, callback); }
    public void resumeScreenCapture() { engine.resumeScreenCapture(); }
    public void s(FillMode mode) { engine.setLocalViewFillMode(mode); }
    public void stopScreenCapture() { engine.stopScreenCapture(); }
    public void t(StreamParam param) { engine.setNetworkQosParam(param); }
    public int u(int pixelFormat, int bufferType, BRTCListener.CustomVideoProcessor processor) { return engine.setLocalVideoProcessListener(pixelFormat, bufferType, processor); }
    public void v(String uid, boolean mute) { engine.muteRemoteVideoStream(uid, mute); }
    public int w() { return engine.getSystemVolume(); }
    public void x(VideoRotation rotation) { engine.setVideoEncoderRotation(rotation); }
    public void y(String params) { engine.setExtParams(params); }
    public int z(boolean enable, VideoConfig config) { return engine.enableEncSmallVideoStream(enable, config); }
    public BeautyControl x0() { return beautyController; }
    public CameraSwitcher y0() { return cameraSwitchHandler; }
}
