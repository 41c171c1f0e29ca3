/*
 * Maps each speaker routing choice to a fixed integer code that getValue returns.
 */
package org.jaltavia.core;

/**
 * Speaker mode
 */
public enum AudioMode {
  /**
   * Speaker
   */
  BRTCAudioModeSpeakerphone(0),

  /**
   * Handset
   */
  BRTCAudioModeEarpiece(1),;

  private final int id;

  private AudioMode(int value) {
    id = value;
  }

  public int getValue() {
    return id;
  }
}
