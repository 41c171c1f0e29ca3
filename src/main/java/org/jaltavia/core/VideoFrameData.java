/*
 * Carries one video frame in several possible forms (byte array, I420 buffer, ByteBuffer) with its
 * size, rotation, type, timestamp, index and render parameters.
 */
package org.jaltavia.core;

import com.baijiayun.VideoFrame;

import java.nio.ByteBuffer;

public class VideoFrameData {
  public byte[] data;
  public int width;
  public int height;
  public VideoFrame.I420Buffer buffer;
  public int rotation;
  public int type;
  public long timestamp;
  public ByteBuffer dataBuffer;
  public int frameIndex;
  public RenderParams renderParams;

  public VideoFrameData() {
  }

  /**
   * Only the byte array is copied deeply. buffer, dataBuffer and renderParams are shared with the
   * source, and an empty source array leaves data null.
   */
  public VideoFrameData(VideoFrameData src) {
    width = src.width;
    height = src.height;
    renderParams = src.renderParams;
    buffer = src.buffer;
    rotation = src.rotation;
    type = src.type;
    timestamp = src.timestamp;
    frameIndex = src.frameIndex;
    if (src.data != null && src.data.length > 0) {
      data = new byte[src.data.length];
      System.arraycopy(src.data, 0, data, 0, src.data.length);
    }
    dataBuffer = src.dataBuffer;
  }
}
