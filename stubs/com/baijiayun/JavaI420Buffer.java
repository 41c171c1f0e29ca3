// Stand-in for the WebRTC fork's JavaI420Buffer: I420 planes in heap memory.
package com.baijiayun;

import java.nio.ByteBuffer;

public class JavaI420Buffer implements VideoFrame.I420Buffer {
    private final int width;
    private final int height;
    private final ByteBuffer y;
    private final ByteBuffer u;
    private final ByteBuffer v;

    private JavaI420Buffer(int width, int height) {
        this.width = width;
        this.height = height;
        int chroma = ((width + 1) / 2) * ((height + 1) / 2);
        // Heap buffers with no reference count here, where WebRTC allocates one native direct
        // buffer and frees it on the last release.
        y = ByteBuffer.allocate(width * height);
        u = ByteBuffer.allocate(chroma);
        v = ByteBuffer.allocate(chroma);
    }

    public static JavaI420Buffer allocate(int width, int height) {
        return new JavaI420Buffer(width, height);
    }

    @Override public int getWidth() { return width; }
    @Override public int getHeight() { return height; }
    @Override public ByteBuffer getDataY() { return y.duplicate(); }
    @Override public ByteBuffer getDataU() { return u.duplicate(); }
    @Override public ByteBuffer getDataV() { return v.duplicate(); }
    @Override public int getStrideY() { return width; }
    @Override public int getStrideU() { return (width + 1) / 2; }
    @Override public int getStrideV() { return (width + 1) / 2; }
    @Override public VideoFrame.I420Buffer toI420() { return this; }
}
