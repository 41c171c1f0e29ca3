/*
 * Bridges a native media stream to Java. The constructors register a single forwarding observer
 * and two video sink sets with the native side. The other methods either guard on the native
 * handle and call through, or manage media objects owned on the Java side. For local streams,
 * setVideoCapturer builds the capture path, a capturer feeding a VideoSource whose frame processor
 * holds the local sink and the logo processor, and startPreview and publish drive it. Renderers
 * join previewSinks or publishSinks according to isPreview. releaseLocal frees the Java capture
 * objects first and the native object last, leaving the handle at 0.
 */
package org.jaltavia.webrtc.sdk;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import androidx.annotation.NonNull;

import com.baijiayun.CalledByNative;
import com.baijiayun.ContextUtils;
import com.baijiayun.EglRenderer;
import com.baijiayun.JniCommon;
import com.baijiayun.Logging;
import com.baijiayun.SurfaceTextureHelper;
import com.baijiayun.SurfaceViewRenderer;
import com.baijiayun.VideoCapturer;
import com.baijiayun.VideoFrame;
import com.baijiayun.VideoSink;
import com.baijiayun.VideoSource;
import com.baijiayun.utils.LogUtil;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.jaltavia.webrtc.sdk.audio.AudioSink;
import org.jaltavia.webrtc.sdk.bean.VloudStreamConfig;
import org.jaltavia.webrtc.sdk.video.FrameEncoder;
import org.jaltavia.webrtc.sdk.video.LocalVideoSink;
import org.jaltavia.webrtc.sdk.video.VideoFrameProcessor;
import org.jaltavia.webrtc.sdk.video.VideoLogoProcessor;
import org.jaltavia.webrtc.sdk.video.VideoSinkSet;
import org.json.JSONArray;

/**
 * Stream backed by a native object reached through nativePtr. Once the handle is 0, every method
 * that calls checkNotDestroyed() throws IllegalStateException. The config constructor builds a
 * local stream, the engine's one a remote stream.
 */
public class VloudStreamImp extends VloudStream {

    /**
     * Native stream handle; 0 marks the stream as released.
     */
    private long nativePtr;

    private final String streamId;

    private final String userId;

    /**
     * Returned by native registration. releaseNative releases each of its nativeRefs, and while it
     * is non-null registerObserver does not register again.
     */
    private NativeObserverHold observerHold;

    private final boolean local;

    /**
     * Starts as CLOSE; clearAudioSinks includes it in its log line.
     */
    protected StreamState state = StreamState.CLOSE;

    /**
     * Keyed by identity, so distinct sinks that compare equal stay separate. The value is a native
     * sink handle, used only when removing sinks from a remote stream.
     */
    private final IdentityHashMap<AudioSink, Long> audioSinks = new IdentityHashMap<>();

    /**
     * The one observer object handed to native code. addObserver and clearObservers change where
     * it forwards instead of registering a new one.
     */
    private final StreamObserverHolder observers = new StreamObserverHolder();

    /**
     * Set by takeSnapshot and cleared after the first frame is delivered, so each snapshot request
     * is one-shot.
     */
    private boolean takingSnapshot;

    private SnapshotListener snapshotListener;

    private SurfaceTextureHelper surfaceHelper = null;

    private VideoCapturer capturer = null;

    private Bitmap muteImage = null;

    /**
     * Kept in 5..10 by setMuteImage and passed with the mute image to the video source.
     */
    private int muteImageQuality = 5;

    /**
     * Created by setVideoCapturer. enableVideo and enableVideoTrack use it to show or clear the
     * mute image, and releaseLocal disposes it.
     */
    private VideoSource videoSource;

    private VideoFrameProcessor videoProcessor;

    private VideoLogoProcessor logoProcessor;

    private FrameEncoder frameEncoder;

    private LocalVideoSink localVideoSink;

    /**
     * Sinks whose isPreview() is false go here, and preview sinks go into previewSinks. Each set
     * is registered with native as a single sink and keeps the returned handle, where 0 means not
     * registered.
     */
    private VideoSinkSet publishSinks = new VideoSinkSet(false);
    private VideoSinkSet previewSinks = new VideoSinkSet(true);
    private VideoSink snapshotSink;
    /**
     * Single-thread scheduler for reportRenderStats; non-null only between scheduleStatusReport
     * and cancelStatusReport.
     */
    private ScheduledExecutorService statusExecutor;
    private boolean reportingStatus;

    private int audioQuality;

    /**
     * Local stream: the native object is built from the config and its id is read back. The
     * observer and both sink sets are then registered, so renderers added later receive frames
     * without further setup.
     */
    VloudStreamImp(VloudStreamConfig config, String userId, String roomId) {
        this.nativePtr = nativeCreate(config);
        this.streamId = nativeGetStreamId();
        this.userId = userId;
        nativeCache(nativePtr);
        registerObserver();

        this.local = true;

        Map<String, String> clientContext = new HashMap<>();
        addVideoSinks(streamId); // 创建成功后默认添加 sink
        LogUtil.i("VloudStream", "VloudStreamImp ctor #local#, " + streamId);
    }

    /**
     * A remote stream, made by the engine when a member of the room publishes.
     */
    @CalledByNative
    VloudStreamImp(long nativePtr, String streamId, String userId) {
        this.nativePtr = nativePtr;
        this.streamId = streamId;
        this.userId = userId;
        // Same order as the local constructor: the handle is cached natively before the observer
        // and sinks are attached.
        nativeCache(nativePtr);
        registerObserver();
        this.local = false;
        addVideoSinks(streamId);
    }

    @Override
    public void setVideoEncoderRotation(Rotation rotationType) {
        checkNotDestroyed();
        // Maps 90 to 1, 180 to 2 and 270 to 3; any other value, including null, sends 0.
        int type = 0;
        if (rotationType == Rotation.KVIDEOROTATION_90) {
            type = 1;
        } else if (rotationType == Rotation.KVIDEOROTATION_180) {
            type = 2;
        } else if (rotationType == Rotation.KVIDEOROTATION_270) {
            type = 3;
        }
        nativeSetVideoEncoderRotation(type);
    }

    @Override
    public void setVideoEncoderMirror(EncoderMirror mirrorType) {
        checkNotDestroyed();
        // HORIZON_MIRROR maps to 1, VERTICAL_MIRROR to 2 and HORIZON_VERTICAL_MIRROR to 3; any
        // other value, including null, sends 0.
        int type = 0;
        if (mirrorType == EncoderMirror.HORIZON_MIRROR) {
            type = 1;
        } else if (mirrorType == EncoderMirror.VERTICAL_MIRROR) {
            type = 2;
        } else if (mirrorType == EncoderMirror.HORIZON_VERTICAL_MIRROR) {
            type = 3;
        }
        nativeSetVideoEncoderMirror(type);
    }

    /**
     * Keeps a renderer's resource name listing the streams that feed it, and leaves sinks that are
     * not SurfaceViewRenderer alone. Adding appends a bar and the stream id, so main becomes
     * main|s1.
     */
    private void updateResourceName(VideoSink sink, boolean addOrRemove) {
        if (sink instanceof SurfaceViewRenderer) {
            SurfaceViewRenderer renderer = (SurfaceViewRenderer) sink;
            if (addOrRemove) {
                renderer.setResourceName(renderer.getResourceName() + "|" + streamId);
            } else {
                // Splits on a bar plus the id only when that is followed by a bar or the end. With
                // id s1, main|s1|s10 splits into main and |s10, which rejoin as main|s10. Every
                // occurrence of the id is removed, and a longer id sharing the prefix is kept.
                String[] streams = renderer.getResourceName().split("\\|" + streamId + "(?=\\||$)");
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < streams.length; i++) {
                    builder.append(streams[i]);
                }
                renderer.setResourceName(builder.toString());
            }
        }
    }

    /**
     * Runs on the status executor every 2 seconds. It collects the render state of each
     * SurfaceViewRenderer in both sink sets into a JSON array, tagging each state with its
     * renderer's resource names split on the bar.
     */
    private void reportRenderStats() {
        if (!reportingStatus) { // 已经停止采集状态报告
            return;
        }
        JSONArray array = new JSONArray();
        // Any exception ends this pass with a warning; because it is caught here, later scheduled
        // passes still run.
        try {
            for (VideoSink sink : previewSinks.getSinks()) {
                if (sink instanceof SurfaceViewRenderer) {
                    SurfaceViewRenderer renderer = (SurfaceViewRenderer) sink;
                    EglRenderer.EglRenderState state = renderer.getRenderState();
                    if (state != null) {
                        state.setResourceNames(renderer.getResourceName().split("\\|"));
                        array.put(state.toJson());
                    }
                }
            }
            for (VideoSink sink : publishSinks.getSinks()) {
                if (sink instanceof SurfaceViewRenderer) {
                    SurfaceViewRenderer renderer = (SurfaceViewRenderer) sink;
                    EglRenderer.EglRenderState state = renderer.getRenderState();
                    if (state != null) {
                        state.setResourceNames(renderer.getResourceName().split("\\|"));
                        array.put(state.toJson());
                    }
                }
            }
        } catch (Exception e) {
            Log.w("VloudStream", "calculateRenderStats: " + e);
        }
        array.toString();
    }

    /**
     * The native-backed methods call this first. addObserver, the sink add and remove methods and
     * setters such as setMuteImage skip it, so they keep working after release.
     */
    private void checkNotDestroyed() {
        if (this.nativePtr == 0) {
            throw new IllegalStateException("nativeVloudStream had been destroyed");
        }
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        LogUtil.d("VloudStream", "finalize(): [] " + this);
    }

    /**
     * Local streams remove each sink object from AudioSinkManager, and remote streams remove each
     * stored native handle. With no sinks or a released handle this returns at once. If an
     * exception is thrown, the map is left uncleared.
     */
    private void clearAudioSinks() {
        if (audioSinks.size() == 0 || nativePtr == 0) return;
        try {
            LogUtil.d("VloudStream", "Clear audio sinks (" + audioSinks.size() + ") for " + streamId + ", state=" + state);
            if (isLocal()) {
                for (AudioSink audioSink : audioSinks.keySet()) {
                    AudioSinkManager.getInstance().removeAudioSink(audioSink);
                }
            } else {
                for (Long sink : audioSinks.values()) {
                    if (sink != null) {
                        nativeRemoveAudioSink(sink);
                    }
                }
            }
            audioSinks.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @CalledByNative
    long getNativeHandle() {
        return nativePtr;
    }

    /**
     * Native callback, also run by releaseNative. It drops all video and audio sinks and stops
     * render-stat reporting. An IllegalStateException is printed instead of being thrown back into
     * native code.
     */
    @CalledByNative
    private void clearAllSinks() {
        LogUtil.d("VloudStream", "clearSink called by native (" + userId + ", " + streamId + ")");
        try {
            clearVideoSinks();
            clearAudioSinks();
            cancelStatusReport();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unregisters both native sinks while the handle is live. Each stored handle is zeroed before
     * the native removal, so a later addVideoSinks registers a fresh one. The Java sink lists are
     * emptied even when the stream is already released.
     */
    private void clearVideoSinks() {
        if (nativePtr != 0) {
            try {
                long sink = publishSinks.getNativeSink();
                if (sink != 0) {
                    publishSinks.setNativeSink(0);
                    nativeRemoveVideoSink(sink);
                }
                sink = previewSinks.getNativeSink();
                if (sink != 0) {
                    previewSinks.setNativeSink(0);
                    nativeRemoveVideoSink(sink);
                }
            } catch (Exception e) {
                LogUtil.e("VloudStream", "Error when clearVideoSink: " + e.getMessage());
                e.printStackTrace();
            }
        }
        publishSinks.clearSinks();
        previewSinks.clearSinks();
    }

    public boolean isLocal() {
        return this.local;
    }

    @Override
    public void release() {
        checkNotDestroyed();
        JniCommon.nativeReleaseRef(nativePtr);
        nativePtr = 0;
    }

    /**
     * Registers the forwarding observer with native at most once. It also creates the frame
     * processor that setVideoCapturer later fills.
     */
    public void registerObserver() {
        if (observerHold != null) return;
        this.observerHold = nativeRegisterObserver(observers);
        videoProcessor = new VideoFrameProcessor();
    }

    @Override
    public void clearObservers() {
        observers.setObserver(null);
    }

    @Override
    public void enableAudio(boolean enable) {
        checkNotDestroyed();
        nativeEnableAudio(enable);
    }

    @Override
    public void enableAudioTrack(boolean enable) {
        checkNotDestroyed();
        nativeEnableAudioTrack(enable);
    }

    @Override
    public void enableVideo(boolean enable) {
        // 是否设置 mute image
        checkNotDestroyed();
        // When disabling while both a mute image and a video source exist, only the mute image is
        // shown and native video is not disabled. Every other case calls native and clears any
        // mute image.
        if (muteImage != null && videoSource != null && !enable) {
            videoSource.setVideoMuteImage(muteImage, muteImageQuality);
        } else {
            nativeEnableVideo(enable);
            if (videoSource != null) {
                videoSource.setVideoMuteImage(null, muteImageQuality);
            }
        }
    }

    @Override
    public void enableVideoTrack(boolean enable) {
        // muteImage 相关的处理
        checkNotDestroyed();
        // Same mute-image rule as enableVideo; otherwise the capture preview is started or stopped
        // along with the native track.
        if (muteImage != null && videoSource != null && !enable) {
            videoSource.setVideoMuteImage(muteImage, muteImageQuality);
        } else {
            if (enable) {
                startPreview();
            } else {
                stopPreview();
            }
            nativeEnableVideoTrack(enable);
            if (videoSource != null) {
                videoSource.setVideoMuteImage(null, muteImageQuality);
            }
        }
    }

    @Override
    public VloudStreamConfig getConfig() {
        checkNotDestroyed();
        return nativeGetConfig();
    }

    @Override
    public int getRecordVolume() {
        checkNotDestroyed();
        return nativeGetRecordVolume();
    }

    @Override
    public String getStreamId() {
        return this.streamId;
    }

    @Override
    public String getUserId() {
        return this.userId;
    }

    @Override
    public boolean hasAudio() {
        checkNotDestroyed();
        return nativeHasAudio();
    }

    @Override
    public boolean isAudioEnabled() {
        checkNotDestroyed();
        return nativeIsAudioEnable();
    }

    @Override
    public void startPreview() {
        checkNotDestroyed();
        VloudStreamConfig config = getConfig();
        if (config == null) return;
        if (!config.getVideoInfos().isEmpty()) {
            VloudStreamConfig.VideoInfo info = config.getVideoInfos().get(config.getVideoInfos().size() - 1);
            if (capturer != null) {
                capturer.startCapture(info.getWidth(), info.getHeight(), config.getFps() + 5);
                nativePreview();
            }
            if (videoSource != null) {
                videoSource.adaptOutputFormat(info.getWidth(), info.getHeight(), config.getFps());
            }
        }
        // Re-registers any native sink set whose handle was zeroed, for example after
        // removeRenderers.
        addVideoSinks(streamId);
    }

    @Override
    public void publish() {
        Logging.report(Logging.Severity.LS_INFO, "VloudRTC", "publish");
        checkNotDestroyed();
        startPreview();
        nativePublish();
    }

    @Override
    public void addObserver(VloudStreamObserver observer) {
        observers.setObserver(observer);
    }

    @Override
    public void releaseLocal() {
        LogUtil.i("VloudStream", "Release local VloudStream(" + streamId + ") start");
        cancelStatusReport();
        // stopStatus and stopAudioLevel need a live handle, so calling releaseLocal after
        // release() throws before any Java resource is freed.
        stopStatus();
        stopAudioLevel();
        if (logoProcessor != null) {
            logoProcessor.release();
            logoProcessor = null;
        }
        // The local sink is also taken out of the client's sink manager, which received it in
        // setVideoCapturer.
        if (localVideoSink != null) {
            localVideoSink.release();
            VloudClient.getVideoSinkManager().removeLocalSink(localVideoSink);
            localVideoSink = null;
        }
        if (videoProcessor != null) {
            videoProcessor.release();
            videoProcessor = null;
        }
        if (snapshotListener != null) {
            snapshotListener = null;
        }
        if (snapshotSink != null) {
            removeVideoSink(snapshotSink);
            snapshotSink = null;
        }

        // The capturer is stopped and disposed before the video source and surface helper it
        // feeds.
        disposeCapturer();
        if (videoSource != null) {
            videoSource.dispose();
            videoSource = null;
        }
        if (surfaceHelper != null) {
            surfaceHelper.dispose();
        }

        // The native release comes last; an IllegalStateException there is printed, and the
        // teardown still logs its end.
        try {
            releaseNative();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        LogUtil.i("VloudStream", "Release local VloudStream(" + streamId + ") end");
    }

    @Override
    public void removeLogo(String logoId) {
        checkNotDestroyed();
        nativeRemoveLogo(logoId);
    }

    @Override
    public void removeVideoSink(VideoSink videoSink) {
        if (videoSink == null) {
            throw new IllegalArgumentException("The VideoSink is not allowed to be null for remove");
        }
        updateResourceName(videoSink, false);
        if (videoSink.isPreview()) {
            previewSinks.removeSink(videoSink);
        } else {
            publishSinks.removeSink(videoSink);
        }
    }

    @Override
    public boolean sendSeiMessage(byte[] data, int len) {
        checkNotDestroyed();

        return nativeSendSEIMsg(data, len);
    }

    @Override
    public void setFrameEncoder(FrameEncoder jpegEncoder) {
        this.frameEncoder = jpegEncoder;
        if (localVideoSink != null) {
            localVideoSink.setFrameEncoder(jpegEncoder);
        }
    }

    @Override
    public void setMuteImage(Bitmap image, int quality) {
        if (quality < 5) quality = 5;
        if (quality > 10) quality = 10;
        this.muteImageQuality = quality;
        this.muteImage = image;
    }

    @Override
    public void setRecordVolume(int volume) {
        checkNotDestroyed();
        nativeSetRecordVolume(volume);
    }

    @Override
    public void setVideoCapturer(VideoCapturer videoCapturer, int orientationMode) {
        this.capturer = videoCapturer;
        long videoSourcePtr = nativeCreateVideoSource(/*isScreenCast=*/false);
        videoSource = new VideoSource(videoSourcePtr);
        videoSource.setOrientationMode(orientationMode);
        String threadName = "CaptureThread";
        surfaceHelper = SurfaceTextureHelper.create(threadName, VloudClient.getRootEglBase().getEglBaseContext());
        videoSource.setVideoProcessor(videoProcessor);

        logoProcessor = new VideoLogoProcessor(videoSourcePtr);
        if (surfaceHelper != null) {
            localVideoSink = new LocalVideoSink(surfaceHelper.getHandler());
            VloudClient.getVideoSinkManager().setCaptureHandler(surfaceHelper.getHandler());
        }
        VloudClient.getVideoSinkManager().addLocalSink(localVideoSink);
        VloudClient.getVideoSinkManager().setFrameListener(localVideoSink.getFrameListener());
        if (frameEncoder != null) {
            localVideoSink.setFrameEncoder(frameEncoder);
        }
        videoProcessor.addProcessor(localVideoSink);
        videoProcessor.addProcessor(logoProcessor);

        videoCapturer.initialize(surfaceHelper, ContextUtils.getApplicationContext(), videoSource.getCapturerObserver());
        checkNotDestroyed();
        nativeSetVideoSource(videoSourcePtr);
    }

    @Override
    public void setVolume(double volume) {
        checkNotDestroyed();
        nativeSetVolume(volume);
    }

    @Override
    public void startAudioLevel(int interval) {
        checkNotDestroyed();
        nativeStartGetAudioLevel(interval);
    }

    @Override
    public void startLocalAudio(int interval) {
        checkNotDestroyed();
        nativeStartLocalAudio(interval);
    }

    @Override
    public void startReportStatus() {
        Log.i("VloudStream", "qw123---startReportStatus: ");
        scheduleStatusReport();
        checkNotDestroyed();
        nativeStartGetStatus();
    }

    @Override
    public void stopAudioLevel() {
        checkNotDestroyed();
        nativeStopGetAudioLevel();
    }

    @Override
    public void stopStatus() {
        checkNotDestroyed();
        nativeStopGetStatus();
    }

    @Override
    public void subscribe() {
        Logging.report(Logging.Severity.LS_INFO, "VloudRTC", "subscribe " + streamId);
        checkNotDestroyed();
        nativeSubscribe();
    }

    @Override
    public void takeSnapshot(SnapshotListener listener) {
        LogUtil.d("VloudStream", "takeSnapshot, current listener: " + listener + "last listener: " + snapshotListener);
        snapshotListener = listener;
        takingSnapshot = true;
        if (snapshotSink == null) {
            snapshotSink = new VideoSink() {
                @Override
                public void onFrame(VideoFrame frame) {
                    if (!takingSnapshot || snapshotListener == null) return;
                    byte[] data = FrameJpegEncoder.encode(frame, 100);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                    snapshotListener.onSnapshot(bitmap);
                    LogUtil.d("VloudStream", "takeSnapshot.onResult, snapshotListener: " + snapshotListener);
                    takingSnapshot = false;
                }

                @Override
                public boolean isPreview() {
                    // Returning true routes the snapshot sink into previewSinks.
                    return true;
                }
            };
            addVideoSink(snapshotSink);
        } else {
            LogUtil.e("VloudStream", "videoSinkForSnapshot is not null");
        }
    }

    @Override
    public void toggleVideoStream(int streamType) {
        checkNotDestroyed();
        nativeToggleVideoStream(streamType);
    }

    @Override
    public void stopPreview() {
        checkNotDestroyed();
        try {
            if (capturer != null) {
                capturer.stopCapture();
                nativeUnPreview();
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            e.printStackTrace();
        }
    }

    @Override
    public void unpublish() {
        Logging.report(Logging.Severity.LS_INFO, "VloudRTC", "unpublish");
        checkNotDestroyed();
        stopPreview();
        nativeUnPublish(true);
    }

    @Override
    public void unpublishWithFlag(boolean stopPreview) {
        checkNotDestroyed();
        if (stopPreview) {
            stopPreview();
        }
        // The same flag decides both whether the preview stops and whether native clears its
        // sinks.
        nativeUnPublish(stopPreview);
    }

    @Override
    public void unsubscribe() {
        Logging.report(Logging.Severity.LS_INFO, "VloudRTC", "unsubscribe " + streamId);
        checkNotDestroyed();
        if (snapshotSink != null) {
            try {
                removeVideoSink(snapshotSink);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            snapshotSink = null;
        }
        nativeUnSubscribe();
    }

    @Override
    public void setAudioQuality(int quality) {
        this.audioQuality = quality;
    }

    @Override
    public void setAudioGain(int gain) {
        setRecordVolume(gain);
    }

    @Override
    public void disposeCapturer() {
        if (capturer != null) {
            try {
                capturer.stopCapture();
            } catch (InterruptedException e) {
                e.printStackTrace();
                Thread.currentThread().interrupt();
            }
            capturer.dispose();
            capturer = null;
        }
    }

    @Override
    public void stopPlayout() {
        setVolume(0);
    }

    @Override
    public void removeRenderers() {
        clearVideoSinks();
    }

    @Override
    public void setActive(boolean active) {
        enableAudioTrack(active);
        enableVideoTrack(active);
    }

    /**
     * Copies the bitmap's pixels into a byte array sized by getByteCount and passes them to native
     * with the bitmap size, the display size and alpha scaled to 0..255. The cast is to a signed
     * byte: alpha 0.5 gives 127, and alpha 1.0 gives 255, which Java stores as -1. logoProcessor,
     * when present, is prepared before the native call.
     */
    public void addImageLogoInternal(@NonNull String logoId, @NonNull Bitmap imageLogo, int bottom_left, int padding_right, int display_width, int display_height, double alpha) {
        checkNotDestroyed();
        if (logoProcessor != null) {
            logoProcessor.prepareLogo();
        }
        ByteBuffer buffer = ByteBuffer.allocate(imageLogo.getByteCount());
        imageLogo.copyPixelsToBuffer(buffer);
        byte[] data = buffer.array();

        nativeAddImageLogo(logoId
                , data
                , bottom_left
                , padding_right
                , imageLogo.getWidth()
                , imageLogo.getHeight()
                , display_width
                , display_height
                , (byte) (255 * alpha)
        );
    }

    @Override
    public void addImageLogo(@NonNull String logoId, @NonNull Bitmap imageLogo, int bottom_left, int padding_right, double alpha) {
        addImageLogoInternal(logoId, imageLogo, bottom_left, padding_right, imageLogo.getWidth(), imageLogo.getHeight(), alpha);
    }

    private native void nativeAddImageLogo(String logoId, byte[] data, int width, int height, int imgDataWidth, int imgDataHeight, int display_width, int display_height, byte alpha);


    private native void nativeAddTextLogo(String logoId, String text, String color, int fontSize, int bottom_left, int padding_right, int maxWidth, byte alpha);

    @Override
    public void addVideoSink(VideoSink videoSink) {
        if (videoSink == null) {
            throw new IllegalArgumentException("The VideoSink is not allowed to be null for add");
        }
        updateResourceName(videoSink, true);
        if (videoSink.isPreview()) {
            previewSinks.addSink(videoSink);
        } else {
            publishSinks.addSink(videoSink);
        }
    }

    /**
     * Tags both sets with the stream id and registers a set with native only when its handle is 0,
     * so repeated calls do not register a set twice. A failure is logged, and the set that failed
     * stays unregistered.
     */
    private void addVideoSinks(String streamId) {
        publishSinks.setStreamId(streamId);
        previewSinks.setStreamId(streamId);
        try {
            if (publishSinks.getNativeSink() == 0) {
                long stream = nativeAddVideoSink(publishSinks);
                publishSinks.setNativeSink(stream);
            }
            if (previewSinks.getNativeSink() == 0) {
                long stream = nativeAddVideoSink(previewSinks);
                previewSinks.setNativeSink(stream);
            }
        } catch (Exception e) {
            LogUtil.e("VloudStream", "Fatal error: cannot add video sink when construct VloudStream");
            e.printStackTrace();
        }
    }

    /**
     * Unregisters the observer and releases each native reference taken at registration. Sinks are
     * cleared while the handle is still live, because the sink helpers skip native removal once it
     * is 0. The native stream is released, and only then is the handle zeroed.
     */
    private void releaseNative() {
        checkNotDestroyed();
        nativeUnRegisterObserver();

        for (long o : observerHold.nativeRefs) {
            JniCommon.nativeReleaseRef(o);
        }

        clearAllSinks();
        nativeRelease();
        clearNativeHandle();
    }

    private void clearNativeHandle() {
        nativePtr = 0;
    }

    /**
     * Replaces any running reporter with a fresh single-thread scheduler that runs
     * reportRenderStats at once and then every 2000 ms.
     */
    private void scheduleStatusReport() {
        cancelStatusReport();
        // cancelStatusReport always leaves the executor null, so this branch always runs and turns
        // reporting back on.
        if (statusExecutor == null) {
            statusExecutor = Executors.newScheduledThreadPool(1);
            reportingStatus = true;
        }
        statusExecutor.scheduleAtFixedRate(() -> {
            reportRenderStats();
        }, 0, 2000, TimeUnit.MILLISECONDS);
    }

    private void cancelStatusReport() {
        // shutdown stops later periodic runs without interrupting one in progress, and clearing
        // reportingStatus makes a run that starts late return early.
        if (statusExecutor != null) {
            statusExecutor.shutdown();
            statusExecutor = null;
        }
        reportingStatus = false;
    }

    private native long nativeAddAudioSink(AudioSink audioSink);

    private native long nativeAddVideoSink(VideoSink videoSink);

    private native void nativeCache(long streamPtr);

    private static native long nativeCreate(VloudStreamConfig config);

    private static native long nativeCreateVideoSource(boolean isScreenCast);

    private native void nativeEnableAudio(boolean enable);

    private native void nativeEnableAudioTrack(boolean enable);

    private native void nativeEnableVideo(boolean enable);

    private native void nativeEnableVideoTrack(boolean enable);

    private native String nativeGetBridgeUrl();

    private native VloudStreamConfig nativeGetConfig();

    private native int nativeGetRecordVolume();

    private native String nativeGetRoomId();

    private native String nativeGetStreamId();

    private native String nativeGetUserId();

    private native boolean nativeHasAudio();

    private native boolean nativeHasVideo();

    private native boolean nativeIsAudioEnable();

    private native boolean nativeIsLocal();

    private native boolean nativeIsVideoEnable();

    private native void nativePreview();

    private native void nativePublish();

    private native NativeObserverHold nativeRegisterObserver(VloudStreamObserver observer);

    private native Map nativeRelationalMap();

    private native void nativeRelease();

    private native void nativeRemoveAudioSink(long audioSink);

    private native void nativeRemoveLogo(String logoId);

    private native void nativeRemoveVideoSink(long videoSink);

    private native void nativeReplaceAudioTrack(boolean isInternal);

    private native void nativeReplaceVideoTrack(long videoTrackPtr);

    private native void nativeRequestKeyframe();

    private native boolean nativeSendSEIMsg(byte[] data, int len);

    private native void nativeSetConfig(VloudStreamConfig config);

    private native void nativeSetRecordVolume(int volume);

    private native void nativeSetVideoEncoderMirror(int mirrorType);

    private native void nativeSetVideoEncoderRotation(int rotationType);

    private native void nativeSetVideoSource(long videoTrackPtr);


    private native void nativeSetVolume(double volume);

    private native void nativeStartBridge(String bridgeUrl, int role, int width);

    private native void nativeStartGetAudioLevel(int interval);

    private native void nativeStartGetStatus();

    private native void nativeStartLocalAudio(int interval);

    private native void nativeStopBridge();

    private native void nativeStopGetAudioLevel();

    private native void nativeStopGetStatus();

    private native void nativeSubscribe();

    private native void nativeToggleVideoStream(int streamType);

    private native void nativeUnPreview();

    private native void nativeUnPublish(boolean clearSink);

    private native void nativeUnRegisterObserver();

    private native void nativeUnSetVideoCapture();

    private native void nativeUnSubscribe();

    /**
     * Ordinals must match the native indices shown in the comments; reordering or inserting a
     * constant changes what fromNativeIndex returns.
     */
    public enum StreamState {
        CLOSE,          // 0
        PREVIEW,        // 1
        PUBLISH,        // 2
        SUBSCRIBE,      // 3
        STREAM_ADDED,   // 4
        STREAM_REMOVED,  // 5
        UN_SUBSCRIBE,   // 6
        UN_PUBLISH,     // 7
        UN_PREVIEW;     // 8

        @CalledByNative("StreamState")
        static StreamState fromNativeIndex(int i) {
            StreamState[] values = values();
            return values[i];
        }
    }

    /**
     * Mapped from native by ordinal like StreamState, so declaration order fixes each index, from
     * INITED at 0 to CLOSED at 5.
     */
    public enum ConnectionState {
        INITED,
        CONNECTING,
        FAILED,
        DISCONNECTED,
        CONNECTED,
        CLOSED;

        @CalledByNative("ConnectionState")
        static ConnectionState fromNativeIndex(int i) {
            ConnectionState[] values = values();
            return values[i];
        }

    }
}
