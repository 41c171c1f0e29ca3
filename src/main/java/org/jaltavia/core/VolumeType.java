package org.jaltavia.core;

/**
 * Volume type
 */
public enum VolumeType {
  /**
   * Automatic
   */
  BRTCSystemVolumeTypeAuto(0),

  /**
   * VOIP mode
   */
  BRTCSystemVolumeTypeVOIP(1),

  /**
   * Media mode
   */
  BRTCSystemVolumeTypeMedia(2),;

  /**
   * Codes 0 to 2 follow the declaration order.
   */
  private final int id;

  private VolumeType(int value) {
    id = value;
  }

  public int getValue() {
    return id;
  }

}
