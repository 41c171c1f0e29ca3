/*
 * Converts a frame to I420, turns each pixel into ARGB with fixed-point BT.601 limited-range math,
 * builds a bitmap and compresses it as JPEG at the given quality, 0 to 100.
 */
package org.jaltavia.webrtc.sdk;

import android.graphics.Bitmap;

import com.baijiayun.VideoFrame;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

/**
 * Encodes a video frame as JPEG.
 */
public class FrameJpegEncoder {
    public static byte[] encode(VideoFrame frame, int quality) {
        VideoFrame.I420Buffer i420 = frame.getBuffer().toI420();
        int w = i420.getWidth();
        int h = i420.getHeight();
        ByteBuffer y = i420.getDataY();
        ByteBuffer u = i420.getDataU();
        ByteBuffer v = i420.getDataV();
        int[] argb = new int[w * h];
        for (int row = 0; row < h; row++) {
            for (int col = 0; col < w; col++) {
                // Absolute gets leave the plane positions alone. Chroma is read at half the row
                // and column, so each U and V sample serves a 2x2 block.
                int yy = (y.get(row * i420.getStrideY() + col) & 0xff) - 16;
                int uu = (u.get(row / 2 * i420.getStrideU() + col / 2) & 0xff) - 128;
                int vv = (v.get(row / 2 * i420.getStrideV() + col / 2) & 0xff) - 128;
                int r = clamp((298 * yy + 409 * vv + 128) >> 8);
                int g = clamp((298 * yy - 100 * uu - 208 * vv + 128) >> 8);
                // Fixed point with 8 fraction bits: Y 235 with neutral chroma gives (298 x 219 +
                // 128) >> 8 = 255, which is white, and Y 16 gives 0.
                int b = clamp((298 * yy + 516 * uu + 128) >> 8);
                argb[row * w + col] = 0xff000000 | (r << 16) | (g << 8) | b;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(argb, w, h, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return out.toByteArray();
    }

    private static int clamp(int value) {
        return Math.max(0, Math.min(255, value));
    }
}
