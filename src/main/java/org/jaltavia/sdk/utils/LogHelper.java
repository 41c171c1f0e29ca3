/*
 * Maps SDK log levels and native log severities onto one scale, the ordinals of LogUtil's levels,
 * so the two can be compared and an SDK level can be set on LogUtil.
 */
package org.jaltavia.sdk.utils;

import com.baijiayun.Logging;
import com.baijiayun.utils.LogUtil;

import org.jaltavia.core.LogLevel;

/**
 * Maps the SDK's log levels onto the logger's levels and the native log severities.
 */
public class LogHelper {
    /** A native line is kept when its severity reaches the level. */
    public static boolean shouldLog(LogLevel level, Logging.Severity severity) {
        return toLevelValue(level) <= toLevelValue(severity);
    }

    /** The LogUtil level (LogUtilLevel ordinal) of an SDK level. */
    public static int toLevelValue(LogLevel level) {
        switch (level) {
            case BRTCLogLevelVerbose: return LogUtil.LogUtilLevel.VERBOSE.ordinal();
            case BRTCLogLevelDebug: return LogUtil.LogUtilLevel.DEBUG.ordinal();
            case BRTCLogLevelInfo: return LogUtil.LogUtilLevel.INFO.ordinal();
            case BRTCLogLevelWarn: return LogUtil.LogUtilLevel.WARN.ordinal();
            case BRTCLogLevelError:
            // Fatal has no logger level of its own and shares ERROR.
            case BRTCLogLevelFatal: return LogUtil.LogUtilLevel.ERROR.ordinal();
            default: return LogUtil.LogUtilLevel.NONE.ordinal();
        }
    }

    private static int toLevelValue(Logging.Severity severity) {
        switch (severity) {
            case LS_VERBOSE: return LogUtil.LogUtilLevel.VERBOSE.ordinal();
            case LS_INFO: return LogUtil.LogUtilLevel.INFO.ordinal();
            case LS_WARNING: return LogUtil.LogUtilLevel.WARN.ordinal();
            case LS_ERROR: return LogUtil.LogUtilLevel.ERROR.ordinal();
            // Severities without a case here, such as LS_NONE, map to NONE.
            default: return LogUtil.LogUtilLevel.NONE.ordinal();
        }
    }

    /** An SDK level from its ordinal, clamped to the known levels. */
    public static LogLevel toLogLevel(int value) {
        LogLevel[] levels = LogLevel.values();
        // Out-of-range ordinals are clamped: -5 gives the first level and 99 the last.
        return levels[Math.max(0, Math.min(levels.length - 1, value))];
    }

    public static void setLogLevel(int value) {
        // An int from the app becomes an SDK level and then a LogUtil level: 2 selects the third
        // declared LogLevel.
        LogUtil.setLevel(toLevelValue(toLogLevel(value)));
    }
}
