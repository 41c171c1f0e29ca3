/*
 * Implements the library's VideoProcessor. The capturer calls onFrameCaptured, each stage's encode
 * result is fed to the next stage in the order the stages were added, and the last frame goes to
 * the sink given by setSink. Start and stop events reach every stage. The copy-on-write list lets
 * stages be added or cleared while a frame is being processed without the loop failing.
 */
package org.jaltavia.webrtc.sdk.video;

import com.baijiayun.VideoFrame;
import com.baijiayun.VideoProcessor;
import com.baijiayun.VideoSink;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Runs each captured frame through its stages in order, then hands it to the source's sink.
 */
public class VideoFrameProcessor implements VideoProcessor {
    private final List<FrameEncoder> stages = new CopyOnWriteArrayList<>();
    private volatile VideoSink sink;

    public void addProcessor(FrameEncoder stage) {
        stages.add(stage);
    }

    @Override
    public void setSink(VideoSink sink) {
        this.sink = sink;
    }

    @Override
    public void onCapturerStarted(boolean success) {
        for (FrameEncoder stage : stages) stage.onCapturerStarted(success);
    }

    @Override
    public void onCapturerStopped() {
        for (FrameEncoder stage : stages) stage.onCapturerStopped();
    }

    @Override
    public void onFrameCaptured(VideoFrame frame) {
        for (FrameEncoder stage : stages) frame = stage.encode(frame);
        VideoSink target = sink;
        // Frames are dropped while no sink is set, which includes after release.
        if (target != null && frame != null) target.onFrame(frame);
    }

    public void release() {
        stages.clear();
        // Stages are cleared first, so a later frame is neither processed nor delivered.
        sink = null;
    }
}
