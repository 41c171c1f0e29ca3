/*
 * Holds encoder width, height, bitrate, fps and resolution mode, preset to 640x360 at 15 fps and
 * 400 kbps in auto mode.
 */
package org.jaltavia.core;

public class VideoEncParam {

  /**
   * 期望分辨率宽
   */
  public int width;

  /**
   * 期望分辨率高
   */
  public int height;

  /**
   * 期望视频码率
   */
  public int bitrate;

  /**
   * 期望视频帧率
   */
  public int fps;

  /**
   * 分辨率的适应策略
   */
  public VideoResolutionMode resolutionMode;

  public VideoEncParam() {
    bitrate = 400;
    width = 640;
    height = 360;
    fps = 15;
    resolutionMode = VideoResolutionMode.BRTCVideoResolutionModeAuto;
  }

  /**
   * Only the four numbers are checked, so a null resolutionMode still passes.
   */
  public boolean isValid() {
    return width > 0 && height > 0 && bitrate > 0 && fps > 0;
  }

  @Override
  public String toString() {
    return "(" + width + " x " + height + " @ " + fps + "fps, " + bitrate + " kbps, "
        + resolutionMode + ")";
  }
}
