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

/**
 * Maps each stream native onto a RoomEngine.Stream found through the real object's handle, so most
 * calls just set a field on that state.
 */
@Implements(className = "org.jaltavia.webrtc.sdk.VloudStreamImp")
public class ShadowVloudStreamImp {
    @RealObject
    private VloudStream real;

    /** The stream's state; a stream the engine has dropped gets a detached one. */
    private RoomEngine.Stream state() {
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
        // The screencast flag is ignored, so every source comes from the same createSource call.
        return RoomEngine.createSource();
    }

    @Implementation
    protected String nativeGetStreamId() {
        return state().streamId;
    }

    @Implementation
    protected void nativeCache(long ptr) {
        RoomEngine.attach(ptr, real);
    }

    @Implementation
    protected NativeObserverHold nativeRegisterObserver(VloudStreamObserver observer) {
        state().observer = observer;
        // The hold wraps an empty array, so it carries no native observer pointers.
        return new NativeObserverHold(new long[0]);
    }

    @Implementation
    protected void nativeUnRegisterObserver() {
        state().observer = null;
    }

    @Implementation
    protected void nativeRelease() {
        RoomEngine.releaseStream(RoomEngine.handleOf(real));
    }

    @Implementation
    protected long nativeAddVideoSink(VideoSink sink) {
        return RoomEngine.addSink(state(), sink);
    }

    @Implementation
    protected void nativeRemoveVideoSink(long sink) {
        RoomEngine.removeSink(state(), sink);
    }

    @Implementation
    protected void nativeSetVideoSource(long source) {
        RoomEngine.sources.put(source, state());
    }

    @Implementation
    protected void nativePreview() {
        state().previewing = true;
    }

    @Implementation
    protected void nativeUnPreview() {
        state().previewing = false;
    }

    @Implementation
    protected void nativePublish() {
        RoomEngine.publish(state(), true);
    }

    @Implementation
    protected void nativeUnPublish(boolean clearSink) {
        // clearSink is ignored; unpublishing goes through the same publish call as publishing,
        // with false.
        RoomEngine.publish(state(), false);
    }

    @Implementation
    protected void nativeSubscribe() {
        state().subscribed = true;
    }

    @Implementation
    protected void nativeUnSubscribe() {
        state().subscribed = false;
    }

    @Implementation
    protected void nativeToggleVideoStream(int index) {
        state().videoIndex = index;
    }

    @Implementation
    protected void nativeEnableAudio(boolean enable) {
        RoomEngine.setEnabled(state(), true, enable);
    }

    @Implementation
    protected void nativeEnableAudioTrack(boolean enable) {
        RoomEngine.setEnabled(state(), true, enable);
    }

    @Implementation
    protected void nativeEnableVideo(boolean enable) {
        RoomEngine.setEnabled(state(), false, enable);
    }

    @Implementation
    protected void nativeEnableVideoTrack(boolean enable) {
        RoomEngine.setEnabled(state(), false, enable);
    }

    @Implementation
    protected boolean nativeHasAudio() {
        return RoomEngine.config(state()).hasAudio();
    }

    @Implementation
    protected boolean nativeIsAudioEnable() {
        return state().audioEnabled;
    }

    @Implementation
    protected VloudStreamConfig nativeGetConfig() {
        return RoomEngine.config(state());
    }

    @Implementation
    protected int nativeGetRecordVolume() {
        return state().recordVolume;
    }

    @Implementation
    protected void nativeSetRecordVolume(int volume) {
        state().recordVolume = volume;
    }

    @Implementation
    protected void nativeSetVolume(double volume) {
        state().volume = volume;
    }

    @Implementation
    protected void nativeStartLocalAudio(int interval) {
        state().audioLevel = true;
    }

    @Implementation
    protected void nativeStartGetAudioLevel(int interval) {
        state().audioLevel = true;
    }

    @Implementation
    protected void nativeStopGetAudioLevel() {
        state().audioLevel = false;
    }

    @Implementation
    protected void nativeStartGetStatus() {
        state().reportingStatus = true;
    }

    @Implementation
    protected void nativeStopGetStatus() {
        state().reportingStatus = false;
    }

    @Implementation
    protected void nativeSetVideoEncoderMirror(int mirror) {
        state().encoderMirror = mirror;
    }

    @Implementation
    protected void nativeSetVideoEncoderRotation(int rotation) {
        state().encoderRotation = rotation;
    }

    @Implementation
    protected void nativeAddImageLogo(String id, byte[] data, int x, int y, int width, int height,
                                      int displayWidth, int displayHeight, byte alpha) {
        // Display size and alpha are dropped; only the id, image bytes, position and size reach
        // RoomEngine.
        RoomEngine.addLogo(state(), id, data, x, y, width, height);
    }

    @Implementation
    protected void nativeRemoveLogo(String id) {
        RoomEngine.removeLogo(state(), id);
    }

    @Implementation
    protected boolean nativeSendSEIMsg(byte[] data, int repeatCount) {
        // repeatCount is ignored, so the data goes to RoomEngine once per call.
        return RoomEngine.sendSei(state(), data);
    }
}
