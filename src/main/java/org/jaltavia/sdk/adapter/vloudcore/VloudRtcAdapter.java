/*
 * Bridges the engine's BRTC-style public API onto VloudClient and VloudStream. Most public calls
 * post their work to one worker handler, where local streams (in LocalStreamManager) and remote
 * streams (in remoteStreams, one VloudStreamRegistry of typed wrappers per remote user) are
 * created, published, subscribed, muted and released. The client and stream observers turn native
 * events into listener callbacks, posting to the worker handler first whenever they touch stream
 * state. joinRoom has to run before local preview or publishing, because it creates localStreams
 * and the main stream id; leaveRoom and destroy tear down remote streams, then local ones, on the
 * worker thread. A separate stats thread drains per-stream figures gathered under statsLock every
 * two seconds, and screen sharing is driven by numbered messages on its own handler thread.
 */
package org.jaltavia.sdk.adapter.vloudcore;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.annotation.RequiresApi;

import com.baijiayun.HardwareVideoEncoderFactory;
import com.baijiayun.Loggable;
import com.baijiayun.Logging;
import com.baijiayun.ScreenCapturerAndroid;
import com.baijiayun.Size;
import com.baijiayun.ThreadUtils;
import com.baijiayun.VideoCapturer;
import com.baijiayun.audio.JavaAudioDeviceModule;
import com.baijiayun.utils.LogUtil;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.jaltavia.core.AudioMode;
import org.jaltavia.core.AudioQuality;
import org.jaltavia.core.BRTCListener;
import org.jaltavia.core.ConnectionState;
import org.jaltavia.core.FillMode;
import org.jaltavia.core.GSensorMode;
import org.jaltavia.core.LogLevel;
import org.jaltavia.core.MirrorType;
import org.jaltavia.core.RtcParams;
import org.jaltavia.core.StreamParam;
import org.jaltavia.core.UserRole;
import org.jaltavia.core.VideoQosPreference;
import org.jaltavia.core.VideoRotation;
import org.jaltavia.core.VideoStreamType;
import org.jaltavia.core.VideoView;
import org.jaltavia.core.VolumeType;
import org.jaltavia.config.AudioConfig;
import org.jaltavia.config.VideoConfig;
import org.jaltavia.config.VideoViewHolder;
import org.jaltavia.stats.Statistics;
import org.jaltavia.stats.StreamInfo;
import org.jaltavia.sdk.adapter.BRTCAdaptCanvas;
import org.jaltavia.sdk.adapter.BaseRtcAdapter;
import org.jaltavia.sdk.adapter.EngineConfig;
import org.jaltavia.sdk.adapter.MirrorMode;
import org.jaltavia.sdk.adapter.ScreenCaptureCallback;
import org.jaltavia.sdk.adapter.threads.DisplayUtils;
import org.jaltavia.sdk.adapter.threads.ThreadManager;
import org.jaltavia.sdk.utils.LogHelper;
import org.jaltavia.webrtc.sdk.BeautyProcessor;
import org.jaltavia.webrtc.sdk.VloudClient;
import org.jaltavia.webrtc.sdk.VloudClientObserver;
import org.jaltavia.webrtc.sdk.VloudDevice;
import org.jaltavia.webrtc.sdk.VloudStream;
import org.jaltavia.webrtc.sdk.VloudStreamObserver;
import org.jaltavia.webrtc.sdk.bean.JoinConfig;
import org.jaltavia.webrtc.sdk.bean.VloudStreamConfig;
import org.jaltavia.webrtc.sdk.utils.DeviceInfo;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instances come only from createEngine, so initEngine always runs straight after the constructor
 * has applied the config's extParams. Setup that depends on those parameters, such as native
 * logging, relies on this order.
 */
public class VloudRtcAdapter extends BaseRtcAdapter {
    /**
     * Assigned once in initEngine and never reassigned. Room, publish and audio calls go through
     * it from both the worker thread and caller threads.
     */
    private VloudClient client;
    /**
     * Keyed by remote user id, not stream id. Each registry holds that user's camera and screen
     * wrappers. Entries are added in onStreamPublished and removed in onUserLeft, both on the
     * worker handler. The concurrent map lets caller threads, for example handleSpecialCommand,
     * read it while the worker changes it.
     */
    private final Map<String, VloudStreamRegistry> remoteStreams = new ConcurrentHashMap<>();
    /**
     * Null until joinRoom's worker task creates it, and set back to null by leaveRoom and destroy.
     * That is why nearly every posted task checks it before use.
     */
    private LocalStreamManager localStreams;
    /**
     * Read only by setupNativeLogging during initEngine. The native_log enable flag therefore
     * takes effect only when it arrives through the constructor's extParams, not through a later
     * setExtParams call.
     */
    private boolean nativeLogEnabled;
    /**
     * When true, verbose native upload-stats messages go straight to logcat and skip the level and
     * prefix filters in setupNativeLogging.
     */
    private boolean verboseUploadLogEnabled;
    /**
     * Threshold for the injected native logger, checked with LogHelper.shouldLog. setLogLevel does
     * not change it; only the native_log level key in setExtParams does.
     */
    private LogLevel logLevel = LogLevel.BRTCLogLevelInfo;
    /**
     * Thread behind statsHandler. It is created by the first joinRoom that finds it null;
     * stopEngineThread quits it and clears it so the next join starts a fresh one.
     */
    private HandlerThread engineThread;
    /**
     * One observer instance is shared by every local and remote stream. Stream ids that begin with
     * "screen" mark screen streams; local screen ids are built as "screen-" plus a UUID.
     */
    private VloudStreamObserver streamObserver = new VloudStreamObserver() {
        // Posted to handler like onStreamPublished, so a change is reported after the state that task reads.
        @Override
        public void onAudioEnabled(VloudStream stream, boolean enabled) {
            if (handler != null) handler.post(() -> getEventListener().onUserAudioAvailable(stream.getUserId(), enabled));
        }

        @Override
        public void onVideoEnabled(VloudStream stream, boolean enabled) {
            if (handler != null) handler.post(() -> {
                // A screen stream's enable change is reported as sub-stream availability, and any
                // other stream's change as camera video availability.
                if (stream.getStreamId().startsWith("screen")) {
                    getEventListener().onUserSubStreamAvailable(stream.getUserId(), enabled);
                } else {
                    getEventListener().onUserVideoAvailable(stream.getUserId(), enabled);
                }
            });
        }

        @Override
        public void onSeiMessage(VloudStream stream, byte[] data) {
            // Unlike the enable callbacks, SEI data is forwarded on the calling thread without
            // going through the worker handler.
            getEventListener().onRecvSEIMsg(stream.getUserId(), data);
        }

        @Override
        public void onStats(VloudStream stream, int width, int height, int frameRate, int videoBitrateKbps) {
            // Only Sub and Big are told apart here, so a small-layer camera stream is reported
            // with the Big ordinal.
            int type = (stream.getStreamId().startsWith("screen") ? VideoStreamType.BRTCVideoStreamTypeSub
                    : VideoStreamType.BRTCVideoStreamTypeBig).ordinal();
            // statsLock guards the lists that reportStatistics copies and clears on the stats
            // thread. Each callback appends one entry, so a stream that reports twice within one
            // interval shows up twice in the next snapshot.
            synchronized (statsLock) {
                // A stream is treated as local when its user id matches the userId stored by
                // joinRoom; every other stream is recorded as remote with its user id.
                if (stream.getUserId().equals(userId)) {
                    Statistics.LocalStatistics local = new Statistics.LocalStatistics();
                    local.width = width;
                    local.height = height;
                    local.frameRate = frameRate;
                    local.videoBitrate = videoBitrateKbps;
                    local.streamType = type;
                    statsReport.localStats.add(local);
                } else {
                    Statistics.RemoteStatistics remote = new Statistics.RemoteStatistics();
                    remote.userId = stream.getUserId();
                    remote.width = width;
                    remote.height = height;
                    remote.frameRate = frameRate;
                    remote.videoBitrate = videoBitrateKbps;
                    remote.streamType = type;
                    statsReport.remoteStats.add(remote);
                }
            }
        }
    };
    private boolean allRemoteVideoMuted;
    private boolean allRemoteAudioMuted;
    private boolean speakerphoneOn;
    private VideoConfig smallStreamConfig;
    private VideoConfig videoEncoderConfig = new VideoConfig();
    private VideoConfig screenEncoderConfig = new VideoConfig();
    private AudioConfig audioProcessConfig = new AudioConfig();
    private BRTCScreenCapture screenCapture;
    private VloudClientObserver clientObserver = new VloudClientObserver() {
        @Override
        public void onJoinRoomSuccess(long elapsedMs) {
            // Room-level events such as this one go to the listener directly on the observer's
            // thread, with no hop to the worker handler.
            getEventListener().onEnterRoom(elapsedMs);
        }

        @Override
        public void onLeaveRoom(int reason) {
            getEventListener().onExitRoom(reason);
        }

        @Override
        public void onUserJoined(String uid) {
            getEventListener().onRemoteUserEnterRoom(uid);
        }

        @Override
        public void onUserLeft(String uid, int reason) {
            // Removal runs on the worker handler, so it follows any onStreamPublished task already
            // queued for this user. The listener, though, hears of the leave at once, possibly
            // before the registry is released.
            if (handler != null) handler.post(() -> {
                VloudStreamRegistry registry = remoteStreams.remove(uid);
                if (registry != null) registry.release();
            });
            getEventListener().onRemoteUserLeaveRoom(uid, reason);
        }

        @Override
        public void onStreamPublished(VloudStream stream) {
            // The registry is created lazily on a user's first published stream. Screen streams
            // always report availability true; camera streams need the stream to both carry and
            // enable a track. E.g. hasVideo true with isVideoEnable false reports video
            // unavailable.
            if (handler != null) handler.post(() -> {
                boolean screen = stream.getStreamId().startsWith("screen");
                VideoStreamType type = screen ? VideoStreamType.BRTCVideoStreamTypeSub : VideoStreamType.BRTCVideoStreamTypeBig;
                VloudStreamRegistry registry = remoteStreams.get(stream.getUserId());
                if (registry == null) {
                    registry = new VloudStreamRegistry(stream.getUserId());
                    remoteStreams.put(stream.getUserId(), registry);
                }
                registry.addStream(stream.getUserId(), stream.getStreamId(), type);
                VloudStreamWrapper wrapper = registry.getStream(type);
                wrapper.setVloudStream(stream);
                stream.addObserver(streamObserver);
                VloudStreamConfig config = stream.getConfig();
                wrapper.setHasAudio(config.hasAudio());
                wrapper.setHasVideo(config.hasVideo());
                if (screen) {
                    getEventListener().onUserSubStreamAvailable(stream.getUserId(), true);
                } else {
                    getEventListener().onUserVideoAvailable(stream.getUserId(), config.hasVideo() && config.isVideoEnable());
                    getEventListener().onUserAudioAvailable(stream.getUserId(), config.hasAudio() && config.isAudioEnable());
                    // An unmute through muteRemoteAudioStream also subscribes an unsubscribed
                    // wrapper. So in auto-receive mode a newly published camera stream gets
                    // subscribed here, unless all remote audio is muted.
                    if (isAutoRecvMode() && !allRemoteAudioMuted) muteRemoteAudioStream(wrapper, false);
                }
            });
        }

        @Override
        public void onStreamUnpublished(VloudStream stream) {
            // The wrapper is found by scanning the user's registry for a matching stream id. An
            // unknown user or stream ends the task without any callback.
            if (handler != null) handler.post(() -> {
                VloudStreamRegistry registry = remoteStreams.get(stream.getUserId());
                VloudStreamWrapper wrapper = null;
                // A missing registry is swapped for an empty list, so the loop does nothing and
                // the null check below returns.
                for (VloudStreamWrapper w : registry == null ? new java.util.ArrayList<VloudStreamWrapper>() : registry.getStreams()) {
                    if (w.getStreamId().equals(stream.getStreamId())) wrapper = w;
                }
                if (wrapper == null) return;
                // Unsubscribing comes before removal, while the wrapper still holds its native
                // stream, so stats reporting and renderers are stopped on that stream.
                if (wrapper.isSubscribed()) unsubscribeRemoteStream(wrapper);
                registry.removeStream(wrapper);
                if (wrapper.isSubStream()) {
                    getEventListener().onUserSubStreamAvailable(stream.getUserId(), false);
                } else {
                    getEventListener().onUserVideoAvailable(stream.getUserId(), false);
                    getEventListener().onUserAudioAvailable(stream.getUserId(), false);
                }
            });
        }

        @Override
        public void onCustomMessage(String uid, int cmdId, int seq, String message) {
            // getBytes uses the platform default charset, which mirrors new String(data) in
            // sendCustomCmdMsg.
            getEventListener().onRecvCustomCmdMsg(uid, cmdId, seq, message.getBytes());
        }

        @Override
        public void onStats(int rtt, int upLoss, int downLoss, long sendBytes, long receiveBytes) {
            // Network-wide figures are overwritten, not accumulated. Only the latest values before
            // each report reach the snapshot.
            synchronized (statsLock) {
                statsReport.rtt = rtt;
                statsReport.upLoss = upLoss;
                statsReport.downLoss = downLoss;
                statsReport.sendBytes = sendBytes;
                statsReport.receiveBytes = receiveBytes;
            }
        }
    };
    private boolean watermarkShown;
    /**
     * Applied only to the small-stream config in createLocalStream. The codec_name key in
     * setExtParams sets it: 0 gives H264 and 1 gives VP8.
     */
    private VideoConfig.VideoCodec videoCodec = VideoConfig.VideoCodec.H264;//默认h264编码
    private ScreenCaptureCallback callbackWrapper;
    private Bitmap watermarkBitmap;
    /**
     * Restored into every newly created local stream through setMuteImage together with
     * watermarkBitmap, so a recreated stream keeps the last image set by setLocalVideoImage.
     */
    private int watermarkOpacity = 5;
    private String customInfo;
    private String cameraEnumType;
    private boolean cameraToTexture;
    /**
     * Passed to setEnabled on both the adapter canvas and each new renderer in setupRenderCanvas.
     */
    private boolean debugViewBackColor;
    private JoinConfig joinConfig;
    private CameraCaptureWrapper cameraCapture;
    private ScreenCapturerAndroid screenCapturer;
    /**
     * Decides whether togglePublishStream only deactivates the local stream (anchor) or releases
     * it fully (audience). It also stops audiences from unmuting local audio or video.
     */
    private UserRole clientRole = UserRole.BRTCRoleAnchor;
    private VideoQosPreference qosPreference = VideoQosPreference.BRTCVideoQosPreferenceSmooth;
    private AudioQuality audioQuality = AudioQuality.BRTCAudioQualityDefault;
    /**
     * setupNativeLogging drops any native message that begins with one of these prefixes, after
     * level filtering and before formatting.
     */
    private final String[] nativeLogIgnorePrefixes = new String[]{
            "turn_port",
            "p2p_transport",
            "",
            "channel",
            "basic_port_allocator",
            "acm_receiver",
            "remote_ntp_time_estimator",
            "audio_device_buffer",
            "video_render_frames",
            "render_delay_buffer",
    };
    /**
     * Set as the frame encoder on each local stream created. setLocalVideoProcessListener changes
     * this object's callback instead of replacing the object.
     */
    private final VideoFrameProcessor videoSinkHolder = new VideoFrameProcessor();
    /**
     * startLocalPreview enables it; stopCameraCapture and startScreenCapture disable it. Its
     * rotation reports are acted on only while the gravity sensor mode is not disabled.
     */
    private DisplayOrientationDetector orientationDetector;
    /**
     * Last rotation accepted by setVideoEncoderRotation. createLocalStream reapplies it to each
     * new local stream.
     */
    private VideoRotation videoRotation = VideoRotation.BRTCVideoRotation_0;
    private GSensorMode gravitySensorMode = GSensorMode.BRTC_GSENSOR_MODE_DISABLE;

    /**
     * Reports camera events to the listener. Freezes and errors also schedule preview restarts,
     * each bounded by its own retry counter.
     */
    private final CameraCaptureWrapper.CaptureListener cameraCallback = new CameraCaptureWrapper.CaptureListener() {
        @Override
        public void onCameraClosed() {
            LogUtil.w("", "Camera closed");
        }

        @Override
        public void onCameraFreezed(String reason) {
            LogUtil.w("", "Camera frozen:" + reason);
            if (handler != null) {
                // Each freeze schedules a preview reset 2 s later, at most 10 times, until
                // onFirstFrameAvailable clears the counter. The check runs inside the delayed
                // task, so a leave in the meantime (localStreams null) cancels the retry.
                handler.postDelayed(() -> {
                    if (cameraFreezeRetries < 10 && localStreams != null) {
                        cameraFreezeRetries++;
                        resetCameraPreview();
                    }
                }, 2000L);
            }
            // The freeze error goes to the listener every time, even when no more retries remain.
            getEventListener().onError(-1324, reason, null);
        }


        @Override
        public void onCameraDisconnected() {
            LogUtil.w("", "Camera disconnected");
            reportErrorCode(-1325);
        }

        @Override
        public void onCameraError(String errorDescription) {
            LogUtil.e("", "Camera error: " + errorDescription);
            if (handler != null) {
                // Same 2 s, at most-10 retry as for freezes, but without the localStreams check.
                // resetCameraPreview itself returns when no local stream exists.
                handler.postDelayed(() -> {
                    if (cameraErrorRetries < 10) {
                        cameraErrorRetries++;
                        resetCameraPreview();
                    }
                }, 2000L);
            }
            notifyError(-1301, errorDescription);
        }

        @Override
        public void onCameraSwitchDone(boolean isFrontCamera) {
            if (handler != null) {
                handler.post(() -> {
                    if (localStreams != null) {
                        // Once the switch completes, the main wrapper's existing mirror mode is
                        // reapplied with true as the second argument; setLocalViewMirror passes
                        // false for the same parameter.
                        localStreams.getMainStreamWrapper().setMirrorMode(localStreams.getMainStreamWrapper().getMirrorMode(), true);
                    }
                });
            }
        }

        @Override
        public void onCameraSwitchError(String error) {
            LogUtil.e("", "Camera switch error: " + error);
            notifyError(-1316, error);
        }

        @Override
        public void onFirstFrameAvailable() {
            LogUtil.i("", "The first camera frame available");
            // A delivered frame counts as recovery, so both retry budgets start again at 10 for
            // the next failure.
            cameraErrorRetries = 0;
            cameraFreezeRetries = 0;
        }
    };
    /**
     * Retry counters for camera freezes and errors. They are changed only on the worker handler
     * and cleared by the first-frame callback.
     */
    private int cameraFreezeRetries;
    private int cameraErrorRetries;

    /**
     * Turns the device rotation reported by orientationDetector into an encoder rotation, taking
     * into account whether capture orientation is fixed, the display's default direction and the
     * camera facing. It writes to the stream directly and leaves videoRotation untouched.
     */
    private void updateVideoRotation(VideoRotation rotation) {
        if(localStreams == null || localStreams.getVloudStream(VideoStreamType.BRTCVideoStreamTypeBig) == null) {
            return;
        }
        int degree = 0;
        boolean isFrontCamera = isFrontCamera();
        boolean isFixedVideoCaptureOrientation = DisplayUtils.isFixedCaptureOrientation(context);
        int defaultDirection = DisplayUtils.getDefaultDirection(context);
        // Traced cases: 90 gives 0 when capture orientation is fixed and 90 otherwise. 180 with
        // fixed orientation and the front camera gives 270 when defaultDirection is 0 and 90
        // otherwise. 180 without fixed orientation and with defaultDirection 1 gives 90 for front
        // and 270 for back. Any other 180 case gives 180. Rotation 0 stays 0.
        switch (rotation) {
            case BRTCVideoRotation_90: {
                if(isFixedVideoCaptureOrientation) {
                    degree = 0;
                } else {
                    degree = 90;
                }
            }
            break;
            case BRTCVideoRotation_180: {
                if(isFixedVideoCaptureOrientation) {
                    // The front camera with defaultDirection 0, or the back camera with any other
                    // direction, picks 270; the other two combinations pick 90.
                    if(isFrontCamera ? defaultDirection == 0 : defaultDirection != 0) {
                        degree = 270;
                    } else {
                        degree = 90;
                    }
                }  else if (defaultDirection == 1) {
                    if (isFrontCamera) {
                        degree = 90;
                    } else {
                        degree = 270;
                    }
                } else {
                    degree = 180;
                }
            }
            break;
            case BRTCVideoRotation_270: {
                if(isFixedVideoCaptureOrientation) {
                    degree = 0;
                } else {
                    degree = 270;
                }
            }
        }
        // Any degree value other than 90, 180 or 270 leaves the native rotation at 0.
        VloudStream.Rotation rotationDegree = VloudStream.Rotation.KVIDEOROTATION_0;
        switch (degree) {
            case 90: rotationDegree = VloudStream.Rotation.KVIDEOROTATION_90; break;
            case 180: rotationDegree = VloudStream.Rotation.KVIDEOROTATION_180; break;
            case 270: rotationDegree = VloudStream.Rotation.KVIDEOROTATION_270; break;
        }

        VloudStream stream = localStreams.getVloudStream(VideoStreamType.BRTCVideoStreamTypeBig);
        if(stream != null) {
            stream.setVideoEncoderRotation(rotationDegree);
        }
    }

    /**
     * Only BRTCAdaptCanvas views pass, because setupRenderCanvas and the view methods cast the
     * VideoView to that type without further checks.
     */
    private boolean isValidCanvas(VideoView remoteRenderView) {
        if( !(remoteRenderView instanceof BRTCAdaptCanvas)) {
            LogUtil.e("", "Wrong video view type, use BRTCAdaptCanvas");
            return false;
        }
        return true;
    }

    /**
     * Runs only on the worker thread. Each registry is released as a whole, without the per-stream
     * unsubscribe and stopPlayout that leave and destroy perform first.
     */
    private void clearRemoteStreams() {
        checkWorkerThread();
        for (VloudStreamRegistry info : remoteStreams.values()) {
            if(info != null) {
                info.release();
            }
        }
        remoteStreams.clear();
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    private void leaveRoomWithReason(ConnectionState reason) {
        LogUtil.i("", "leaveRoom, reason:" + reason);
        Logging.report(Logging.Severity.LS_INFO, "VloudRTC", "leave room: " + reason);
        stopEngineThreadSafely();
        if (screenCapture != null) {
            screenCapture.stopCapture();
        }
        if(handler == null) return;
        handler.post(() -> {
            for (Map.Entry<String, VloudStreamRegistry> info : remoteStreams.entrySet()) {
                VloudStreamRegistry registry = info.getValue();
                if(registry != null) {
                    Collection<VloudStreamWrapper> streams = registry.getStreams();
                    for (VloudStreamWrapper stream : streams) {
                        if(stream != null) {
                            unsubscribeRemoteStream(stream);
                            VloudStream clientStream = stream.getVloudStream();
                            if(clientStream != null) {
                                // Exceptions are caught per stream so that one stream in a bad
                                // state does not stop the rest of the teardown.
                                try {
                                    clientStream.stopPlayout();
                                } catch (IllegalStateException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                    registry.release();
                }
            }
            remoteStreams.clear();
            // The finally block clears localStreams even if release throws, so later tasks treat
            // the engine as having no local stream.
            try {
                if(localStreams != null) {
                    localStreams.release();
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } finally {
                localStreams = null;
            }
            client.leaveRoom();
            LogUtil.i("", "Native leave room finished");
        });
    }

    /**
     * Factory that pairs construction with initEngine, which the private constructor does not
     * call.
     */
    public static VloudRtcAdapter createEngine(EngineConfig config) {
        VloudRtcAdapter engine = new VloudRtcAdapter(config);
        engine.initEngine();
        return engine;
    }

    /**
     * setExtParams runs before initEngine, so the global config read by setupNativeLogging is
     * already in place. client is still null here, so brtc.app.config comments are only stored and
     * reach the server later through joinConfig.customInfo.
     */
    private VloudRtcAdapter(EngineConfig config) {
        super(config, "VloudJavaThread");
        new ConcurrentHashMap<>();
        setExtParams(config.extParams);
    }

    /**
     * While allRemoteVideoMuted is set, every request is forced to mute. E.g. mute=false for one
     * user still passes true. The type is looked up with the same Big-to-Small fallback as
     * getRemoteStream.
     */
    private void muteRemoteVideoByType(int type, String id, boolean mute) {
        LogUtil.i("", "muteRemoteVideoStreamByType(" + type + "), uid:" + id + ", mute:" + mute);
        if(handler == null) return;
        handler.post(() -> {
            VloudStreamWrapper stream = getRemoteStream(id, VideoStreamType.fromInt(type));
            if(stream == null) {
                LogUtil.w("", "Not found stream info by id(" + id + "), cannot set video mute state");
                return;
            }
            muteRemoteVideoStream(stream, allRemoteVideoMuted ? allRemoteVideoMuted : mute);
        });
    }

    /**
     * Falls back to a new NullBRTCListener when no listener is set, so the many callers never need
     * a null check.
     */
    final BRTCListener getEventListener() {
        BRTCListener listener = callbackWrapper;
        return listener == null ? new NullBRTCListener() : listener;
    }

    /**
     * Runs on the worker thread. In auto-receive mode only the track is toggled; otherwise
     * enableVideo is called. An unmute also subscribes a wrapper that is not yet subscribed, so
     * unmuting is how manual viewers start receiving.
     */
    private void muteRemoteVideoStream(VloudStreamWrapper stream, boolean mute) {
        checkWorkerThread();
        if (stream == null) {
            LogUtil.w("", "Try to mute remote stream audio but stream object is null");
            return;
        }
        Logging.report(Logging.Severity.LS_INFO, "VloudRTC", "mute remote video(" +
                stream.getUserId() + ", " + stream.getStreamId() + "): " + mute + ", " + allRemoteVideoMuted);
        stream.setVideoMuted(mute);
        VloudStream clientStream = stream.getVloudStream();
        if (clientStream != null) {
            try {
                if (isAutoRecvMode()) {
                    clientStream.enableVideoTrack(!mute);
                } else {
                    clientStream.enableVideo(!mute);
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
        if(!mute && !stream.isSubscribed()) {
            LogUtil.i("", "Subscribe stream(" + stream.getStreamId() + ") since unmute video");
            subscribeRemoteStream(stream);
        }
    }

    /**
     * The first parameter is used as the user-id key of remoteStreams. Sub looks up only the
     * screen wrapper. Any other type returns the Big wrapper, or the Small one when Big is absent,
     * so asking for Small while Big exists returns Big.
     */
    private VloudStreamWrapper getRemoteStream(String streamId, VideoStreamType type) {
        checkWorkerThread();
        if (streamId == null) {
            return null;
        }
        VloudStreamRegistry registry = remoteStreams.get(streamId);
        VloudStreamWrapper stream = null;
        if (registry != null) {
            if (type == VideoStreamType.BRTCVideoStreamTypeSub) {
                stream = registry.getStream(VideoStreamType.BRTCVideoStreamTypeSub);
            } else {
                stream = registry.getStream(
                        registry.getStream(VideoStreamType.BRTCVideoStreamTypeBig) == null ?
                                VideoStreamType.BRTCVideoStreamTypeSmall : VideoStreamType.BRTCVideoStreamTypeBig
                );
            }
        }
        return stream;
    }

    /**
     * An existing stream is reused and only gets the observer added again. Otherwise camera
     * permission is checked, a capturer chosen and a config built from the wrapper's mute flags,
     * and the new VloudStream gets capturer, frame processor and mute image. Camera streams also
     * need audio permission. The result is whether the manager now holds a stream of this type.
     */
    private boolean createLocalStream(VideoStreamType type) {
        if(localStreams == null) {
            Log.e("", "Failed to create local stream because base stream object is null.");
            return false;
        }
        if (localStreams.getVloudStream(type) != null) {
            localStreams.getVloudStream(type).addObserver(streamObserver);
            return true;
        }
        //检测摄像头权限
        if(!CameraCaptureWrapper.hasCameraPermission(context)) {
            reportErrorCode(-1314);
            return false;
        }
        // Camera preselection is applied only when brtc.video.params set a non-empty
        // camera_enum_type.
        if(cameraEnumType != null && !cameraEnumType.equals("")) {
            cameraCapture.setPreselection(cameraEnumType, cameraToTexture);
        }
        // The screen type uses screenCapturer, which only the screen handler's projection step
        // assigns, so without a projection the method returns false here.
        VideoCapturer videoCapturer = type == VideoStreamType.BRTCVideoStreamTypeSub ?
                screenCapturer : cameraCapture.getVideoCapturer();
        if (videoCapturer == null) {
            LogUtil.e("", "Failed to create local stream because video capture is null.");
            return false;
        }
        String streamId = localStreams.getStreamWrapper(type).getStreamId();
        VideoConfig videoConfig = type == VideoStreamType.BRTCVideoStreamTypeSub ?
                screenEncoderConfig : videoEncoderConfig;
        // For camera streams, videoEncoderConfig.resolution is replaced in place by the camera's
        // closest supported size before the config is built.
        if (type != VideoStreamType.BRTCVideoStreamTypeSub) {
            updateCaptureResolution();
        }
        LogUtil.i("", "Create local stream with stream id " + streamId);
        // The small layer always takes the engine's codec choice, whatever codec the caller gave
        // it in enableEncSmallVideoStream.
        if (smallStreamConfig != null) {
            smallStreamConfig.videoCodec = videoCodec;
        }
        VloudStreamWrapper stream = localStreams.getStreamWrapper(type);
        boolean videoEnabled;
        boolean audioEnabled;
        // The new stream starts with the wrapper's current mute state, so a stream recreated after
        // setVideoEncoderParam keeps the user's mutes. The wrapper's has-audio and has-video flags
        // are refreshed from the current permissions.
        if(stream != null) {
            videoEnabled = !stream.isVideoMuted();
            audioEnabled = !stream.isAudioMuted();
            stream.setHasAudio(hasAudioPermissionLocal());
            stream.setHasVideo(hasVideoPermissionLocal());
        } else {
            audioEnabled = false;
            videoEnabled = true;
        }
        // audioEnabled and videoEnabled go into buildStreamConfig's isMutedAudio and isMutedVideo
        // parameters, which feed setSubjectAudioEnable and setSubjectVideoEnable unchanged.
        VloudStreamConfig config = buildStreamConfig(streamId,
                audioProcessConfig, videoConfig, smallStreamConfig, type, audioEnabled, videoEnabled);
        // The stream is bound to the userId and roomId stored by joinRoom.
        VloudStream clientStream = VloudStream.create(config, userId, roomId);
        clientStream.addObserver(streamObserver);
        //设置本地视频采集
        clientStream.setVideoCapturer(videoCapturer, videoConfig.orientationMode.ordinal());
        clientStream.setFrameEncoder(videoSinkHolder);//设置视频帧回调处理器
        clientStream.setMuteImage(watermarkBitmap, watermarkOpacity);//设置水印

        // Audio settings apply only to camera streams. When audio permission is missing, the
        // native stream just created is released before it is ever attached to the wrapper.
        if(type != VideoStreamType.BRTCVideoStreamTypeSub) {
            //检测录音权限
            if(!CameraCaptureWrapper.hasAudioPermission(context)) {
                reportErrorCode(-1317);
                clientStream.releaseLocal();
                return false;
            }
            // The flags change on the shared audioProcessConfig after this stream's config was
            // built above, so they take effect for streams built later and stay off until
            // setExtParams sets them again.
            if(audioQuality == AudioQuality.BRTCAudioQualityMusic){//音乐模式关闭一些检测
                audioProcessConfig.nsEnabled = false;
                audioProcessConfig.highpassFilter = false;
            }
            clientStream.setAudioQuality(audioQuality.getValue());
            clientStream.setAudioGain(100);
        }

        // Only after this attach does getVloudStream(type) report the stream, which the final
        // return depends on.
        stream.setVloudStream(clientStream);

        // Reapplies the stored rotation to the new stream. It does nothing while the gravity
        // sensor mode is enabled.
        setVideoEncoderRotation(videoRotation);

        return localStreams.getVloudStream(type) != null;
    }

    /**
     * 特殊命令
     */
    private boolean handleSpecialCommand(String extParams) {
        if (extParams.equalsIgnoreCase("startDumpLocalAudioData") ||
                extParams.equalsIgnoreCase("stopDumpLocalAudioData")) {
            if (localStreams != null) {
                VloudStream localStream = localStreams.getVloudStream(VideoStreamType.BRTCVideoStreamTypeBig);
                if (localStream != null && localStream.isAudioEnabled()) {
                    VloudClient.handleDumpCommand(extParams);
                }
            }
            return true;
        } else if (extParams.contains("startDumpRemoteUserVideoData")) {
            try {
                JSONObject jsonRoot = new JSONObject(extParams);
                JSONArray jsonUIDList = jsonRoot.getJSONArray("startDumpRemoteUserVideoData");
                for (int i = 0; i < jsonUIDList.length(); i++) {
                    String uid = jsonUIDList.getString(i);
                    VloudStreamRegistry registry = remoteStreams.get(uid);
                    if (registry != null) {
                        VloudStreamWrapper stream = registry.getStream(VideoStreamType.BRTCVideoStreamTypeBig);
                        if (stream != null) {
                            stream.startDumpVideoData();
                        }
                    }
                }
                return true;
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return true;
        }
        return false;
    }

    /**
     * Order matters: field trials, the send-rate limit, the network mode, log injection and the
     * audio callbacks are all set through VloudClient's static methods before
     * VloudClient.initialize, and the client is created only after initialize.
     */
    private void initEngine() {
        orientationDetector = new DisplayOrientationDetector(context);
        orientationDetector.setListener(rotation -> {
            if (gravitySensorMode != GSensorMode.BRTC_GSENSOR_MODE_DISABLE) {
                updateVideoRotation(rotation);
            }
        });
        cameraCapture = new CameraCaptureWrapper(context);
        cameraCapture.setListener(cameraCallback);
        // Trial strings take the "Name/Value/" form; brtc.field.trials in setExtParams builds them
        // by joining key and value.
        VloudClient.addFieldTrial("WebRTC-FlexFEC-03/Enabled/");
        VloudClient.addFieldTrial("WebRTC-FlexFEC-03-Advertised/Enabled/");
        VloudClient.addFieldTrial("WebRTC-SendNackDelayMs/10/");//收包后的回复NACK的时间间隔
        VloudClient.setSendRateLimit(10.0F);
        VloudClient.setNetworkMode(VloudClient.NetworkMode.BALANCED);

        setupNativeLogging();
        registerAudioCallbacks();
        VloudClient.initialize(context);
        client = VloudClient.create(clientConfig, clientObserver);
        VloudDevice device = new VloudDevice(context, "2.0.14");
        client.setDevice(device);
        // reportIntervalSec is converted to milliseconds; e.g. 2 becomes 2000.
        client.enableStatsReport(true, reportIntervalSec * 1000, 1);
        remoteStreams.clear();

        setupScreenCapture();

        // Registered under this class as the key; destroy unregisters with the same key, so only
        // one adapter's callback is kept at a time.
        DisplayUtils.getInstance().registerListener(VloudRtcAdapter.class,
                new DisplayUtils.BackgroundToggleCallback() {
                    @Override
                    public void onToggleOff() {
                        LogUtil.i("", "AppToggleBackground: false");
                        client.setInBackground(false);
                    }

                    @Override
                    public void onToggleOn() {
                        LogUtil.i("", "AppToggleBackground: true");
                        client.setInBackground(true);
                    }
                });
    }

    /**
     * With clearStream, tracks are disabled, the stream is unpublished and its capturer disposed
     * first. In every case the client unpublishes it, it is released, and the wrapper is detached.
     * Only the screen wrapper is removed; the camera wrapper stays, keeping its id and mute flags
     * for recreation. Returns false when there is nothing to release.
     */
    private boolean releaseLocalStream(boolean clearStream, VideoStreamType streamType) {
        LogUtil.i("", "Release local stream, unpublish(" + clearStream + ")");
        if(localStreams == null || localStreams.getVloudStream(streamType) == null) {
            Log.w("","Failed to release local stream because base stream object is null.");
            return false;
        }
        VloudStream stream = localStreams.getVloudStream(streamType);
        if(clearStream) {//仅取消发布的时候才需要
            stream.enableAudioTrack(false);//先给远端发取消音频
            stream.enableVideoTrack(false);//先给远端发取消视频
            stream.unpublish();
            stream.disposeCapturer();
        }
        VloudClient clientRef = client;
        if(clientRef != null) {
            clientRef.unpublish(stream);//从底层取消发布
        }
        stream.releaseLocal();//释放流对象
        VloudStreamWrapper streamWrapper = localStreams.getStreamWrapper(streamType);
        if(streamWrapper != null) {
            streamWrapper.setVloudStream(null);
        }
        if(streamType == VideoStreamType.BRTCVideoStreamTypeSub) {
            localStreams.removeStream(streamType);//释放屏幕分享对象
        }

        LogUtil.i("", "Local stream release finished");
        return true;
    }

    /**
     * Only two audio events reach the listener as errors: a record init failure (-1302) and a
     * microphone conflict (-1319). Every other callback is only logged.
     */
    private void registerAudioCallbacks() {
        VloudClient.setAudioRecordErrorCallback(new JavaAudioDeviceModule.AudioRecordErrorCallback(){
            @Override
            public void onWebRtcAudioRecordInitError(String errorMessage) {
                Logging.report(Logging.Severity.LS_ERROR, "BRTC-AudioEvent", "AudioRecord init error: " + errorMessage);
                reportErrorCode(-1302);//录音设备异常
            }

            @Override
            public void onWebRtcAudioRecordStartError(JavaAudioDeviceModule.AudioRecordStartErrorCode errorCode, String errorMessage) {
                Logging.report(Logging.Severity.LS_ERROR, "BRTC-AudioEvent", "AudioRecord start error: " + errorCode + ", " + errorMessage);
                LogUtil.e("BRTC-AudioEvent", "AudioRecord start error: " + errorCode + ", " + errorMessage);
            }

            @Override
            public void onWebRtcAudioRecordError(String errorMessage) {
                Logging.report(Logging.Severity.LS_ERROR, "BRTC-AudioEvent", "AudioRecord error: " + errorMessage);
                LogUtil.e("BRTC-AudioEvent", "AudioRecord error: " + errorMessage);
            }
        });
        VloudClient.setAudioTrackErrorCallback(new JavaAudioDeviceModule.AudioTrackErrorCallback(){

            @Override
            public void onWebRtcAudioTrackInitError(String errorMessage) {
                Logging.report(Logging.Severity.LS_ERROR, "BRTC-AudioEvent", "AudioTrack init error: " + errorMessage);
                LogUtil.e("BRTC-AudioEvent", "AudioTrack init error: " + errorMessage);
            }

            @Override
            public void onWebRtcAudioTrackStartError(JavaAudioDeviceModule.AudioTrackStartErrorCode audioTrackStartErrorCode, String errorMessage) {
                Logging.report(Logging.Severity.LS_ERROR, "BRTC-AudioEvent", "AudioTrack start error: " + audioTrackStartErrorCode + ", " + errorMessage);
                LogUtil.e("BRTC-AudioEvent", "AudioTrack start error: " + audioTrackStartErrorCode + ", " + errorMessage);
            }

            @Override
            public void onWebRtcAudioTrackError(String errorMessage) {
                Logging.report(Logging.Severity.LS_ERROR, "BRTC-AudioEvent", "AudioTrack error: " + errorMessage);
                LogUtil.e("BRTC-AudioEvent", "AudioTrack error: " + errorMessage);
            }

            @Override
            public void onWebRtcAudioTrackRun() {
            }
        });
        VloudClient.setAudioRecordStateCallback(new JavaAudioDeviceModule.AudioRecordStateCallback() {
            @Override
            public void onWebRtcAudioRecordStart() {
                Logging.report(Logging.Severity.LS_INFO, "BRTC-AudioEvent", "AudioRecord start");
            }

            @Override
            public void onWebRtcAudioRecordStop() {
                Logging.report(Logging.Severity.LS_INFO, "BRTC-AudioEvent", "AudioRecord stop");
            }

            @Override
            public void onWebRtcAudioRecordMicConflict(int source) {
                Logging.report(Logging.Severity.LS_WARNING, "BRTC-AudioEvent", "AudioRecord: Microphone conflict, source:" + source);
                notifyError(-1319,
                        "Microphone conflict when initialize AudioRecord with source " + source);
            }
        });
        VloudClient.setAudioTrackStateCallback(new JavaAudioDeviceModule.AudioTrackStateCallback(){
            @Override
            public void onWebRtcAudioTrackStart() {
                Logging.report(Logging.Severity.LS_INFO, "BRTC-AudioEvent", "AudioTrack start");
            }

            @Override
            public void onWebRtcAudioTrackStop() {
                Logging.report(Logging.Severity.LS_INFO, "BRTC-AudioEvent", "AudioTrack stop");
            }
        });
    }

    private void reportErrorCode(int code) {
        notifyError(code, "");
    }

    /**
     * Does nothing unless native_log enabled it before initEngine. The logger is injected at
     * LS_VERBOSE so that all filtering happens here. Upload-stats verbose lines may bypass it,
     * level filtering comes next, then the prefix list, then the tag is appended after "]".
     * Severities other than the four handled are dropped.
     */
    private void setupNativeLogging() {
        if(!nativeLogEnabled) return;
        VloudClient.injectLoggable(new Loggable() {
            @Override
            public void onLogMessage(String tag, Logging.Severity severity, String message) {
                if (verboseUploadLogEnabled && severity == Logging.Severity.LS_VERBOSE &&
                        message.startsWith("vld_client") && tag.contains("UploadReportStats")) {
                    Log.v("", "[" + message + "]" + tag);
                    return;
                }
                if (!LogHelper.shouldLog(logLevel, severity)) return;
                for (String ignoreMsg : nativeLogIgnorePrefixes) {
                    if (message.startsWith(ignoreMsg)) {
                        return;
                    }
                }
                message = message + "]" + tag;
                switch (severity) {
                    case LS_VERBOSE: LogUtil.v("BRTC-native", message); break;
                    case LS_INFO: LogUtil.i("BRTC-native", message); break;
                    case LS_WARNING: LogUtil.w("BRTC-native", message); break;
                    case LS_ERROR: LogUtil.e("BRTC-native", message); break;
                }
            }
        }, Logging.Severity.LS_VERBOSE);
    }

    /**
     * The third onError argument is always null from this adapter.
     */
    private void notifyError(int code, String message) {
        getEventListener().onError(code, message, null);
    }

    /**
     * Thread and handler that run screen-sharing steps. They are created once in
     * setupScreenCapture, and stopScreenThread ends the thread during destroy.
     */
    private HandlerThread screenThread;
    private Handler screenHandler;

    /**
     * The capture object, thread and handler are created only once; later calls only hand the
     * existing handler to screenCapture again. Case 2 builds and publishes the screen stream from
     * the projection data, 3 requests capture permission, 4 stops and releases the screen stream
     * and reports the stop, and 5 unregisters the screen receiver.
     */
    private void setupScreenCapture() {
        if (screenCapture == null) {
            screenCapture = new BRTCScreenCapture(context);
            screenThread = new HandlerThread("screen_setup_thread", 5);
            screenThread.start();
            screenHandler = new Handler(screenThread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case 2:{
                            LogUtil.i("ccc","MSG_SCREEN_INIT_PROJECTION");
                            if(localStreams == null) return;
                            // A wrapper whose id is the literal "null" has no stream assigned, so
                            // a new "screen-" plus UUID id is added and its video is unmuted
                            // before the stream is created.
                            if(localStreams.getScreenStreamWrapper().getStreamId().equals("null")) {
                                String streamId = "screen-" +
                                        UUID.randomUUID().toString();
                                localStreams.addStream(streamId, VideoStreamType.BRTCVideoStreamTypeSub);
                                localStreams.getScreenStreamWrapper().setVideoMuted(false);
                            }
                            // arg1, arg2 and the Intent from the message go to initProjection
                            // unchanged. The capturer it returns is what createLocalStream then
                            // uses for the Sub type.
                            screenCapturer = screenCapture.initProjection(msg.arg1, msg.arg2, (Intent) msg.obj);
                            if (createLocalStream(VideoStreamType.BRTCVideoStreamTypeSub)) {
                                VloudStream localScreenStream = localStreams.getVloudStream(
                                        VideoStreamType.BRTCVideoStreamTypeSub);
                                // The client publishes first and then the stream, the same order
                                // togglePublishStream uses for the camera, and stats reporting
                                // starts afterward.
                                client.publish(localScreenStream);
                                localScreenStream.publish();
                                localScreenStream.startReportStatus();
                            } else {
                                LogUtil.e("", "Failed to create local video stream");
                            }
                        }
                        break;
                        case 3:{//启动采集
                            screenCapture.requestPermission();
                        }
                        break;
                        case 4:{//release streams
                            if(localStreams != null) {
                                VloudStream sub = localStreams.getVloudStream(VideoStreamType.BRTCVideoStreamTypeSub);
                                if(sub != null) {
                                    sub.stopStatus();//停止采集
                                    releaseLocalStream(true, VideoStreamType.BRTCVideoStreamTypeSub);
                                    // The stop is reported with code 0, and only when a screen
                                    // stream really existed and was released.
                                    if (callbackWrapper != null) callbackWrapper.onScreenCaptureStoped(0);
                                }
                            }
                            // Cleared in every case, so the next screen stream needs a fresh
                            // projection before createLocalStream can succeed.
                            screenCapturer = null;
                        }
                        break;
                        case 5: {
                            screenCapture.unregisterScreenReceiver();
                        }
                        break;
                    }
                }
            };
        }
        screenCapture.setEventHandler(screenHandler);
    }

    /**
     * Restarts capture by stopping and starting the camera preview. Retries that fire after a
     * leave find no local stream and return.
     */
    private void resetCameraPreview() {
        if (localStreams == null) return;
        VloudStreamWrapper stream = localStreams.getMainStreamWrapper();
        if(stream == null) {
            return;
        }
        VloudStream clientStream = stream.getVloudStream();
        if(clientStream == null) {
            return;
        }
        LogUtil.w("", "Reset camera preview since camera occur error or freezed");
        clientStream.stopPreview();
        clientStream.startPreview();
    }

    /**
     * Halves the image, then rotates it 90 degrees, so the width and height swap. E.g. 200x100
     * becomes 100x50, then 50x100. Filtering is enabled for the scaled result.
     */
    private Bitmap scaleAndRotateBitmap(Bitmap src) {
        Matrix matrix = new Matrix();
        matrix.postScale(0.5f, 0.5f); //长和宽放大缩小的比例
        matrix.postRotate(90);
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }

    /**
     * Must run on the main thread, and the caller must already have checked the view type, because
     * of the cast. Each call builds a new renderer and installs it as the canvas's render canvas,
     * so getRenderCanvas returns the new one afterwards. The result is always true.
     */
    private boolean setupRenderCanvas(VideoView view, String streamId, boolean isLocal) {
        checkMainThread();
        BRTCAdaptCanvas canvas = (BRTCAdaptCanvas) view;

        canvas.setName(streamId);
        canvas.setEnabled(debugViewBackColor);

        VloudRenderView renderer = new VloudRenderView(canvas.getContext());
        renderer.setPreview(isLocal);
        renderer.setName(streamId);
        renderer.setEnabled(debugViewBackColor);
        LogUtil.i("BRTCVideoView", "Setup a new BRTCVloudCanvas (FrameLayout: " + canvas.getView().hashCode() +
                ", VloudViewRenderer:" + renderer.getView().hashCode() + ") for " + streamId);
        renderer.setViewContainer2(canvas.getView());

        canvas.setRenderCanvas(renderer);
        return true;
    }

    /**
     * Disables the orientation detector, stops the preview, clears the main wrapper's renderers
     * and releases the camera capturer. The local stream itself is kept, so it can be published
     * again later.
     */
    private void stopCameraCapture() {
        orientationDetector.disable();
        try {
            if(localStreams != null) {
                VloudStream stream = localStreams.getVloudStream(VideoStreamType.BRTCVideoStreamTypeBig);
                if(stream != null) {
                    stream.stopPreview();
                }
                localStreams.getMainStreamWrapper().clearRenderers();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        if(cameraCapture != null) {
            cameraCapture.releaseCapturer();
        }
    }

    /**
     * Runs on the worker thread. The subscribed flag is set only when the wrapper holds a native
     * stream; otherwise nothing changes, and mute callers will try again on the next unmute.
     */
    private void subscribeRemoteStream(VloudStreamWrapper streamWrapper) {
        checkWorkerThread();
        VloudStream stream = streamWrapper.getVloudStream();
        if(stream != null) {
            LogUtil.i("", "subscribe " + stream.getUserId() + ", " + stream.getStreamId());
            streamWrapper.setSubscribed(true);
            stream.addObserver(streamObserver);
            stream.subscribe();
            stream.startReportStatus();
        }
    }

    /**
     * Applies only to streams with more than one video layer. The requested type is compared with
     * getValue for the same-type skip, but with the Small ordinal to choose the layer: Small
     * selects index 0 and the SUB profile, and any other type selects index 1 and BIG.
     */
    private void switchStreamType(VloudStreamWrapper streamWrapper, int type) {
        checkWorkerThread();
        if (streamWrapper == null) {
            LogUtil.w("", "Not found BRTCVloudStream by type(" + type + ")");
            return;
        }
        if (streamWrapper.getStreamType().getValue() == type) {
            Log.v("", "Same stream type(" + type + "), skip switch");
            return;
        }
        VloudStream stream = streamWrapper.getVloudStream();
        if (stream == null) {
            LogUtil.w("", "Not found VloudStream by type(" + type + ")");
            return;
        }
        try {
            if(stream.getConfig() != null) {
                if(stream.getConfig().getVideoStreamCount() > 1) {
                    streamWrapper.setStreamType(VideoStreamType.fromInt(type));
                    int stream_index = type == VideoStreamType.BRTCVideoStreamTypeSmall.ordinal() ? 0 : 1;
                    LogUtil.i("", "Switch stream index to " + stream_index);
                    stream.getConfig().setVideoProfile(stream_index ==
                            0 ? VloudStreamConfig.VideoProfile.SUB : VloudStreamConfig.VideoProfile.BIG);
                    stream.toggleVideoStream(stream_index);
                }
            }
        } catch (IllegalStateException e) {
            LogUtil.e("", "Failed to switch stream index for stream id: " + stream.getStreamId());
            e.printStackTrace();
        }
    }

    /**
     * Stats state shared between observer threads and the stats thread. statsLock guards
     * statsReport, while statsHandler and lastStatsTime are used only from the stats-thread side.
     */
    private Handler statsHandler;
    private final Statistics statsReport = new Statistics();
    private long lastStatsTime;
    private final Object statsLock = new Object();
    private static final long STATS_INTERVAL_MS = 2000;
    private final Runnable statsRunnable = () -> reportStatistics();

    /**
     * Copies the gathered figures under the lock, empties the per-stream lists and reports the
     * copy on the stats thread. It reschedules on a fixed cadence: with the first run at 10000 ms,
     * lastStatsTime becomes 12000; a run at 12050 then waits 1950 ms. A delay that would be
     * negative becomes 0, so late runs catch up.
     */
    private void reportStatistics() {
        if(statsHandler == null) return;
        // Removing any pending copy first stops duplicate posts from doubling the report rate.
        statsHandler.removeCallbacks(statsRunnable);
        Statistics statsSnapshot = new Statistics();
        synchronized (statsLock) {
            // CPU usage is sampled while the lock is held and goes only into the snapshot.
            statsSnapshot.appCpu = DeviceInfo.getAppCpuUsage();
            statsSnapshot.rtt = statsReport.rtt;
            statsSnapshot.upLoss = statsReport.upLoss;
            statsSnapshot.downLoss = statsReport.downLoss;
            statsSnapshot.sendBytes = statsReport.sendBytes;
            statsSnapshot.receiveBytes = statsReport.receiveBytes;
            statsSnapshot.localStats.addAll(statsReport.localStats);
            statsSnapshot.remoteStats.addAll(statsReport.remoteStats);
            statsReport.remoteStats.clear();
            statsReport.localStats.clear();
        }
        Log.v("", statsSnapshot.toString());
        // The listener is called on the stats thread, outside the lock, so slow listeners do not
        // block observer callbacks.
        getEventListener().onStatistics(statsSnapshot);
        if(lastStatsTime == 0) {
            lastStatsTime = System.currentTimeMillis();
        }
        // 按固定节拍补偿延迟
        long delay = lastStatsTime + STATS_INTERVAL_MS - System.currentTimeMillis();
        statsHandler.postDelayed(statsRunnable, delay > 0 ? delay : 0);
        lastStatsTime += STATS_INTERVAL_MS;
    }

    /**
     * 开启/关闭本地媒体流
     *
     * @param enable 等于true时则为开启
     */
    private void togglePublishStream(boolean enable) {
        checkWorkerThread();
        if (localStreams == null) {
            LogUtil.e("", "Failed to togglePublishStream because localStreams object is null.");
            return;
        }
        try {
            createLocalStream(VideoStreamType.BRTCVideoStreamTypeBig);
            VloudStream stream = localStreams.getVloudStream(VideoStreamType.BRTCVideoStreamTypeBig);
            if (stream == null) {
                LogUtil.d("", "Failed to togglePublishStream because base vloud stream object is null.");
                return;
            }
            if(enable) {
                LogUtil.i("", "Publish stream");
                client.publish(stream);
                stream.publish();
                stream.setVideoEncoderMirror(encMirrorMode);//发送前处理
                stream.startReportStatus();
            } else {
                LogUtil.i("", "Unpublish stream");
                if(clientRole == UserRole.BRTCRoleAnchor) {
                    stream.stopStatus();
                    stream.removeRenderers();
                    stream.unpublish();
                    stream.setActive(false);
                    client.unpublish(stream);
                } else {
                    //观众需要将本地流释放
                    releaseLocalStream(true, VideoStreamType.BRTCVideoStreamTypeBig);
                }
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    private void stopScreenThread() {
        if(screenThread != null) {
            screenThread.quitSafely();
            try {
                screenThread.join(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
                screenThread.interrupt();
            }
            screenThread = null;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    private void stopEngineThreadSafely() {
        if (Thread.currentThread() == handlerThread) {
            stopEngineThread();
        } else if (handler != null) {
            handler.post(() -> {
                stopEngineThread();
            });
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    private void stopEngineThread() {
        if(engineThread != null) {
            engineThread.quitSafely();
            try {
                engineThread.join(4000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
                engineThread.interrupt();
            }
            engineThread = null;
            statsHandler = null;
        }
    }

    /**
     * The subscribed flag is cleared even without a native stream. Otherwise stats and renderers
     * are stopped before the unsubscribe request.
     */
    private void unsubscribeRemoteStream(VloudStreamWrapper stream) {
        checkWorkerThread();
        stream.setSubscribed(false);
        VloudStream vloudStream = stream.getVloudStream();
        if(vloudStream != null) {
            LogUtil.i("", "unsubscribe " + vloudStream.getUserId() + ", " + vloudStream.getStreamId());
            vloudStream.stopStatus();
            vloudStream.removeRenderers();
            vloudStream.unsubscribe();
        }
    }

    /**
     * Does nothing without a camera wrapper or a resolution. The change is written back into the
     * shared videoEncoderConfig, so later streams and setWatermark's position math use the snapped
     * size.
     */
    private void updateCaptureResolution() {
        if(cameraCapture == null || videoEncoderConfig == null || videoEncoderConfig.resolution == null) {
            return;
        }
        Size closestSize = cameraCapture.getClosestSize(videoEncoderConfig.resolution.width, videoEncoderConfig.resolution.height);
        LogUtil.i("", "Update closest camera capture resolution, request(" +
                videoEncoderConfig.resolution.width + "" + videoEncoderConfig.resolution.height + "), closest(" +
                closestSize.width + "" + closestSize.height + ")");
        videoEncoderConfig.resolution.width = closestSize.width;
        videoEncoderConfig.resolution.height = closestSize.height;
    }

    /**
     * Screen ids never carry audio. The Clear QoS preference keeps resolution; any other keeps
     * frame rate. Without an audio config, Opus at bandwidth 32 is used; without a video config,
     * H264 at 15 fps and a 640x360 entry at 400. The main video entry is always added before the
     * optional small one.
     */
    private VloudStreamConfig buildStreamConfig(String streamId,
                                                AudioConfig audio,
                                                VideoConfig video,
                                                VideoConfig smallVideo,
                                                VideoStreamType type,
                                                boolean isMutedAudio,
                                                boolean isMutedVideo) {
        VloudStreamConfig.Builder builder = VloudStreamConfig.Builder.create();
        builder.setStreamId(streamId);
        builder.setSubjectHasAudio(!streamId.contains("screen") && hasAudioPermissionLocal());
        builder.setSubjectHasVideo(hasVideoPermissionLocal());
        builder.setSubjectAudioEnable(isMutedAudio);
        builder.setSubjectVideoEnable(isMutedVideo);
        builder.setVloudDegradationPreference(
                qosPreference == VideoQosPreference.BRTCVideoQosPreferenceClear ?
                VloudStreamConfig.VloudDegradationPreference.MAINTAIN_RESOLUTION :
                        VloudStreamConfig.VloudDegradationPreference.MAINTAIN_FRAMERATE);

        //音频属性
        Map<String, Boolean> audioProcessMap = new HashMap<>();
        // With no audio config, seven switches default on and two default off.
        // aec_dump_file_enable reads fecEnabled, which setExtParams fills from aec_dump_enable.
        // The two aec3 switches are also on whenever delayAgnosticAec is.
        audioProcessMap.put("highpass_filter", audio == null || audio.highpassFilter);
        audioProcessMap.put("noise_suppression", audio == null || audio.nsEnabled);
        audioProcessMap.put("echo_cancellation", audio == null || audio.aecEnabled);
        audioProcessMap.put("auto_gain_control", audio == null || audio.agcEnabled);
        audioProcessMap.put("delay_agnostic_aec", audio == null || audio.delayAgnosticAec);
        audioProcessMap.put("aec_dump_file_enable", audio != null && audio.fecEnabled);
        audioProcessMap.put("auto_gain_control2", audio != null && audio.agc2Enabled);
        audioProcessMap.put("aec3_use_external_delay_estimator", audio == null || audio.vadEnabled || audio.delayAgnosticAec);
        audioProcessMap.put("aec3_use_the_ability", audio == null || audio.ecEnabled || audio.delayAgnosticAec);
        Map<String, Integer> audioProcessValueMap = new HashMap<>();
        audioProcessValueMap.put("auto_gain_control2_db", audio != null ? audio.agc2GainDb : 0);
        builder.setVideoStreamType(type == VideoStreamType.BRTCVideoStreamTypeSub ?
                VloudStreamConfig.VideoStreamType.SCREEN : VloudStreamConfig.VideoStreamType.CAMERA);
        builder.setAudioProcessConfig(audioProcessMap);
        builder.setAudioProcessValueConfig(audioProcessValueMap);

        builder.setAudioNack(true).setAudioProcessing(true);
        if (audio == null) {
            builder.setAudioCodec(AudioConfig.CodecType.OPUS.name()).setAudioBandWidth(32);
        } else {
            builder.setAudioBandWidth(audio.bitrate).setAudioCodec(audio.codec.name());//audio参数中取
        }

        //视频属性
        if(video == null) {
            builder.setVideoCodec(VideoConfig.VideoCodec.H264.name()).setFps(VideoConfig.FrameRate.FRAME_RATE_FPS_15.getValue())
                    .addVideoInfo(640, 360, 400);
        } else {
            builder.addVideoInfo(video.resolution.width, video.resolution.height, video.bitrateKbps);
            builder.setVideoCodec(video.videoCodec.name()).setFps(video.fps);
        }
        if(smallVideo != null) {
            builder.addVideoInfo(smallVideo.resolution.width, smallVideo.resolution.height, smallVideo.bitrateKbps);
        }
        return builder.getConfig();
    }

    /**
     * Audio counterpart of muteRemoteVideoStream. The same auto-receive split is used (track
     * toggle versus enableAudio), and an unmute subscribes a wrapper that is not yet subscribed.
     */
    private void muteRemoteAudioStream(VloudStreamWrapper streamWrapper, boolean mute) {
        checkWorkerThread();
        if (streamWrapper == null) {
            LogUtil.w("", "Try to mute remote stream audio but stream object is null");
            return;
        }
        streamWrapper.setAudioMuted(mute);
        VloudStream stream = streamWrapper.getVloudStream();
        if (stream != null) {
            try {
                LogUtil.i("", stream.getUserId() + " enableAudio:" + !mute);
                if(isAutoRecvMode()) {
                    stream.enableAudioTrack(!mute);
                } else {
                    stream.enableAudio(!mute);
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
        if(!mute && !streamWrapper.isSubscribed()) {
            LogUtil.i("", "Subscribe stream(" + streamWrapper.getStreamId() + ") because unmute audio");
            subscribeRemoteStream(streamWrapper);
        }
    }

    @Override
    public void joinRoom(RtcParams config) {
        if(handlerThread != null) {
            LogUtil.i("", "joinRoom, handlerThread = " + handlerThread + "-" + handlerThread.getThreadId());
        } else {
            handler = ThreadManager.getInstance().getVloudHandler();
            handlerThread = ThreadManager.getInstance().getVloudThread();
        }
        if(handler == null) return;
        handler.post(() -> {
            // The parameters must actually be an EngineConfig; anything else throws
            // ClassCastException inside the worker task.
            EngineConfig engineConfig = (EngineConfig) config;
            String newUid = engineConfig.userId;
            if(newUid == null) {
                reportErrorCode(-3319);
                return;
            }
            if(engineConfig.token == null) {
                reportErrorCode(-2001);
                return;
            }
            userId = newUid;
            roomId = engineConfig.roomId;
            clientRole = config.role;
            localStreams = new LocalStreamManager(newUid, client);
            clearRemoteStreams();
            //进房参数
            joinConfig = new JoinConfig();
            joinConfig.roomId = engineConfig.roomId;
            joinConfig.userId = engineConfig.userId;
            joinConfig.platform = "Android";
            joinConfig.version = "2.0.14";
            joinConfig.customInfo = buildCustomInfo(customInfo);
            joinConfig.videoLoss = engineConfig.videoLoss;
            joinConfig.audioLoss = engineConfig.audioLoss;
            joinConfig.downVideoLoss = engineConfig.downVideoLoss;
            joinConfig.downAudioLoss = engineConfig.downAudioLoss;
            joinConfig.videoFrameRate = engineConfig.videoFrameRate;
            joinConfig.videoInterval = engineConfig.videoInterval;
            joinConfig.audioInterval = engineConfig.audioInterval;
            joinConfig.retryInterval = engineConfig.retryInterval;
            joinConfig.retryTimes = engineConfig.retryTimes;
            joinConfig.proxiesInfo = engineConfig.proxiesInfo;
            joinConfig.timestampDiff = engineConfig.timestampDiff;
            joinConfig.isSpeedConnect = engineConfig.isSpeedConnect;
            joinConfig.enableLogReport = engineConfig.enableLogReport;
            // Zero keeps the 10.0 limit set in initEngine.
            if(engineConfig.sendRateLimit != 0) {
                VloudClient.setSendRateLimit(engineConfig.sendRateLimit);
            }
            client.joinRoom(joinConfig, engineConfig.token);
            // A new stats thread starts only when none exists, for example after leaveRoom stopped
            // the previous one. Resetting lastStatsTime makes the cadence start again from the
            // first report.
            if (engineThread == null) {
                engineThread = new HandlerThread("VloudStatsThread");
                engineThread.start();
                statsHandler = new Handler(engineThread.getLooper());
                lastStatsTime = 0;
                statsHandler.postDelayed(statsRunnable, STATS_INTERVAL_MS);
            }
            System.currentTimeMillis();
            //创建本地流
            String streamId = UUID.randomUUID().toString();
            // Each join registers a new random main stream id. It is added after client.joinRoom
            // in the same task, so a preview posted later finds it.
            localStreams.addStream(streamId, VideoStreamType.BRTCVideoStreamTypeBig);
        });
    }

    @Override
    public void setAudioRoute(AudioMode mode) {
        Logging.report(Logging.Severity.LS_INFO, "VloudRTC", "setAudioRoute: " + mode.name());
        switch (mode) {
            case BRTCAudioModeSpeakerphone://扬声器
                speakerphoneOn = true;
                break;
            case BRTCAudioModeEarpiece://听筒
                speakerphoneOn = false;
                break;
        }
        VloudClient.setSpeakerphoneOn(speakerphoneOn);
    }

    /**
     * 编码参数
     */
    @Override
    public void setVideoEncoderParam(VideoConfig params) {
        if(handler != null) {
            if(videoEncoderConfig != params) {
                LogUtil.i("", "setVideoEncoderParam: " + params.toString());
                handler.post(() -> {
                    videoEncoderConfig = params;
                    //如果本地流已存在，重新创建新流
                    if(localStreams != null && localStreams.hasLocalStream()) {
                        releaseLocalStream(true, VideoStreamType.BRTCVideoStreamTypeBig);
                        try {
                            if (createLocalStream(VideoStreamType.BRTCVideoStreamTypeBig)) {
                                VloudStream newStream = localStreams.getVloudStream(VideoStreamType.BRTCVideoStreamTypeBig);
                                client.publish(newStream);
                                newStream.publish();
                            } else {
                                LogUtil.e("", "Failed to create local video stream");
                            }
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
    }

    @Override
    public void startRemoteView(String streamId, int streamType, VideoView videoView) {
        if (!isValidCanvas(videoView)) return;
        if(uiHandler == null) return;
        uiHandler.post(() -> {
            setupRenderCanvas(videoView, streamId, false);
            if(handler == null) return;
            handler.post(() -> {
                VloudStreamWrapper streamWrapper = getRemoteStream(streamId, VideoStreamType.fromInt(streamType));
                if (streamWrapper == null) {
                    LogUtil.e("", "Cannot start remote video view (uid: " + streamId +
                            ", type: " + streamType + " since stream info not found");
                    return;
                }
                boolean subEnableStream = streamType == VideoStreamType.BRTCVideoStreamTypeSub.ordinal();
                boolean needSub = false;
                if (!isAutoRecvMode() && !subEnableStream && streamWrapper != null) {//如果不是自动收流模式并且不是屏幕分享，手动订阅一路流
                    needSub = (streamWrapper.isAudioMuted() && streamWrapper.isVideoMuted()) ? false : true;
                }
                if (!needSub) {
                    LogUtil.i("", "startRemoteView, brtcVloudStream.isMutedAudio():" + streamWrapper.isAudioMuted() + ", brtcVloudStream.isMutedVideo():" + streamWrapper.isVideoMuted() +  ", isAutoRecvMode():" + isAutoRecvMode());
                }
                LogUtil.i("", "startRemoteView, uid:" + streamId + ", type:" + streamType + ", manual_sub:" + needSub);
                if (subEnableStream || needSub) {
                    LogUtil.i("", " " + streamId);
                    if(!subEnableStream) {
                        streamWrapper.setStreamType(VideoStreamType.fromInt(streamType));
                    }
                    subscribeRemoteStream(streamWrapper);
                }
                Logging.report(Logging.Severity.LS_INFO, "VloudRTC", "startRemoteView, " + streamId + ", " + streamWrapper.getStreamId());
                // Opening a view implies receiving video, so a muted wrapper is unmuted, which
                // also subscribes it when needed.
                if(streamWrapper.isVideoMuted()) {//告诉引擎要不要接收视频流
                    muteRemoteVideoStream(streamWrapper, false);
                }
                BRTCAdaptCanvas adaptCanvas = (BRTCAdaptCanvas) videoView;
                // The sink reports the first rendered frame for this user id and stream type
                // through the adapter.
                FirstRenderSink renderSink = new FirstRenderSink(
                        new UserTypeFirstFrameCallback(this, streamId, streamType), adaptCanvas);
                streamWrapper.addCanvasAndSink(adaptCanvas.getRenderCanvas(), renderSink);
            });
        });
    }

    /**
     * 设置系统音量类型
     *
     * @param type 系统音量类型
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void setSystemVolumeType(VolumeType type) {
        Logging.report(Logging.Severity.LS_INFO, "VloudRTC", "setSystemVolumeType: " + type);
        switch (type) {
            case BRTCSystemVolumeTypeAuto://自动
            case BRTCSystemVolumeTypeVOIP://VOIP
                client.setSystemVolumeType(2);
                break;
            case BRTCSystemVolumeTypeMedia://媒体音量
                client.setSystemVolumeType(1);
                break;
        }
    }

    @Override
    public void stopLocalPreview() {
        if (handler != null) {
            handler.post(() -> stopCameraCapture());
        } else {
            LogUtil.w("", "Cannot stop local preview because handler thread had beed destroyed");
        }
    }

    @Override
    public void setNetworkSpeedLimit(int speed) {
        Math.max(100, speed);
    }

    /**
     * 设置麦克风采集音量
     */
    @Override
    public void setAudioCaptureVolume(int volume) {
        if(handler != null) {
            handler.post(() -> {
                if(localStreams != null) {
                    VloudStream stream = localStreams.getVloudStream(VideoStreamType.BRTCVideoStreamTypeBig);
                    if (stream != null) {
                        Logging.report(Logging.Severity.LS_INFO, "VloudRTC", "Set audio capture volume: " + volume);
                        stream.setRecordVolume(volume);
                    }
                }
            });
        }
    }

    @Override
    public void setLogLevel(LogLevel level) {
        LogUtil.setLevel(LogHelper.toLevelValue(level));
    }

    @Override
    public void setWatermark(Bitmap image, int streamType, float scale, float xCoordinate, float yCoordinate) {
        LogUtil.i("", "setWatermark: streamType: " + streamType + "" + scale + "" + xCoordinate
                + ", width: " + yCoordinate);
        if(localStreams == null) return;
        VloudStream stream = localStreams.getVloudStream(VideoStreamType.BRTCVideoStreamTypeBig);
        if(stream == null) return;

        if(image == null) {//清除水印
            if(!watermarkShown) return;
            stream.removeLogo(stream.getUserId());
            watermarkShown = false;
        } else {
            Bitmap newBitmap = scaleAndRotateBitmap(image);
            int x = (int) (videoEncoderConfig.resolution.width * (1 - xCoordinate) - newBitmap.getWidth());
            int y = (int) (videoEncoderConfig.resolution.height * scale);
            stream.addImageLogo(stream.getUserId(), newBitmap, x, y, 1.0);
            watermarkShown = true;
        }
    }

    @Override
    public void setLocalPlayoutVolume(int sqe) {
        if(handler == null) return;
        handler.post(() -> {
            if(localStreams != null) {
                localStreams.getMainStreamWrapper().setPlayoutVolume(sqe);
            }
        });
    }

    /**
     * 开始本地视频采集预览
     *
     * @param isFrontCamera 前置/后置摄像头
     * @param videoView     预览视频view
     */
    @Override
    public void startLocalPreview(boolean isFrontCamera, VideoView videoView) {
        if(!isValidCanvas(videoView)) return;
        // joinRoom creates localStreams on the engine thread: run after the tasks queued there.
        if(handler != null && Looper.myLooper() != handler.getLooper()) {
            handler.post(() -> startLocalPreview(isFrontCamera, videoView));
            return;
        }
        if(localStreams == null) {
            LogUtil.w("", "Start local video preview need to join room first");
            return;
        }
        VloudStreamWrapper streamWrapper = localStreams.getMainStreamWrapper();
        if(streamWrapper.getStreamId().equals("null")) {
            String streamId = UUID.randomUUID().toString();
            localStreams.addStream(streamId, VideoStreamType.BRTCVideoStreamTypeBig);
            streamWrapper = localStreams.getMainStreamWrapper();
        }
        // The duplicate check uses the renderer a previous call installed on this canvas, before
        // setupRenderCanvas replaces it below.
        if(streamWrapper.findCanvas(((BRTCAdaptCanvas) videoView).getRenderCanvas()) != null) {
            LogUtil.w("", "Already set preview video view(" + videoView + ")");
            return;
        }
        orientationDetector.enable();
        VloudStreamWrapper finalStreamWrapper = streamWrapper;
        if (uiHandler == null) return;
        uiHandler.post(() -> {
            setupRenderCanvas(videoView, "local_" + finalStreamWrapper.getUserId(), true);
            if (handler == null) return;
            handler.post(() -> {
                //创建本地流
                boolean created = createLocalStream(VideoStreamType.BRTCVideoStreamTypeBig);
                if(!created) {
                    LogUtil.e("", "Failed to create local stream, cannot start preview");
                    return;
                }
                CameraCaptureWrapper.Facing config = isFrontCamera ?
                        CameraCaptureWrapper.Facing.FRONT : CameraCaptureWrapper.Facing.BACK;
                // The camera is switched only when the requested facing differs from the wrapper's
                // current one.
                if(cameraCapture != null && config != cameraCapture.getFacing()) {
                    cameraCapture.setFacing(config);
                    cameraCapture.switchCamera();//切换摄像头
                }
                try {
                    finalStreamWrapper.getVloudStream().startPreview();//开始采集视频
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                BRTCAdaptCanvas adaptCanvas = (BRTCAdaptCanvas) videoView;
                FirstRenderSink renderSink = new FirstRenderSink(new StreamFirstFrameCallback(this, finalStreamWrapper), adaptCanvas);

                finalStreamWrapper.addCanvasAndSink(adaptCanvas.getRenderCanvas(), renderSink);
            });
        });
    }

    /**
     * Exposes the client's static beauty processor; no room or stream is needed.
     */
    public BeautyProcessor getSdkInfo() {
        return VloudClient.getBeautyProcessor();
    }

    /**
     * 发送自定义消息
     */
    @Override
    public boolean sendCustomCmdMsg(int cmdId, byte[] data, boolean reliable, boolean ordered) {
        client.sendCustomMessage(cmdId, null, new String(data));
        return true;
    }

    @Override
    public void muteLocalAudio(boolean mute) {
        Logging.report(Logging.Severity.LS_INFO, "VloudRTC", "mute local audio: " + mute);
        if(handler == null) return;
        if(clientRole == UserRole.BRTCRoleAudience && !mute) {
            //非主播无需开启流
            return;
        }
        handler.post(() -> {
            if(!mute) {//取消静音时需要检查权限
                if(!hasAudioPermissionLocal()) {
                    reportErrorCode(-1317);
                    return;
                }
            }
            if (localStreams != null) {
                StreamInfo localStream = localStreams.getStreamInfo(VideoStreamType.BRTCVideoStreamTypeBig);
                if (localStream != null) {
                    if(localStream.isVideoMuted() && mute != localStream.isAudioMuted()) {
                        togglePublishStream(!mute);//告诉远端用户
                    }
                    localStream.setAudioMuted(mute);
                } else {
                    LogUtil.i("", "muteLocalAudio BRTCStream is null!!!");
                }
                VloudStream clientStream = localStreams.getVloudStream(VideoStreamType.BRTCVideoStreamTypeBig);
                if (clientStream != null) {
                    try {
                        clientStream.enableAudio(!mute);
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                } else {
                    LogUtil.i("", "muteLocalAudio VloudStream is null!!!");
                }
            } else {
                LogUtil.i("", "muteLocalAudio localStreams is null!!!");
            }
        });
    }

    @Override
    public void muteAllRemoteVideoStreams(boolean mute) {
        LogUtil.i("", "muteAllRemoteVideoStreams: " + mute);
        if(handler == null) return;
        handler.post(() -> {
            allRemoteVideoMuted = mute;
            for (Map.Entry<String, VloudStreamRegistry> info : remoteStreams.entrySet()) {
                VloudStreamRegistry registry = info.getValue();
                if(registry != null) {
                    Collection<VloudStreamWrapper> streams = registry.getStreams();
                    for (VloudStreamWrapper stream : streams) {
                        muteRemoteVideoStream(stream, mute);
                    }
                }
            }
        });
    }

    @Override
    public int setRemoteVideoStreamType(String streamId, int newType) {
        if(handler == null) return -1;
        handler.post(() -> switchStreamType(getRemoteStream(streamId, VideoStreamType.fromInt(newType)), newType));
        return 0;
    }


    /**
     * 设置远端视频播放view
     *
     * @param streamId   用户id
     * @param streamType 视频流类型
     * @param videoView  渲染view
     */
    @Override
    public void updateRemoteView(String streamId, int streamType, VideoView videoView) {
        if (!isValidCanvas(videoView)) return;
        if(uiHandler == null) return;
        uiHandler.post(() -> {
            setupRenderCanvas(videoView, streamId, false);
            if(handler == null) return;
            handler.post(() -> {
                VloudStreamWrapper streamWrapper = getRemoteStream(streamId, VideoStreamType.fromInt(streamType));
                if(streamWrapper == null) {
                    return;
                }
                streamWrapper.clearRenderers();
                switchStreamType(streamWrapper, streamType);
                BRTCAdaptCanvas adaptCanvas = (BRTCAdaptCanvas) videoView;
                FirstRenderSink renderSink = new FirstRenderSink(
                        new UserStreamFirstFrameCallback(this, streamId, streamWrapper), adaptCanvas);
                streamWrapper.addCanvasAndSink(adaptCanvas.getRenderCanvas(), renderSink);
            });
        });
    }

    /**
     * 退出房间
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void leaveRoom() {
        leaveRoomWithReason(ConnectionState.ACTIVE);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void destroy() {
        LogUtil.i("", "VloudRTC destroy, handler: " + handler + ", handlerThread:" + handlerThread);
        stopEngineThreadSafely();
        if (screenCapture != null) {
            screenCapture.stopCapture();
        }
        if(handlerThread != null) {
            if(handler != null) {
                handler.post(() -> {
                    //开始停止SDK
                    if(remoteStreams != null) {
                        for (Map.Entry<String, VloudStreamRegistry> info : remoteStreams.entrySet()) {
                            VloudStreamRegistry registry = info.getValue();
                            if(registry != null) {
                                Collection<VloudStreamWrapper> streams = registry.getStreams();
                                for (VloudStreamWrapper stream : streams) {
                                    if(stream != null) {
                                        unsubscribeRemoteStream(stream);
                                        VloudStream clientStream = stream.getVloudStream();
                                        if(clientStream != null) {
                                            clientStream.stopPlayout();//停止播放
                                        }
                                    }
                                }
                                registry.release();
                            }
                        }
                        remoteStreams.clear();//置空sdk远端流数组
                    }
                    if(localStreams != null) {
                        localStreams.release();
                    }
                    localStreams = null;
                    if(cameraCapture != null) {
                        cameraCapture.dispose();
                        cameraCapture = null;
                    }
                    clearRemoteStreams();
                    DisplayUtils.getInstance().unregisterListener(VloudRtcAdapter.class);
                    stopScreenThread();
                    VloudClient.destroy();
                });
                handler.removeCallbacks(statsRunnable);
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            super.destroy();
        }
    }

    @Override
    public void setLocalVideoImage(Bitmap image, int opacity) {
        if(handler != null) {
            handler.post(() -> {
                if(localStreams != null) {
                    VloudStream stream = localStreams.getVloudStream(VideoStreamType.BRTCVideoStreamTypeBig);
                    if (stream != null) {
                        stream.setMuteImage(image, opacity);
                        //重新创建本地流时同时恢复
                        watermarkBitmap = image;
                        watermarkOpacity = opacity;
                    }
                }
            });
        }
    }


    /**
     * 设置远端流的播放音量
     */
    @Override
    public void setRemoteAudioVolume(String streamId, int volume) {
        LogUtil.i("", "setRemoteAudioVolume: uid:" + streamId + ", volume:" + volume);
        if(handler == null) return;
        handler.post(() -> {
            VloudStreamWrapper streamWrapper = getRemoteStream(streamId, VideoStreamType.BRTCVideoStreamTypeBig);
            if(streamWrapper == null) {
                return;
            }
            VloudStream stream = streamWrapper.getVloudStream();
            if(stream == null) return;
            try {
                stream.setVolume(volume);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void setAudioPlayoutVolume(int volume) {
        Logging.report(Logging.Severity.LS_INFO, "VloudRTC", "Set audio playout volume: " + volume);
        VloudClient.setPlayoutVolume(volume);
    }

    /**
     * Reports front when no camera wrapper exists, for example after destroy disposed it.
     */
    public boolean isFrontCamera() {
        return (cameraCapture == null ? CameraCaptureWrapper.Facing.FRONT :
                cameraCapture.getFacing()) == CameraCaptureWrapper.Facing.FRONT;
    }


    @Override
    public void stopRemoteView(String streamId, int streamType) {
        if(handler == null || streamId == null) return;
        handler.post(() -> {
            VloudStreamWrapper streamWrapper = getRemoteStream(streamId, VideoStreamType.fromInt(streamType));
            if (streamWrapper != null) {
                Logging.report(Logging.Severity.LS_INFO, "VloudRTC",
                        "stopRemoteView, " + streamId + ", " + streamWrapper.getStreamId() + ", " + streamType + ", auto_recv_mode:" + isAutoRecvMode());
                VloudStream stream = streamWrapper.getVloudStream();
                if (streamType == VideoStreamType.BRTCVideoStreamTypeSub.getValue()) {
                    LogUtil.i("", "unsubscribe this stream(" + streamId + ") since its stream type is sub");
                    unsubscribeRemoteStream(streamWrapper);
                } else if(isAutoRecvMode()) {
                    muteRemoteVideoStream(streamId, true);
                } else {//用户手动订阅流
                    Logging.report(Logging.Severity.LS_INFO, "VloudRTC",
                            "stopRemoteView(" + streamId + "): src.has.a:" + stream.hasAudio() +
                                    ", src.a.enable:" + stream.isAudioEnabled() + ", subj.has.a:" +
                                    streamWrapper.hasAudio() + ", subj.a.muted:" + streamWrapper.isAudioMuted());
                    if(!streamWrapper.hasAudio() || streamWrapper.isAudioMuted() || !stream.hasAudio()) {
                        unsubscribeRemoteStream(streamWrapper);
                    }
                }
                streamWrapper.clearRenderers();
            }
        });
    }

    @Override
    public void setRemoteViewFillMode(String uid, FillMode mode) {
        if(handler == null) return;
        handler.post(() -> {
            VloudStreamWrapper brtcVloudStream = getRemoteStream(uid, VideoStreamType.BRTCVideoStreamTypeBig);
            if(brtcVloudStream == null){
                return;
            }
            brtcVloudStream.setFillMode(mode);
        });
    }

    /**
     * 本地渲染视图的镜像模式
     *
     * @param mirrorMode 渲染镜像模式
     */
    @Override
    public void setLocalViewMirror(MirrorMode mirrorMode) {
        if(handler != null) {
            handler.post(() -> {
                if(localStreams != null) {
                    localStreams.getMainStreamWrapper().setMirrorMode(mirrorMode, false);
                }
            });
        }
    }

    /**
     * 远端视频镜像模式设置
     *
     * @param uid      远端用户id
     * @param streamType  视频流类型
     * @param mirrorType 渲染镜像模式
     */
    @Override
    public void setRemoteViewMirror(String uid, VideoStreamType streamType, MirrorType mirrorType) {
        if(handler != null) {
            handler.post(() -> {
                VloudStreamWrapper brtcVloudStream = getRemoteStream(uid, streamType);
                if(brtcVloudStream != null){
                    MirrorMode mirror = MirrorMode.NONE;
                    if(mirrorType == MirrorType.BRTCVideoMirrorTypeEnable) {
                        mirror = MirrorMode.HORIZONTAL;
                    }
                    brtcVloudStream.setMirrorMode(mirror, false);
                }
            });
        }
    }

    /**
     * Returns 0 when the camera already faces the requested way and 1 once a switch is queued. The
     * facing is read on the caller thread, while the switch runs on the worker.
     */
    public int switchCameraFacing(boolean isEnableFront) {
        if(isFrontCamera() == isEnableFront) {
            LogUtil.w("", "Want to switch camera facing but current facing is already is it");
            return 0;
        }
        switchCamera();
        return 1;
    }

    /**
     * Applied on every publish in togglePublishStream. setVideoEncoderMirror updates it only when
     * a camera stream exists; the enc_mirror parameter updates it in every case.
     */
    private VloudStream.EncoderMirror encMirrorMode = VloudStream.EncoderMirror.NO_MIRROR;
    /**
     * 编码镜像模式设置
     *
     * @param mirror 编码镜像模式
     */
    @Override
    public void setVideoEncoderMirror(boolean mirror) {
        if(handler != null) {
            handler.post(() -> {
                if(localStreams != null) {
                    VloudStream stream = localStreams.getVloudStream(VideoStreamType.BRTCVideoStreamTypeBig);
                    if(stream != null) {
                        VloudStream.EncoderMirror mode = VloudStream.EncoderMirror.NO_MIRROR;
                        if(mirror) {
                            mode = VloudStream.EncoderMirror.HORIZON_MIRROR;
                        }
                        stream.setVideoEncoderMirror(mode);//发送前处理
                        encMirrorMode = mode;
                    }
                }
            });
        }
    }

    /**
     * Switching runs on the worker thread. The result arrives in onCameraSwitchDone or
     * onCameraSwitchError.
     */
    public void switchCamera() {
        if(handler != null) {
            handler.post(() -> {
                if(cameraCapture != null) {
                    cameraCapture.switchCamera();
                }
            });
        }
    }

    @Override
    public boolean sendSEIMsg(byte[] extraInfo, int size) {
        if(handler != null) {
            handler.post(() -> {
                if(localStreams != null) {
                    VloudStream stream = localStreams.getVloudStream(VideoStreamType.BRTCVideoStreamTypeBig);
                    if (stream != null) {
                        stream.sendSeiMessage(extraInfo, size);//SEI
                    }
                }
            });
        }
        return true;
    }

    @Override
    public void startScreenCapture(VideoConfig config, VideoViewHolder viewHolder) {
        if(screenCapture == null) {
            return;
        }
        orientationDetector.disable();

        //设置分享参数
        if(config != null) {
            screenEncoderConfig = config;
        }

        //开始录屏
        if(viewHolder.view != null) {
            screenCapture.showFloatingView(viewHolder.view);
        }
        BRTCScreenCapture.CaptureResult result = screenCapture.startCapture();
        if(BRTCScreenCapture.CaptureResult.NO_ERROR != result) {
            if(result == BRTCScreenCapture.CaptureResult.OS_VERSION_UNSUPPORT) {//系统版本不支持
                reportErrorCode(-1309);
            }
        }
    }

    /**
     * 调节远端用户的播放音量
     *
     * @param uid    用户id
     * @param volume 音量大小
     */
    @Override
    public void setRemotePlayoutVolume(String uid, int volume) {
        if(handler == null) return;
        handler.post(() -> {
            VloudStreamWrapper stream = getRemoteStream(uid, VideoStreamType.BRTCVideoStreamTypeBig);
            if (stream == null) {
                return;
            }
            stream.setPlayoutVolume(volume);
        });
    }

    @Override
    public int getRtt() {
        return ThreadUtils.invokeAtFrontUninterruptibly(handler, () -> {
            int rtt = 0;
            if(localStreams != null) {
                VloudStream stream = localStreams.getMainStreamWrapper().getVloudStream();
                try {
                    if (stream != null) {
                        rtt = stream.getRecordVolume();
                    } else if ((stream = localStreams.getScreenStreamWrapper().getVloudStream()) != null) {
                        rtt = stream.getRecordVolume();
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
            return rtt;
        });
    }

    @Override
    public void muteLocalVideo(boolean mute) {
        Logging.report(Logging.Severity.LS_INFO, "VloudRTC", "mute local video: " + mute);
        if(handler == null) return;
        if(clientRole == UserRole.BRTCRoleAudience && !mute) {
            //非主播无需开启流
            return;
        }
        handler.post(() -> {
            if(!mute) {//取消静音时需要检查权限
                if(!hasVideoPermissionLocal()) {
                    reportErrorCode(-1314);
                    return;
                }
            }
            if (localStreams != null) {
                StreamInfo localStream = localStreams.getStreamInfo(VideoStreamType.BRTCVideoStreamTypeBig);
                if (localStream != null) {
                    if(localStream.isAudioMuted() && mute != localStream.isVideoMuted()) {
                        togglePublishStream(!mute);//告诉远端用户
                    }
                    localStream.setVideoMuted(mute);
                } else {
                    LogUtil.i("", "muteLocalVideo BRTCStream is null!!!");
                }
                VloudStream clientStream = localStreams.getVloudStream(VideoStreamType.BRTCVideoStreamTypeBig);
                if (clientStream != null) {
                    try {
                        clientStream.enableVideo(!mute);
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                } else {
                    LogUtil.i("", "muteLocalVideo VloudStream is null!!!");
                }
            } else {
                LogUtil.i("", "muteLocalVideo localStreams is null!!!");
            }
        });
    }

    /**
     * 静音所有远端用户的音频流
     */
    @Override
    public void muteAllRemoteAudio(boolean mute) {
        LogUtil.i("", "muteAllRemoteAudio: " + mute);
        if(handler == null) return;
        handler.post(() -> {
            allRemoteAudioMuted = mute;
            for (Map.Entry<String, VloudStreamRegistry> info : remoteStreams.entrySet()) {
                VloudStreamRegistry registry = info.getValue();
                if(registry != null) {
                    Collection<VloudStreamWrapper> streams = registry.getStreams();
                    for (VloudStreamWrapper stream : streams) {
                        muteRemoteAudioStream(stream, mute);
                    }
                }
            }
        });
    }

    /**
     * 静音指定的远端用户的音频流
     *
     * @param uid  uid
     * @param mute 是否静音
     */
    @Override
    public void muteRemoteAudio(String uid, boolean mute) {
        LogUtil.i("", "muteRemoteAudio: uid:" + uid + ", mute:" + mute + ", isAudioAllMute:" + allRemoteAudioMuted);
        Logging.report(Logging.Severity.LS_INFO, "VloudRTC", "mute remote audio(" + uid + "): " + mute + ", " + allRemoteAudioMuted);
        if(handler == null) return;
        handler.post(() -> {
            VloudStreamWrapper stream = getRemoteStream(uid, VideoStreamType.BRTCVideoStreamTypeBig);
            if (stream == null) {
                LogUtil.w("", "Not found this stream(uid:" + uid + "), cannot mute");
                return;
            }
            muteRemoteAudioStream(stream, allRemoteAudioMuted ? true : allRemoteAudioMuted ? true : mute);
        });
    }

    /**
     * 开启本地音频采集
     */
    @Override
    public void startLocalAudio(AudioQuality quality) {
        LogUtil.i("", "startLocalAudio with quality :" + quality);
        if(uiHandler == null) return;
        uiHandler.post(() -> {
            if(!CameraCaptureWrapper.hasAudioPermission(context)) { //检测录音权限
                reportErrorCode(-1317);
            }
        });
        audioQuality = quality;
        handler.post(() -> client.startLocalAudio());
    }

    @Override
    public void setListener(BRTCListener listener) {
        callbackWrapper = new ScreenCaptureCallback(uiHandler, listener);
        if (screenCapture != null) {
            screenCapture.setListener(callbackWrapper);
        }
    }

    @Override
    public void setGSensorMode(GSensorMode mode) {
        if (screenCapture.isCapturing()) {
            LogUtil.w("", "Not allowed to set gravity sensor mode for screen sharing");
            return;
        }
        gravitySensorMode = mode;
    }

    @Override
    public void pauseScreenCapture() {
        if (screenCapture != null && screenCapture.isCapturing()) {
            screenCapture.pauseScreenStream();
            getEventListener().onScreenCapturePaused();
        }
    }

    /**
     * 停止本地音频采集
     */
    @Override
    public void stopLocalAudio() {
        LogUtil.i("", "stopLocalAudio");
        handler.post(()-> client.stopLocalAudio());
    }

    @Override
    public void snapshotVideo(String uid, VideoStreamType streamType, BRTCListener.SnapshotCallback callback) {
        if(handler == null) {
            return;
        }
        handler.post(() -> {
            VloudStream stream = null;
            if (uid != null && uid.equals(userId) && localStreams != null) {
                stream = localStreams.getVloudStream(streamType);
            } else {
                VloudStreamRegistry registry = remoteStreams.get(uid);
                if (registry != null) {
                    VloudStreamWrapper streamWrapper = registry.getStream(streamType);
                    stream = streamWrapper != null ? streamWrapper.getVloudStream() : null;
                }
            }
            if(stream != null) {
                stream.takeSnapshot(bitmap -> callback.onSnapshot(uid, bitmap));
            } else {
                LogUtil.e("", "Not found this user: " + uid + ", cannot make a snapshot");
                return;
            }
        });
    }

    @Override
    public void resumeScreenCapture() {
        if (screenCapture != null && screenCapture.isCapturing()) {
            screenCapture.resumeScreenStream();
            getEventListener().onScreenCaptureResumed();
        }
    }

    @Override
    public void setLocalViewFillMode(FillMode mode) {
        if(handler == null) return;
        handler.post(() -> {
            if(localStreams != null) {
                localStreams.getMainStreamWrapper().setFillMode(mode);
            }
        });
    }

    @Override
    public void stopScreenCapture() {
        if (screenCapture != null) {
            screenCapture.stopCapture();
            screenCapture.hideFloatingView();
        }
    }

    @Override
    public void setNetworkQosParam(StreamParam streamsParam) {
        qosPreference = streamsParam.config;
    }

    @Override
    public int setLocalVideoProcessListener(int pixelFormat, int bufferType, BRTCListener.CustomVideoProcessor callback) {
        videoSinkHolder.setCallback(callback);
        return callback != null ? 0 : -1;
    }

    @Override
    public void muteRemoteVideoStream(String uid, boolean mute) {
        muteRemoteVideoByType(VideoStreamType.BRTCVideoStreamTypeBig.ordinal(), uid, mute);
    }

    @Override
    public int getSystemVolume() {
        return VloudClient.getSystemVolume(speakerphoneOn);
    }

    /**
     * 编码画面的旋转角度
     *
     * @param rotation 角度
     */
    @Override
    public void setVideoEncoderRotation(VideoRotation rotation) {
        if(gravitySensorMode != GSensorMode.BRTC_GSENSOR_MODE_DISABLE) {
            return;
        }
        videoRotation = rotation;
        if(handler != null) {
            handler.post(() -> {
                if(localStreams != null) {
                    VloudStream stream = localStreams.getVloudStream(VideoStreamType.BRTCVideoStreamTypeBig);
                    if(stream != null) {
                        VloudStream.Rotation rotationDegree = VloudStream.Rotation.KVIDEOROTATION_0;
                        if(rotation == VideoRotation.BRTCVideoRotation_90) {
                            rotationDegree = VloudStream.Rotation.KVIDEOROTATION_90;
                        } else if(rotation == VideoRotation.BRTCVideoRotation_180) {
                            rotationDegree = VloudStream.Rotation.KVIDEOROTATION_180;
                        } else if(rotation == VideoRotation.BRTCVideoRotation_270) {
                            rotationDegree = VloudStream.Rotation.KVIDEOROTATION_270;
                        }
                        stream.setVideoEncoderRotation(rotationDegree);
                    }
                }
            });
        }
    }

    @Override
    public void setExtParams(String param) {
        if (param == null || param.isEmpty()) return ;

        if (handleSpecialCommand(param)) {
            return ;
        }

        try {
            JSONObject jsonObject = new JSONObject(param);
            Iterator<String> keys = jsonObject.keys(), innerKeys;
            while(keys.hasNext()) {
                String key = keys.next();
                // Each section value must itself be a JSON object; a value of any other type
                // throws here and stops all further sections.
                JSONObject object = jsonObject.getJSONObject(key);
                LogUtil.i("", "extParams, (" + key + ")=(" + object.toString() + ")");
                if(key.compareToIgnoreCase("brtc.audio.config") == 0) {
                    if(this.audioProcessConfig == null) {
                        this.audioProcessConfig = new AudioConfig();
                    }
                    if(object instanceof JSONObject) {
                        if(object.has("")) {
                            audioProcessConfig.aecEnabled = object.getBoolean("");
                        }
                        if(object.has("")) {
                            audioProcessConfig.nsEnabled = object.getBoolean("");
                        }
                        if(object.has("")) {
                            audioProcessConfig.agcEnabled = object.getBoolean("");
                        }
                        if(object.has("highpass_filter")) {
                            audioProcessConfig.highpassFilter = object.getBoolean("highpass_filter");
                        }
                        if(object.has("")) {
                            audioProcessConfig.delayAgnosticAec = object.getBoolean("");
                        }
                        if(object.has("builtInaec")) {
                            VloudClient.setUseBuiltInAec(object.getBoolean("builtInaec"));
                        }
                        if(object.has("builtInns")) {
                            VloudClient.setUseBuiltInNs(object.getBoolean("builtInns"));
                        }
                        if(object.has("builtInagc")) {
                            VloudClient.setUseBuiltInAgc(object.getBoolean("builtInagc"));
                        }
                        if(object.has("aec_dump_enable")) {
                            audioProcessConfig.fecEnabled = object.getBoolean("aec_dump_enable");
                        }

                        if(object.has("")) {
                            audioProcessConfig.agc2Enabled = object.getBoolean("");
                        }

                        if(object.has("")) {
                            audioProcessConfig.agc2GainDb = object.getInt("");
                        }

                        // A matching model turns on the built-in AEC and overrides a false
                        // builtInaec given earlier in the same section.
                        if(object.has("android_builtinaec_whitelist")) {
                            JSONArray aecWhiteList = object.getJSONArray("android_builtinaec_whitelist");
                            if(aecWhiteList instanceof JSONArray) {
                                for (int index = 0; index < aecWhiteList.length(); ++index) {
                                    String model = aecWhiteList.getString(index);
                                    if(model != null && model.equals(Build.MANUFACTURER + Build.MODEL)) {
                                        VloudClient.setUseBuiltInAec(true);
                                        break;
                                    }
                                }
                            }
                        }

                        // A matching model turns off delay-agnostic AEC, whatever was set earlier
                        // in the section.
                        if(object.has("android_daaec_blacklist")) {//黑名单添加
                            JSONArray daAecBlackList = object.getJSONArray("android_daaec_blacklist");
                            if(daAecBlackList instanceof JSONArray) {
                                for (int index = 0; index < daAecBlackList.length(); ++index) {
                                    String model = daAecBlackList.getString(index);
                                    if(model != null && model.equals(Build.MANUFACTURER + Build.MODEL)) {
                                        audioProcessConfig.delayAgnosticAec = false;
                                        break;
                                    }
                                }
                            }
                        }

                        // Matched against Build.MODEL alone, unlike the two lists above.
                        if(object.has("android_audio_source_whitelist")) {
                            JSONArray sourceWhiteList = object.getJSONArray("android_audio_source_whitelist");
                            if(sourceWhiteList instanceof JSONArray) {
                                for (int index = 0; index < sourceWhiteList.length(); ++index) {
                                    String model = sourceWhiteList.getString(index);
                                    if(model != null && model.equals(Build.MODEL)) {
                                        VloudClient.setAudioSourceOverride(true);
                                        break;
                                    }
                                }
                            }
                        }

                        if(object.has("sdk_default_microphone_volume")) {
                            VloudClient.setDefaultMicrophoneVolume(object.getInt("sdk_default_microphone_volume"));
                        }

                        if(object.has("sdk_default_speaker_volume")) {
                            VloudClient.setPlayoutVolume(object.getInt("sdk_default_speaker_volume"));
                        }
                    }
                    LogUtil.i("", "Set extra audio params, current config: " + this.audioProcessConfig.toString());
                }
                else if(key.compareToIgnoreCase("brtc.video.params") == 0) {
                    if(object instanceof JSONObject) {
                        if(object.has("local_mirror")) {
                            int mode = object.getInt("local_mirror");
                            // Out-of-range values are clamped into NONE through
                            // HORIZONTAL_VERTICAL; e.g. 7 gives HORIZONTAL_VERTICAL and -1 gives
                            // NONE. The mirror is then applied through the posted
                            // setLocalViewMirror.
                            mode = Math.min(Math.max(mode, MirrorMode.NONE.ordinal()), MirrorMode.HORIZONTAL_VERTICAL.ordinal());
                            setLocalViewMirror(MirrorMode.values()[mode]);
                        }
                        if(object.has("enc_mirror")) {
                            // Values 0 to 3 pick a mode, and any other value keeps the current
                            // one. An existing camera stream is updated at once on the caller
                            // thread.
                            int mode = object.getInt("enc_mirror");
                            if(mode == 0) {
                                encMirrorMode = VloudStream.EncoderMirror.NO_MIRROR;
                            } else if(mode == 1) {
                                encMirrorMode = VloudStream.EncoderMirror.HORIZON_MIRROR;
                            } else if(mode == 2) {
                                encMirrorMode = VloudStream.EncoderMirror.VERTICAL_MIRROR;
                            } else if(mode == 3) {
                                encMirrorMode = VloudStream.EncoderMirror.HORIZON_VERTICAL_MIRROR;
                            }
                            if(localStreams != null) {
                                VloudStream stream = localStreams.getVloudStream(VideoStreamType.BRTCVideoStreamTypeBig);
                                if(stream != null) {
                                    stream.setVideoEncoderMirror(encMirrorMode);//发送前处理
                                }
                            }
                        }
                        if(object.has("codec_name")) {
                            // Any value other than 0 or 1 leaves the codec unchanged.
                            int codecType = object.getInt("codec_name");
                            if(codecType == 0) {
                                videoCodec = VideoConfig.VideoCodec.H264;
                            } else if(codecType == 1) {
                                videoCodec = VideoConfig.VideoCodec.VP8;
                            }
                        }
                        // A missing blacklist key throws here and is caught, so the keys that
                        // follow in this section are still read. Models are added without
                        // duplicates to the encoder factory's shared static list.
                        try {
                            JSONArray hardwareEncodeBlackList = object.getJSONArray("android_hardware_encode_blacklist");
                            if(hardwareEncodeBlackList != null && hardwareEncodeBlackList instanceof JSONArray) {
                                try {
                                    for (int index = 0; index < hardwareEncodeBlackList.length(); ++index) {
                                        String model = hardwareEncodeBlackList.getString(index);
                                        if (!HardwareVideoEncoderFactory.H264_HW_EXCEPTION_MODELS.contains(model)) {
                                            HardwareVideoEncoderFactory.H264_HW_EXCEPTION_MODELS.add(model);
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    LogUtil.w("", "Error occurswhen parsing json array: " +
                                            "android_hardware_encode_blacklist");
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            LogUtil.w("", "Error occurswhen parsing json array: " +
                                    "android_hardware_encode_blacklist");
                        }
                    }
                    // On any parse error the defaults are camera2 with texture output. The values
                    // are used by the next createLocalStream.
                    if(object.has("camera_enum_type")) {
                        try {
                            JSONObject cameraEnumType = object.getJSONObject("camera_enum_type");
                            this.cameraEnumType = cameraEnumType.getString("type");
                            this.cameraToTexture = cameraEnumType.getBoolean("to_texture");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            LogUtil.w("", "Error occurs when parsing json value: camera_enum_type");
                            this.cameraEnumType = "camera2";
                            this.cameraToTexture = true;
                        }
                    }

                    // Both width and height must be present; otherwise the limit is skipped and
                    // only a warning is logged.
                    if(object.has("video_hw_decoder_limit")) {
                        try {
                            JSONObject decoderMaxLimit = object.getJSONObject("video_hw_decoder_limit");
                            try {
                                int width = decoderMaxLimit.getInt("width");
                                int height = decoderMaxLimit.getInt("height");
                                VloudClient.setHardwareDecoderLimit(width, height);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                LogUtil.w("", "Error occurs when parsing json value: video_hw_decoder_limit");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            LogUtil.w("", "Error occurs when parsing json value: video_hw_decoder_limit");
                        }
                    }
                } else if(key.compareToIgnoreCase("brtc.field.trials") == 0 && object instanceof JSONObject) {
                    // Each trial string is the key with its value appended directly, so the value
                    // must carry the expected separators.
                    innerKeys = object.keys();
                    while(innerKeys.hasNext()) {
                        String innerKey = innerKeys.next();
                        if(object.has(innerKey)) {
                            String value = object.getString(innerKey);
                            LogUtil.i("", "Add field trial: " + innerKey + ", value:" + value);
                            VloudClient.addFieldTrial(innerKey + value);
                        }
                    }
                } else if(key.compareToIgnoreCase("brtc.global.config") == 0 && object instanceof JSONObject) {
                    // The flags are stored at any time, but the enable flag changes logging only
                    // when parsed before initEngine, that is, from the constructor.
                    if(object.has("native_log")) {
                        JSONObject logConfig = object.getJSONObject("native_log");
                        if(logConfig instanceof JSONObject) {
                            innerKeys = logConfig.keys();
                            while(innerKeys.hasNext()) {
                                String innerKey = innerKeys.next();
                                if(innerKey.compareToIgnoreCase("enable") == 0) {
                                    nativeLogEnabled = logConfig.getBoolean(innerKey);
                                } else if(innerKey.compareToIgnoreCase("level") == 0) {
                                    logLevel = LogHelper.toLogLevel(logConfig.getInt(innerKey));
                                }
                            }
                        }
                    }
                    // Each entry needs Codec and MaxCount; a missing field throws and ends the
                    // whole parse.
                    if(object.has("hw_dec_limit")) {
                        JSONArray maxLimits = object.getJSONArray("hw_dec_limit");
                        if(maxLimits instanceof JSONArray) {
                            for (int index = 0; index < maxLimits.length(); ++index) {
                                JSONObject item = maxLimits.getJSONObject(index);
                                if(item instanceof JSONObject) {
                                    String type = item.getString("Codec");
                                    int max = item.getInt("MaxCount");
                                    LogUtil.i("", "Set video hardware decoder max instance count: " + type + "," + max);
                                    VloudClient.setHardwareDecoderMaxCount(type, max);
                                }
                            }
                        }
                    }
                    if(object.has("debug_view_back_color")) {
                        debugViewBackColor = object.getBoolean("debug_view_back_color");
                    }
                } else if(key.compareToIgnoreCase("brtc.app.config") == 0) {
                    if(object.has("comments")) {
                        customInfo = object.getString("comments");
                        if(client != null) {
                            client.setCustomInfo(customInfo);
                        }
                    }
                }
            }
        } catch(JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 开启/关闭小流编码
     *
     * @param enable true，打开小流编码
     * @param smallVideoConfig  小流视频参数, enable true时才需要传入
     */
    @Override
    public int enableEncSmallVideoStream(boolean enable, VideoConfig smallVideoConfig) {
        LogUtil.i("", "enableEncSmallVideoStream, enable:" + enable + ", config:" + smallVideoConfig);
        if(handler == null) return -1;
        if(enable) {
            smallStreamConfig = smallVideoConfig;
            // Both dimensions must be strictly smaller. E.g. a 640x360 main with a 640x180 small
            // returns -1 because the widths are equal, while 320x180 passes.
            VideoConfig.Resolution bigRes = videoEncoderConfig.resolution;
            VideoConfig.Resolution smallRes = smallVideoConfig.resolution;
            if(bigRes.width <= smallRes.width || bigRes.height <= smallRes.height) {
                return -1;//小画面分辨率要比大画面的分辨率小
            }
        } else {
            smallStreamConfig = null;
        }
        return 0;
    }
}
