/*
 * Tracks one stream by user id and stream id, together with its audio and video mute and enable
 * flags. A new stream starts muted for both audio and video but enabled for both. The enabled
 * flags are read and written under the object's lock, while the muted flags and ids are not
 * synchronized. toString prints each mute and enable pair for logging.
 */
package org.jaltavia.stats;

import androidx.annotation.NonNull;

@SuppressWarnings("all")
public class StreamInfo {
    private String userId;
    private String streamId;
    private boolean videoMuted = true;
    private boolean audioMuted = true;
    private boolean videoEnabled = true;
    private boolean audioEnabled = true;

    public StreamInfo(@NonNull String userId, @NonNull String streamId) {
        this.userId = userId;
        this.streamId = streamId;
    }

    public String getStreamId() {
        return streamId;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isAudioMuted() {
        return this.audioMuted;
    }

    public boolean isVideoMuted() {
        return this.videoMuted;
    }

    public synchronized boolean isAudioEnabled() {
        return this.audioEnabled;
    }

    public synchronized boolean isVideoEnabled() {
        return this.videoEnabled;
    }

    public void setAudioMuted(boolean audioMuted) {
        this.audioMuted = audioMuted;
    }

    public void setVideoMuted(boolean videoMuted) {
        this.videoMuted = videoMuted;
    }

    public synchronized void setAudioEnabled(boolean audioEnabled) {
        this.audioEnabled = audioEnabled;
    }

    public synchronized void setVideoEnabled(boolean videoEnabled) {
        this.videoEnabled = videoEnabled;
    }

    @Override
    public String toString() {
        return "BRTCStream(" + userId + "), audio=(" + audioMuted + "," + audioEnabled + ")" + ", " +
                "video_mute=(" + videoMuted + ", " + videoEnabled + ")" + ", streamId=" + streamId;
    }
}
