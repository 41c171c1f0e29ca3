// Stand-in for the WebRTC fork's Loggable.
package com.baijiayun;

public interface Loggable {
    void onLogMessage(String tag, Logging.Severity severity, String message);
}
