/*
 * A video sink that, after startRecord, appends each frame's Y, U and V planes back to back to one
 * file, opening and closing the file for every frame. A write error turns recording off again
 * until startRecord is called.
 */
package org.jaltavia.webrtc.sdk.video;

import com.baijiayun.VideoFrame;
import com.baijiayun.VideoSink;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Dumps the frames of a stream as raw I420 into dir/name.yuv once started.
 */
public class LocalVideoRecorder implements VideoSink {
    private final File file;
    /**
     * Volatile, so a change made from another thread is seen on the next frame.
     */
    private volatile boolean recording;

    public LocalVideoRecorder(String dir, String name) {
        this.file = new File(dir, name + ".yuv");
    }

    public void startRecord() {
        recording = true;
    }

    @Override
    public void onFrame(VideoFrame frame) {
        if (!recording) return;
        VideoFrame.I420Buffer i420 = frame.getBuffer().toI420();
        // Opens in append mode, so frames accumulate across calls and a file left by an earlier
        // run is extended, not replaced.
        try (FileOutputStream out = new FileOutputStream(file, true)) {
            write(out, i420.getDataY());
            write(out, i420.getDataU());
            write(out, i420.getDataV());
        } catch (IOException e) {
            recording = false;
        }
    }

    private static void write(FileOutputStream out, ByteBuffer plane) throws IOException {
        // Reads through a duplicate so that copying the bytes does not move the frame buffer's own
        // position.
        ByteBuffer copy = plane.duplicate();
        byte[] bytes = new byte[copy.remaining()];
        copy.get(bytes);
        out.write(bytes);
    }
}
