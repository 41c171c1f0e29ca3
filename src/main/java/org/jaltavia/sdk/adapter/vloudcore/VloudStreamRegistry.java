/*
 * Keeps a list of stream wrappers guarded by a private lock. Readers work on a copy taken by
 * getStreams, so iteration never holds the lock and never sees concurrent changes. Entries are
 * unique by stream id plus type. addStream and removeStream return the list size, and release
 * clears renderers and stream references before emptying the list.
 */
package org.jaltavia.sdk.adapter.vloudcore;

import java.util.ArrayList;
import java.util.List;

import org.jaltavia.core.VideoStreamType;

public class VloudStreamRegistry {
    private List<VloudStreamWrapper> streams;
    private final Object lock;

    public VloudStreamRegistry(String userId) {
        streams = new ArrayList<>();
        lock = new Object();
    }

    /**
     * Returns the list size: with two streams registered, adding a duplicate returns 2 and adding
     * a new pair returns 3. The duplicate check and the add take the lock separately.
     */
    public int addStream(String userId, String streamId, VideoStreamType streamType) {
        int count;
        synchronized (lock) {
            count = streams.size();
        }

        if (!hasStream(streamId, streamType)) {
            VloudStreamWrapper stream = new VloudStreamWrapper(userId, streamId);
            stream.setStreamType(streamType);

            synchronized (lock) {
                streams.add(stream);
                count = streams.size();
            }
        }

        return count;
    }

    public List<VloudStreamWrapper> getStreams() {
        synchronized (lock) {
            // Copies the list under the lock; callers get a snapshot that later adds or removes do
            // not change.
            return new ArrayList<>(streams);
        }
    }

    public VloudStreamWrapper getStream(VideoStreamType streamType) {
        // Only BRTCVideoStreamTypeSub selects the substream; every other type, Big and Small
        // included, selects the first main wrapper. Returns null when nothing matches.
        boolean isSub = streamType == VideoStreamType.BRTCVideoStreamTypeSub;
        List<VloudStreamWrapper> streams = getStreams();

        for (VloudStreamWrapper stream : streams) {
            if ((isSub && stream.isSubStream()) || (!isSub && stream.isMainStream())) {
                return stream;
            }
        }

        return null;
    }

    public boolean hasStream(String streamId, VideoStreamType streamType) {
        List<VloudStreamWrapper> streams = getStreams();
        for (VloudStreamWrapper stream : streams) {
            // Matches require the same id and the same type, so one id may be registered once as
            // main and once as sub.
            if (stream.getStreamId().equals(streamId) && stream.getStreamType() == streamType) {
                return true;
            }
        }

        return false;
    }

    public void release() {
        List<VloudStreamWrapper> streams = getStreams();
        // Renderers are cleared and stream references dropped on a snapshot before the list itself
        // is emptied.
        for (VloudStreamWrapper stream : streams) {
            if (stream != null) {
                stream.clearRenderers();
                stream.setVloudStream(null);
            }
        }
        synchronized (lock) {
            this.streams.clear();
        }
    }

    public int removeStream(VloudStreamWrapper stream) {
        int count;
        synchronized (lock) {
            count = streams.size();
        }

        // A null wrapper leaves the list untouched and returns the current size. Removal relies on
        // the wrapper instance, since the shown wrapper does not override equals.
        if (stream != null) {
            stream.clearRenderers();
            synchronized (lock) {
                streams.remove(stream);
                count = streams.size();
            }
        }

        return count;
    }
}
