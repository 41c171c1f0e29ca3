/*
 * Holds one stream's client-side state: a StreamInfo with user and stream ids and audio and video
 * flags, the stream type, and fill and mirror settings. It also tracks render canvases, one
 * optional extra sink and an optional local recorder. Every tracked sink is hooked onto the
 * current VloudStream: setVloudStream moves them all when the stream changes, and clearRenderers
 * or setVideoSink unhook them. Fill and mirror settings live on the wrapper; they are pushed to
 * every canvas when they change and applied to each canvas as it is added.
 */
package org.jaltavia.sdk.adapter.vloudcore;

import com.baijiayun.ContextUtils;
import com.baijiayun.VideoSink;
import com.baijiayun.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.jaltavia.core.FillMode;
import org.jaltavia.core.VideoStreamType;
import org.jaltavia.core.VideoView;
import org.jaltavia.stats.StreamInfo;
import org.jaltavia.sdk.adapter.MirrorMode;
import org.jaltavia.sdk.adapter.StreamState;
import org.jaltavia.webrtc.sdk.VloudStream;
import org.jaltavia.webrtc.sdk.video.LocalVideoRecorder;

class VloudStreamWrapper
{
    /**
     * Canvases whose getView() is cast to VideoSink when hooked to the stream; addCanvas admits
     * only VloudRenderView instances, so null never enters the list.
     */
    private final List<VideoView> canvases;
    private final StreamInfo streamInfo;
    private FillMode fillMode;
    /**
     * Subscription flag; it is only stored and returned.
     */
    private boolean enabled;
    /**
     * Single extra sink, replaced through setVideoSink.
     */
    private VideoSink videoSink;
    private VideoStreamType streamType;
    /**
     * Created by startDumpVideoData and dropped by setVideoSink.
     */
    private LocalVideoRecorder localRecorder;
    private MirrorMode mirrorMode = MirrorMode.NONE;
    /**
     * May be null; sink changes made while it is null do not reach any stream.
     */
    private VloudStream stream;

    public VloudStreamWrapper(String uid, String streamId) {
        StreamState state = StreamState.INITED;
        canvases = new ArrayList<>();
        this.streamInfo = new StreamInfo(uid, streamId);
        this.fillMode = FillMode.BRTCVideoFillMode_Fit;
        this.streamType = VideoStreamType.BRTCVideoStreamTypeBig;
        LogUtil.i("BRTCVloudStream", "Ctor, uid=" + uid + ", streamId=" + streamId);
    }

    /**
     * Adds the sink to the current stream and returns true. Returns false when there is no stream
     * or when the stream throws IllegalStateException, which is printed.
     */
    private boolean detachSink(VideoSink videoSink) {
        try {
            if (stream != null) {
                stream.addVideoSink(videoSink);
                return true;
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Removes the sink from the current stream and returns true. Returns false when there is no
     * stream or when it throws IllegalStateException.
     */
    private boolean attachSink(VideoSink videoSink) {
        try {
            if (stream != null) {
                stream.removeVideoSink(videoSink);
                return true;
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        return false;
    }

    public void setPlayoutVolume(int volume) {
        for (VideoView canvase : canvases) {
            if (canvase != null) {
                canvase.setRotation(volume);
            }
        }
    }

    public void setSubscribed(boolean enabled) {
        this.enabled = enabled;
    }

    public void setStreamType(VideoStreamType streamType) {
        this.streamType = streamType;
    }

    /**
     * Passing the instance already held does nothing, so the same sink is never added twice to one
     * stream. A new stream takes the sinks and the local recorder over from the old one.
     */
    public void setVloudStream(VloudStream stream) {
        if(this.stream != stream) {
            if (stream != null) {
                if (this.stream != null) {
                    // The recursive call with null first unhooks every sink from the previous
                    // stream, so no sink stays on two streams.
                    setVloudStream(null);
                }
                this.stream = stream;

                // Hook the existing sinks up to the new stream
                for (VideoView canvase : canvases) {
                    if (canvase != null) {
                        detachSink((VideoSink) canvase.getView());
                    }
                }

                if (videoSink != null) {
                    detachSink(videoSink);
                }

                if (localRecorder != null) {
                    detachSink(localRecorder);
                }
            } else {
                // Unhook the sinks from the old stream before dropping it
                for (VideoView canvase : canvases) {
                    if (canvase != null) {
                        attachSink((VideoSink) canvase.getView());
                    }
                }

                if (videoSink != null) {
                    // this.stream is non-null on this branch, because it differs from the null
                    // argument.
                    this.stream.removeVideoSink(videoSink);
                }

                if (localRecorder != null) {
                    attachSink(localRecorder);
                }

                // Clears the reference, since stream is null here.
                this.stream = stream;
            }
        }
    }

    public int addCanvas(VideoView canvas) {
        // Returns the current size without changes when the same instance is already present.
        if (findCanvas(canvas) != null) {
            LogUtil.w("BRTCVloudStream", "Does not need to add this canvas since it exist in the list");
            return canvases.size();
        } else if (!( canvas instanceof VloudRenderView) || canvas.getView() == null) {
            LogUtil.e("BRTCVloudStream", "Cannot add due to invalid canvas object (null or wrong type)");
        } else {
            FillMode canvasFillMode = canvas.getFillMode();
            if (canvasFillMode != fillMode) {
                canvas.setFillModeValue(fillMode);
            }

            // Mapping: HORIZONTAL mirrors, VERTICAL flips, HORIZONTAL_VERTICAL does both, and NONE
            // does neither.
            boolean isMirror = mirrorMode == MirrorMode.HORIZONTAL || mirrorMode == MirrorMode.HORIZONTAL_VERTICAL;
            canvas.setMirror(isMirror, mirrorMode == MirrorMode.VERTICAL || mirrorMode == MirrorMode.HORIZONTAL_VERTICAL);
            // The view is hooked to the stream before it is listed; with no stream yet,
            // setVloudStream hooks it later.
            detachSink((VideoSink) canvas.getView());
            canvases.add(canvas);
        }

        return canvases.size();
    }

    public void clearRenderers() {
        LogUtil.i("BRTCVloudStream", "Clear all canvas(" + canvases.size() + ") for stream " + this.getUserId());
        // Each view is unhooked from the stream before its views are cleared.
        for (VideoView canvase : canvases) {
            if (canvase != null) {
                attachSink((VideoSink) canvase.getView());
                if (canvase instanceof VloudRenderView) {
                    ((VloudRenderView) canvase).clearAllViews();
                }
            }
        }
        canvases.clear();
        // The extra sink goes too; the local recorder is kept.
        if (videoSink != null) {
            attachSink(videoSink);
            videoSink = null;
        }
    }

    public void startDumpVideoData() {
        // A recorder is created only once, in the app's external files directory and named by
        // stream id; later calls reuse it and only call startRecord again.
        if (localRecorder == null) {
            String filePath = ContextUtils.getApplicationContext().getExternalFilesDir(null).getAbsolutePath();
            localRecorder = new LocalVideoRecorder(filePath, getStreamId());
            detachSink(localRecorder);
        }
        localRecorder.startRecord();
    }

    public VideoView findCanvas(VideoView refCanvas) {
        for (VideoView canvase : canvases) {
            // Compares by identity, not equals.
            if (refCanvas == canvase) {
                return canvase;
            }
        }

        return null;
    }

    public StreamInfo getStreamInfo() {
        return streamInfo;
    }

    public MirrorMode getMirrorMode() {
        return mirrorMode;
    }

    public String getUserId() {
        return streamInfo.getUserId();
    }

    public VideoStreamType getStreamType() {
        return streamType;
    }

    public String getStreamId() {
        return streamInfo.getStreamId();
    }

    public VloudStream getVloudStream() {
        return stream;
    }

    public boolean hasAudio() {
        return streamInfo.isAudioEnabled();
    }

    public boolean isAudioMuted() {
        return streamInfo.isAudioMuted();
    }

    public boolean isVideoMuted() {
        return streamInfo.isVideoMuted();
    }

    public boolean isMainStream() {
        // Both Big and Small count as the main stream.
        return streamType == VideoStreamType.BRTCVideoStreamTypeBig
                || streamType == VideoStreamType.BRTCVideoStreamTypeSmall;
    }

    public boolean hasCamera() {
        return streamInfo.isVideoEnabled();
    }

    public boolean hasScreen() {
        return streamInfo.isVideoEnabled();
    }

    public boolean isSubscribed() {
        return enabled;
    }

    public boolean isSubStream() {
        return streamType == VideoStreamType.BRTCVideoStreamTypeSub;
    }

    public void addCanvasAndSink(VideoView canvas, VideoSink videoSink) {
        try {
            // If addCanvas throws IllegalStateException, the exception is printed and the sink is
            // not set.
            addCanvas(canvas);
            setVideoSink(videoSink);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public void setVideoSink(VideoSink videoSink) {
        // Passing the sink already held does nothing; passing null removes the current one.
        if (this.videoSink != videoSink) {
            if (this.videoSink != null) {
                attachSink(this.videoSink);
                this.videoSink = null;
            }

            // Replacing the sink also unhooks and discards the local recorder.
            if (localRecorder != null) {
                attachSink(localRecorder);
                this.localRecorder = null;
            }

            if (videoSink != null) {
                this.videoSink = videoSink;
                detachSink(videoSink);
            }
        }
    }

    public void setAudioMuted(boolean enabled) {
        streamInfo.setAudioMuted(enabled);
    }

    public void setVideoMuted(boolean enabled) {
        streamInfo.setVideoMuted(enabled);
    }

    public void setMirrorMode(MirrorMode mirrorMode, boolean force) {
        // force reapplies the current mode to every canvas even when it is unchanged.
        if (mirrorMode != this.mirrorMode || force) {
            LogUtil.i("BRTCVloudStream", "Update video view mirror mode from " + this.mirrorMode + " to " + mirrorMode);
            this.mirrorMode = mirrorMode;
            boolean isMirror = mirrorMode == MirrorMode.HORIZONTAL || mirrorMode == MirrorMode.HORIZONTAL_VERTICAL;
            boolean isFlip = mirrorMode == MirrorMode.VERTICAL || mirrorMode == MirrorMode.HORIZONTAL_VERTICAL;
            for (VideoView canvase : canvases) {
                if (canvase != null) {
                    canvase.setMirror(isMirror, isFlip);
                }
            }

        }
    }

    public void setHasAudio(boolean enabled) {
        streamInfo.setAudioEnabled(enabled);
    }

    public void setHasVideo(boolean enabled) {
        streamInfo.setVideoEnabled(enabled);
    }

    public void setFillMode(FillMode fillMode) {
        // Applied only when the mode changes; canvases added later pick up the stored mode in
        // addCanvas.
        if (this.fillMode != fillMode) {
            this.fillMode = fillMode;
            for (VideoView canvas : canvases) {
                canvas.setFillModeValue(fillMode);
            }
        }
    }
}
