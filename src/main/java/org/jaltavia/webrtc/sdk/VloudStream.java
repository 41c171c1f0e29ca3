/*
 * Declares what callers can do with a stream: preview, publish and subscribe, switch audio and
 * video, attach sinks, capturers and frame encoders, draw logos, send SEI data and report levels
 * and status. The only way to get a local instance is create, which always returns a
 * VloudStreamImp. getNativeHandle is package-private, so only classes in this package can reach
 * the engine object behind a stream.
 */
package org.jaltavia.webrtc.sdk;

import android.graphics.Bitmap;

import com.baijiayun.VideoCapturer;
import com.baijiayun.VideoSink;

import org.jaltavia.webrtc.sdk.bean.VloudStreamConfig;
import org.jaltavia.webrtc.sdk.video.FrameEncoder;

/**
 * A media stream of the engine: a local one made by create(), or a remote one the engine hands to
 * the client observer.
 */
public abstract class VloudStream {
    /**
     * Quarter-turn rotations passed to setVideoEncoderRotation.
     */
    public enum Rotation {
        KVIDEOROTATION_0,
        KVIDEOROTATION_90,
        KVIDEOROTATION_180,
        KVIDEOROTATION_270,
    }

    /**
     * Mirror modes passed to setVideoEncoderMirror: none, a flip about one axis, or a flip about
     * both axes.
     */
    public enum EncoderMirror {
        NO_MIRROR,
        HORIZON_MIRROR,
        VERTICAL_MIRROR,
        HORIZON_VERTICAL_MIRROR,
    }

    /**
     * Callback for takeSnapshot; it receives the captured picture as a Bitmap.
     */
    public interface SnapshotListener {
        void onSnapshot(Bitmap bitmap);
    }

    /**
     * Every call builds a new stream object for this user and room from config; nothing is cached
     * or shared between calls.
     */
    public static VloudStream create(VloudStreamConfig config, String userId, String roomId) {
        return new VloudStreamImp(config, userId, roomId);
    }

    /**
     * Package-private, so code outside this package cannot read the engine handle.
     */
    abstract long getNativeHandle();

    public abstract void setVideoEncoderRotation(Rotation rotation);

    public abstract void setVideoEncoderMirror(EncoderMirror mirror);

    public abstract void release();

    public abstract void releaseLocal();

    public abstract void clearObservers();

    public abstract void addObserver(VloudStreamObserver observer);

    public abstract void enableAudio(boolean enable);

    public abstract void enableAudioTrack(boolean enable);

    public abstract void enableVideo(boolean enable);

    public abstract void enableVideoTrack(boolean enable);

    public abstract VloudStreamConfig getConfig();

    public abstract int getRecordVolume();

    public abstract void setRecordVolume(int volume);

    public abstract String getStreamId();

    public abstract String getUserId();

    public abstract boolean hasAudio();

    public abstract boolean isAudioEnabled();

    public abstract void startPreview();

    public abstract void stopPreview();

    public abstract void publish();

    public abstract void unpublish();

    /**
     * The stopPreview argument says whether the local preview should also stop when the stream is
     * unpublished.
     */
    public abstract void unpublishWithFlag(boolean stopPreview);

    public abstract void subscribe();

    public abstract void unsubscribe();

    /**
     * Sinks added here receive the stream's frames until removeVideoSink is called with the same
     * sink.
     */
    public abstract void addVideoSink(VideoSink sink);

    public abstract void removeVideoSink(VideoSink sink);

    /**
     * The encoder passed here can replace each captured frame; see FrameEncoder.
     */
    public abstract void setFrameEncoder(FrameEncoder encoder);

    public abstract void setMuteImage(Bitmap image, int quality);

    public abstract void setVideoCapturer(VideoCapturer capturer, int orientationMode);

    public abstract void takeSnapshot(SnapshotListener listener);

    public abstract void toggleVideoStream(int streamType);

    /**
     * logoId is the key that removeLogo later uses to remove the same logo; x, y and alpha are
     * passed along with the image.
     */
    public abstract void addImageLogo(String logoId, Bitmap image, int x, int y, double alpha);

    public abstract void removeLogo(String logoId);

    /**
     * len is passed separately from the array, and the boolean result tells the caller whether the
     * message was accepted.
     */
    public abstract boolean sendSeiMessage(byte[] data, int len);

    public abstract void setVolume(double volume);

    /**
     * interval is the reporting period passed to the engine; stopAudioLevel ends the reports.
     */
    public abstract void startAudioLevel(int interval);

    public abstract void stopAudioLevel();

    public abstract void startLocalAudio(int interval);

    /**
     * Pairs with stopStatus; while reporting is on, stream observers receive onStats.
     */
    public abstract void startReportStatus();

    public abstract void stopStatus();

    public abstract void setAudioQuality(int quality);

    public abstract void setAudioGain(int gain);

    public abstract void disposeCapturer();

    public abstract void stopPlayout();

    public abstract void removeRenderers();

    public abstract void setActive(boolean active);
}
