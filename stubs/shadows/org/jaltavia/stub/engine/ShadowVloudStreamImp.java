// Stand-in for the natives of the engine's stream (org.jaltavia.webrtc.sdk.VloudStreamImp): hands
// them to the in-process room server.
package org.jaltavia.stub.engine;

import com.baijiayun.VideoSink;

import org.jaltavia.webrtc.sdk.NativeObserverHold;
import org.jaltavia.webrtc.sdk.VloudStream;
import org.jaltavia.webrtc.sdk.VloudStreamObserver;
import org.jaltavia.webrtc.sdk.bean.VloudStreamConfig;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(className = "org.jaltavia.webrtc.sdk.VloudStreamImp")
public class ShadowVloudStreamImp {
    @RealObject
    private VloudStream real;

    /** The stream's state; a stream the engine has dropped gets a detached one. */
    private RoomEngine.Stream s() {
        long handle = RoomEngine.handleOf(real);
        RoomEngine.Stream s = RoomEngine.streams.get(handle);
        return s != null ? s : new RoomEngine.Stream(handle);
    }

    @Implementation
    protected static long nativeCreate(VloudStreamConfig config) {
        return RoomEngine.createStream(config);
    }

    @Implementation
    protected static long nativeCreateVideoSource(boolean screencast) {
        return RoomEngine.createSource();
    }

    @Implementation
    protected String nativeGetStreamId() {
        return s().streamId;
    }

    @Implementation
    protected void nativeCache(long ptr) {
        RoomEngine.attach(ptr, real);
    }

    @Implementation
    protected NativeObserverHold nativeRegisterObserver(VloudStreamObserver observer) {
        s().observer = observer;
        return new NativeObserverHold(new long[0]);
    }

    @Implementation
    protected void nativeUnRegisterObserver() {
        s().observer = null;
    }

    @Implementation
    protected void nativeRelease() {
        RoomEngine.releaseStream(RoomEngine.handleOf(real));
    }

    @Implementation
    protected long nativeAddVideoSink(VideoSink sink) {
        return RoomEngine.addSink(s(), sink);
    }

    @Implementation
    protected void nativeRemoveVideoSink(long sink) {
        RoomEngine.removeSink(s(), sink);
    }

    @Implementation
    protected void nativeSetVideoSource(long source) {
        RoomEngine.sources.put(source, s());
    }

    @Implementation
    protected void nativePreview() {
        s().previewing = true;
    }

    @Implementation
    protected void nativeUnPreview() {
        s().previewing = false;
    }

    @Implementation
    protected void nativePublish() {
        RoomEngine.publish(s(), true);
    }

    @Implementation
    protected void nativeUnPublish(boolean clearSink) {
        RoomEngine.publish(s(), false);
    }

    @Implementation
    protected void nativeSubscribe() {
        s().subscribed = true;
    }

    @Implementation
    protected void nativeUnSubscribe() {
        s().subscribed = false;
    }

    @Implementation
    protected void nativeToggleVideoStream(int index) {
        s().videoIndex = index;
    }

    @Implementation
    protected void nativeEnableAudio(boolean enable) {
        RoomEngine.setEnabled(s(), true, enable);
    }

    @Implementation
    protected void nativeEnableAudioTrack(boolean enable) {
        RoomEngine.setEnabled(s(), true, enable);
    }

    @Implementation
    protected void nativeEnableVideo(boolean enable) {
        RoomEngine.setEnabled(s(), false, enable);
    }

    @Implementation
    protected void nativeEnableVideoTrack(boolean enable) {
        RoomEngine.setEnabled(s(), false, enable);
    }

    @Implementation
    protected boolean nativeHasAudio() {
        return RoomEngine.config(s()).hasAudio();
    }

    @Implementation
    protected boolean nativeIsAudioEnable() {
        return s().audioEnabled;
    }

    @Implementation
    protected VloudStreamConfig nativeGetConfig() {
        return RoomEngine.config(s());
    }

    @Implementation
    protected int nativeGetRecordVolume() {
        return s().recordVolume;
    }

    @Implementation
    protected void nativeSetRecordVolume(int volume) {
        s().recordVolume = volume;
    }

    @Implementation
    protected void nativeSetVolume(double volume) {
        s().volume = volume;
    }

    @Implementation
    protected void nativeStartLocalAudio(int interval) {
        s().audioLevel = true;
    }

    @Implementation
    protected void nativeStartGetAudioLevel(int interval) {
        s().audioLevel = true;
    }

    @Implementation
    protected void nativeStopGetAudioLevel() {
        s().audioLevel = false;
    }

    @Implementation
    protected void nativeStartGetStatus() {
        s().reportingStatus = true;
    }

    @Implementation
    protected void nativeStopGetStatus() {
        s().reportingStatus = false;
    }

    @Implementation
    protected void nativeSetVideoEncoderMirror(int mirror) {
        s().encoderMirror = mirror;
    }

    @Implementation
    protected void nativeSetVideoEncoderRotation(int rotation) {
        s().encoderRotation = rotation;
    }

    @Implementation
    protected void nativeAddImageLogo(String id, byte[] data, int x, int y, int width, int height,
                                      int displayWidth, int displayHeight, byte alpha) {
        RoomEngine.addLogo(s(), id, data, x, y, width, height);
    }

    @Implementation
    protected void nativeRemoveLogo(String id) {
        RoomEngine.removeLogo(s(), id);
    }

    @Implementation
    protected boolean nativeSendSEIMsg(byte[] data, int repeatCount) {
        return RoomEngine.sendSei(s(), data);
    }
}
