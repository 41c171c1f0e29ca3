package org.jaltavia.core;

/**
 * Pairs a stream index with its QoS preference.
 */
public class StreamParam {
  /**
   * 流索引
   */
  public int streamIndex;
  /**
   * 流的 QoS 配置
   */
  public VideoQosPreference config;
}
