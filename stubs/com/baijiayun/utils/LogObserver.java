// Stand-in for the WebRTC fork's log observer (com.baijiayun.utils).
package com.baijiayun.utils;

public interface LogObserver {
    void onLog(String line, LogUtil.LogUtilLevel level);
}
