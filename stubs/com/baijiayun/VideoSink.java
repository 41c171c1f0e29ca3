// Stand-in for the WebRTC fork's VideoSink (with the fork's preview flag).
package com.baijiayun;

public interface VideoSink {
    void onFrame(VideoFrame frame);

    default boolean isPreview() {
        return false;
    }
}
