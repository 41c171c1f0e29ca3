/*
 * Lists the two video fill modes, each tagged with an integer code.
 */
package org.jaltavia.core;

public enum FillMode {
  BRTCVideoFillMode_Fill(0),

  BRTCVideoFillMode_Fit(1),;

  private int id;

  private FillMode(int value) {
    id = value;
  }
}
