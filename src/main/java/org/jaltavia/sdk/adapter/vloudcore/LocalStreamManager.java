/*
 * Manages the local user's streams through a VloudStreamRegistry built for that uid, and releases
 * them against the VloudClient. Lookups run over a snapshot of the registry and return the first
 * match. The Big and Small stream types both resolve to the main-stream wrapper, and every other
 * type resolves to the substream wrapper. Some getters return null when nothing matches.
 * getMainStreamWrapper and getScreenStreamWrapper never return null; they fall back to a shared
 * placeholder wrapper.
 */
package org.jaltavia.sdk.adapter.vloudcore;

import com.baijiayun.utils.LogUtil;

import org.jaltavia.core.VideoStreamType;
import org.jaltavia.stats.StreamInfo;
import org.jaltavia.webrtc.sdk.VloudClient;
import org.jaltavia.webrtc.sdk.VloudStream;

public class LocalStreamManager {

    /**
     * Placeholder returned when no main or substream wrapper exists; it never holds a VloudStream.
     */
    private final VloudStreamWrapper emptyStream;
    private final VloudClient client;
    private String uid;
    private VloudStreamRegistry streams;

    public LocalStreamManager(String uid, VloudClient client) {
        this.emptyStream = new VloudStreamWrapper("null", "null");
        this.uid = uid;
        this.client = client;
        this.streams = new VloudStreamRegistry(uid);
    }

    /**
     * Returns false only for a null stream. With isUnpublish, audio and video are switched off and
     * the stream is unpublished before its local resources are released. An IllegalStateException
     * from releaseLocal or destroyStream is printed and the method still returns true.
     */
    private boolean releaseStream(VloudStream stream, boolean isUnpublish) {
        LogUtil.i("LocalStreamWrapper", "Release local stream, do unpublish: " + isUnpublish);
        if (stream == null) {
            return false;
        } else {
            if (isUnpublish) {
                stream.enableAudio(false);
                stream.enableVideo(false);
                stream.unpublish();
            }

            try {
                stream.releaseLocal();
                if (client != null) {
                    client.destroyStream(stream);
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }

            return true;
        }
    }

    public int addStream(String streamId, VideoStreamType streamType) {
        // Returns the registry's stream count after the call; an id and type pair already
        // registered is not added again, so the count stays the same.
        return streams.addStream(uid, streamId, streamType);
    }

    public void release() {
        // Each wrapper's stream is unpublished and destroyed first; only then does the registry
        // clear renderers and drop every wrapper. Wrappers without a stream are skipped by
        // releaseStream.
        for (VloudStreamWrapper stream : streams.getStreams()) {
            releaseStream(stream.getVloudStream(), true);
        }

        streams.release();
    }

    public StreamInfo getStreamInfo(VideoStreamType streamType) {
        // Example: BRTCVideoStreamTypeSmall gives isMain true and returns the first main wrapper's
        // info; BRTCVideoStreamTypeSub returns the first substream's info.
        final boolean isMain = streamType == VideoStreamType.BRTCVideoStreamTypeBig ||
                streamType == VideoStreamType.BRTCVideoStreamTypeSmall;
        for (VloudStreamWrapper stream : streams.getStreams()) {
            if ((isMain && stream.isMainStream()) || (!isMain && stream.isSubStream())) {
                return stream.getStreamInfo();
            }
        }

        return null;
    }

    /**
     * Same type mapping as getStreamInfo, but returns the wrapper itself, or null when none
     * matches.
     */
    public VloudStreamWrapper getStreamWrapper(VideoStreamType streamType) {
        final boolean isMain = streamType == VideoStreamType.BRTCVideoStreamTypeBig ||
                streamType == VideoStreamType.BRTCVideoStreamTypeSmall;
        for (VloudStreamWrapper stream : streams.getStreams()) {
            if ((isMain && stream.isMainStream()) || (!isMain && stream.isSubStream())) {
                return stream;
            }
        }

        return null;
    }

    public VloudStreamWrapper getMainStreamWrapper() {
        for (VloudStreamWrapper stream : streams.getStreams()) {
            if (stream.isMainStream()) {
                return stream;
            }
        }

        // Falls back to the placeholder instead of null.
        return emptyStream;
    }

    public VloudStreamWrapper getScreenStreamWrapper() {
        for (VloudStreamWrapper stream : streams.getStreams()) {
            if (stream.isSubStream()) {
                return stream;
            }
        }

        return emptyStream;
    }

    /**
     * Returns null both when no wrapper matches and when the matching wrapper has no VloudStream
     * yet.
     */
    public VloudStream getVloudStream(VideoStreamType streamType) {
         final boolean isMain = streamType == VideoStreamType.BRTCVideoStreamTypeBig ||
                 streamType == VideoStreamType.BRTCVideoStreamTypeSmall;

        for (VloudStreamWrapper stream : streams.getStreams()) {
            if ((isMain && stream.isMainStream()) || (!isMain && stream.isSubStream())) {
                return stream.getVloudStream();
            }
        }

        return null;
    }

    public boolean hasLocalStream() {
        for (VloudStreamWrapper stream : streams.getStreams()) {
            // A main wrapper registered through addStream but not yet given a VloudStream does not
            // count.
            if (stream.isMainStream() && stream.getVloudStream() != null) {
                return true;
            }
        }

        return false;
    }

    public void removeStream(VideoStreamType streamType) {
        // When no wrapper matches, null reaches the registry, which leaves its list unchanged.
        VloudStreamWrapper stream = getStreamWrapper(streamType);
        streams.removeStream(stream);
    }

}
