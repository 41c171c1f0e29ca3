/*
 * Lists three mirror choices (automatic, enabled, disabled) carrying integer codes 0 to 2.
 */
package org.jaltavia.core;

/**
 * Video mirror type
 */
public enum MirrorType {

  BRTCVideoMirrorTypeAuto(0),

  BRTCVideoMirrorTypeEnable(1),

  BRTCVideoMirrorTypeDisable(2),;

  private int id;

  MirrorType(int value) {
    id = value;
  }
}
