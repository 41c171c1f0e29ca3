/*
 * Assigns each audio quality profile a fixed integer code, from 1 to 3, which getValue returns.
 */
package org.jaltavia.core;

public enum AudioQuality {
  BRTCAudioQualitySpeech(1),
  BRTCAudioQualityDefault(2),
  BRTCAudioQualityMusic(3),;
  private AudioQuality(int value) {
    id = value;
  }
  private int id;
  public int getValue() {
    return id;
  }
}
