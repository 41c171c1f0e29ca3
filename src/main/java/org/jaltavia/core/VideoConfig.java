/*
 * Groups rotation, fill mode and mirror type for a video view as public mutable fields.
 */
package org.jaltavia.core;

public class VideoConfig {
  public VideoRotation rotation;
  public FillMode        fillMode;
  public MirrorType      mirrorType;

  // 默认设置（0 度旋转，全面填充，自动镜像）
  public VideoConfig() {
    rotation   = VideoRotation.BRTCVideoRotation_0;
    fillMode   = FillMode.BRTCVideoFillMode_Fill;
    mirrorType = MirrorType.BRTCVideoMirrorTypeAuto;
  }

}
