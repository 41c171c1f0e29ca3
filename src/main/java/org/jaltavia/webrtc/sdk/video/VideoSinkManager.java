/*
 * Holds the local capture sinks in a copy-on-write list, and the capture handler and frame
 * listener in volatile fields, so other threads see the latest values. addLocalSink ignores null,
 * and removing a sink that was never added does nothing.
 */
package org.jaltavia.webrtc.sdk.video;

import android.os.Handler;

import com.baijiayun.VideoSink;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The process-wide local capture sinks, their capture thread and the local frame listener.
 */
public class VideoSinkManager {
    private final List<LocalVideoSink> localSinks = new CopyOnWriteArrayList<>();
    private volatile Handler captureHandler;
    private volatile VideoSink frameListener;

    public void addLocalSink(LocalVideoSink sink) {
        if (sink != null) localSinks.add(sink);
    }

    public void removeLocalSink(LocalVideoSink sink) {
        localSinks.remove(sink);
    }

    public void setCaptureHandler(Handler handler) {
        captureHandler = handler;
    }

    public void setFrameListener(VideoSink listener) {
        frameListener = listener;
    }
}
