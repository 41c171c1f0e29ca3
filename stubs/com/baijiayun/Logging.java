// Stand-in for the WebRTC fork's Logging: severities and report() into LogUtil.
package com.baijiayun;

import com.baijiayun.utils.LogUtil;

public class Logging {
    public enum Severity { LS_VERBOSE, LS_INFO, LS_WARNING, LS_ERROR, LS_NONE }

    public static void report(Severity severity, String tag, String message) {
        switch (severity) {
            case LS_VERBOSE: LogUtil.v(tag, message); break;
            case LS_INFO: LogUtil.i(tag, message); break;
            case LS_WARNING: LogUtil.w(tag, message); break;
            case LS_ERROR: LogUtil.e(tag, message); break;
            default: break;
        }
    }
}
