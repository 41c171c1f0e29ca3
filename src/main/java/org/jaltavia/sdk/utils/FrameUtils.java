/*
 * Converts frames between the engine's VideoFrame, the packed I420 VideoFrameData a custom
 * processor edits, and TRTC frames. fromVideoFrame and toVideoFrame form a round trip: one copies
 * strided planes into a single Y-U-V array, the other copies that array back into a fresh buffer,
 * and both size each chroma plane at half the width and height, rounded up. The TRTC pair only
 * move references and fields and copy no pixels.
 */
package org.jaltavia.sdk.utils;

import com.baijiayun.JavaI420Buffer;
import com.baijiayun.VideoFrame;
import com.tencent.trtc.TRTCCloudDef;

import org.jaltavia.core.RenderParams;
import org.jaltavia.core.VideoFrameData;

import java.nio.ByteBuffer;

/**
 * Converts between engine video frames and the I420 frames a custom processor works on.
 */
public class FrameUtils {
    /** The frame as packed I420 bytes (Y, then U, then V); null when it has no pixels. */
    public static VideoFrameData fromVideoFrame(VideoFrame frame) {
        if (frame == null || frame.getBuffer() == null) return null;
        VideoFrame.I420Buffer i420 = frame.getBuffer().toI420();
        if (i420 == null) return null;
        int w = i420.getWidth();
        int h = i420.getHeight();
        int cw = (w + 1) / 2;
        // Rounding up covers odd sizes: 640x360 needs 230400 + 2 x 57600 = 345600 bytes, and a
        // width of 3 still gets 2 chroma columns.
        int ch = (h + 1) / 2;
        byte[] data = new byte[w * h + 2 * cw * ch];
        int pos = copyPlane(i420.getDataY(), i420.getStrideY(), w, h, data, 0);
        pos = copyPlane(i420.getDataU(), i420.getStrideU(), cw, ch, data, pos);
        copyPlane(i420.getDataV(), i420.getStrideV(), cw, ch, data, pos);
        VideoFrameData out = new VideoFrameData();
        out.data = data;
        out.width = w;
        out.height = h;
        // The I420 buffer is kept alongside the copied bytes.
        out.buffer = i420;
        out.rotation = frame.getRotation();
        out.timestamp = frame.getTimestampNs();
        out.renderParams = new RenderParams();
        out.renderParams.width = w;
        out.renderParams.height = h;
        return out;
    }

    /** A frame from packed I420 bytes; null when there are none or they are too short. */
    public static VideoFrame toVideoFrame(VideoFrameData src) {
        if (src == null || src.data == null) return null;
        int w = src.width;
        int h = src.height;
        int cw = (w + 1) / 2;
        int ch = (h + 1) / 2;
        // Longer data is accepted and its tail ignored; shorter data would make the puts below run
        // past the array.
        if (w <= 0 || h <= 0 || src.data.length < w * h + 2 * cw * ch) return null;
        JavaI420Buffer buffer = JavaI420Buffer.allocate(w, h);
        buffer.getDataY().put(src.data, 0, w * h);
        buffer.getDataU().put(src.data, w * h, cw * ch);
        buffer.getDataV().put(src.data, w * h + cw * ch, cw * ch);
        return new VideoFrame(buffer, src.rotation, src.timestamp);
    }

    /** A TRTC frame's pixels as a processor frame; it shares the frame's array and buffer. */
    public static VideoFrameData toVideoFrameData(TRTCCloudDef.TRTCVideoFrame frame) {
        VideoFrameData out = new VideoFrameData();
        out.data = frame.data;
        out.dataBuffer = frame.buffer;
        out.type = frame.pixelFormat;
        out.width = frame.width;
        out.height = frame.height;
        out.rotation = frame.rotation;
        out.timestamp = frame.timestamp;
        return out;
    }

    /** Hands a processed frame back to the TRTC frame the engine sends on. */
    public static void writeToTrtcFrame(VideoFrameData src, TRTCCloudDef.TRTCVideoFrame dst) {
        // dst takes src's array and buffer references, so both frames share them afterwards.
        dst.data = src.data;
        dst.buffer = src.dataBuffer;
        dst.width = src.width;
        dst.height = src.height;
        dst.rotation = src.rotation;
        dst.timestamp = src.timestamp;
    }

    private static int copyPlane(ByteBuffer plane, int stride, int w, int h, byte[] dst, int pos) {
        // Reads from a duplicate so the plane's own position is left alone. Each row starts at row
        // * stride and only w bytes are taken, which skips padding, so stride must be at least w.
        // Returns the next write offset.
        ByteBuffer src = plane.duplicate();
        for (int row = 0; row < h; row++) {
            src.position(row * stride);
            src.get(dst, pos, w);
            pos += w;
        }
        return pos;
    }
}
