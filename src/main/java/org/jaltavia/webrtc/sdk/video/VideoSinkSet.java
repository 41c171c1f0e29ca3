/*
 * A fan-out sink: onFrame passes each frame to every added sink in the order they were added. The
 * copy-on-write list lets sinks be added or removed while a frame is being delivered. The object
 * also carries the stream id and native sink handle it is bound to, and whether it serves a
 * preview, which isPreview reports.
 */
package org.jaltavia.webrtc.sdk.video;

import com.baijiayun.VideoFrame;
import com.baijiayun.VideoSink;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One sink registered with the engine that hands each frame on to all of its sinks.
 */
public class VideoSinkSet implements VideoSink {
    private final boolean preview;
    private final List<VideoSink> sinks = new CopyOnWriteArrayList<>();
    private String streamId;
    /**
     * Volatile, so a handle set on one thread is seen by readers on another; its meaning is up to
     * the callers that set it.
     */
    private volatile long nativeSink;

    public VideoSinkSet(boolean preview) {
        this.preview = preview;
    }

    public void setStreamId(String streamId) {
        this.streamId = streamId;
    }

    public String getStreamId() {
        return streamId;
    }

    public long getNativeSink() {
        return nativeSink;
    }

    public void setNativeSink(long nativeSink) {
        this.nativeSink = nativeSink;
    }

    public void addSink(VideoSink sink) {
        // The contains check keeps each sink at most once, so adding the same sink twice does not
        // deliver each frame to it twice.
        if (!sinks.contains(sink)) sinks.add(sink);
    }

    public void removeSink(VideoSink sink) {
        sinks.remove(sink);
    }

    /**
     * Returns the live list, not a copy, so changes made through it affect delivery.
     */
    public List<VideoSink> getSinks() {
        return sinks;
    }

    public void clearSinks() {
        sinks.clear();
    }

    @Override
    public void onFrame(VideoFrame frame) {
        for (VideoSink sink : sinks) sink.onFrame(frame);
    }

    @Override
    public boolean isPreview() {
        return preview;
    }
}
