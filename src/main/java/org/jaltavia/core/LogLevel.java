/*
 * Orders log levels from most verbose to none, so a higher ordinal means a higher level.
 */
package org.jaltavia.core;

/**
 * 日志等级
 *
 */
public enum LogLevel {
  BRTCLogLevelVerbose,

  BRTCLogLevelDebug,

  BRTCLogLevelInfo,

  BRTCLogLevelWarn,

  BRTCLogLevelError,

  BRTCLogLevelFatal,

  BRTCLogLevelNone,;
}
