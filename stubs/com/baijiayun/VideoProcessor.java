// Stand-in for the WebRTC fork's VideoProcessor: sits between a capturer and its source.
package com.baijiayun;

public interface VideoProcessor extends CapturerObserver {
    void setSink(VideoSink sink);
}
