// Stand-in for the WebRTC fork's logger (com.baijiayun.utils.LogUtil): level filter, logcat output,
// a log file in the set directory and one process-wide observer.
package com.baijiayun.utils;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LogUtil {
    public enum LogUtilLevel { VERBOSE, DEBUG, INFO, WARN, ERROR, NONE }

    private static volatile int level = LogUtilLevel.INFO.ordinal();
    private static volatile boolean toLogcat = true;
    private static volatile String logDir;
    private static volatile LogObserver observer;

    public static void setLevel(int value) {
        level = value;
    }

    public static void setOutputTologcat(boolean enable) {
        toLogcat = enable;
    }

    public static void setLogDirPath(String dir) {
        logDir = dir;
    }

    public static void setLogObserver(LogObserver logObserver) {
        observer = logObserver;
    }

    public static void v(String tag, String msg) { log(LogUtilLevel.VERBOSE, tag, msg); }
    public static void d(String tag, String msg) { log(LogUtilLevel.DEBUG, tag, msg); }
    public static void i(String tag, String msg) { log(LogUtilLevel.INFO, tag, msg); }
    public static void w(String tag, String msg) { log(LogUtilLevel.WARN, tag, msg); }
    public static void e(String tag, String msg) { log(LogUtilLevel.ERROR, tag, msg); }

    private static void log(LogUtilLevel lv, String tag, String msg) {
        if (lv.ordinal() < level) return;
        if (toLogcat) Log.println(Log.VERBOSE + lv.ordinal(), tag, msg);
        String line = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date())
                + " " + lv.name().charAt(0) + "/" + tag + ": " + msg;
        String dir = logDir;
        if (dir != null) {
            synchronized (LogUtil.class) {
                File file = new File(dir, "brtc.log");
                file.getParentFile().mkdirs();
                try (FileWriter out = new FileWriter(file, true)) {
                    out.write(line + "\n");
                } catch (IOException ignored) {
                }
            }
        }
        LogObserver o = observer;
        if (o != null) o.onLog(line, lv);
    }
}
