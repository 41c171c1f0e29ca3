/*
 * Holds a stream's media settings, written through the nested Builder straight into one config
 * object, which getConfig returns. addVideoInfo sorts the layer list by pixel area again after
 * every add, so layers may be added in any order. Only part of the settings has getters.
 * getVideoInfos returns the live list, so a caller who changes that list changes the config.
 */
package org.jaltavia.webrtc.sdk.bean;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The media a stream carries: audio and video flags, codecs and the video layers, smallest first:
 * index 0 is the small layer and the last one the big layer, which the camera captures at.
 */
public class VloudStreamConfig {
    public enum VloudDegradationPreference { MAINTAIN_RESOLUTION, MAINTAIN_FRAMERATE }

    public enum VideoStreamType { CAMERA, SCREEN }

    public enum VideoProfile { SUB, BIG }

    /**
     * The size and bitrate of one video layer, with no setters; the Builder keeps a list of these.
     */
    public static class VideoInfo {
        private final int width;
        private final int height;
        private final int bitrateKbps;

        public VideoInfo(int width, int height, int bitrateKbps) {
            this.width = width;
            this.height = height;
            this.bitrateKbps = bitrateKbps;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public int getBitrateKbps() {
            return bitrateKbps;
        }
    }

    private String streamId;
    private boolean hasAudio;
    private boolean hasVideo;
    private boolean audioEnable;
    private boolean videoEnable;
    /**
     * Unless the Builder sets them, a config prefers frame rate over resolution and takes its
     * video from the camera.
     */
    private VloudDegradationPreference degradationPreference = VloudDegradationPreference.MAINTAIN_FRAMERATE;
    private VideoStreamType videoStreamType = VideoStreamType.CAMERA;
    /**
     * The Builder setters replace these maps outright, so passing null leaves the field null
     * instead of an empty map.
     */
    private Map<String, Boolean> audioProcessConfig = new HashMap<>();
    private Map<String, Integer> audioProcessValueConfig = new HashMap<>();
    private boolean audioNack;
    private boolean audioProcessing;
    private String audioCodec;
    private int audioBandWidth;
    private String videoCodec;
    private int fps;
    /**
     * Final, so the list object never changes: addVideoInfo adds to it and sorts it in place, and
     * getVideoInfos hands out this same list.
     */
    private final List<VideoInfo> videoInfos = new ArrayList<>();
    private VideoProfile videoProfile = VideoProfile.BIG;

    public String getStreamId() { return streamId; }
    public boolean hasAudio() { return hasAudio; }
    public boolean hasVideo() { return hasVideo; }
    public boolean isAudioEnable() { return audioEnable; }
    public boolean isVideoEnable() { return videoEnable; }
    public VideoStreamType getVideoStreamType() { return videoStreamType; }
    public int getFps() { return fps; }
    public List<VideoInfo> getVideoInfos() { return videoInfos; }
    /**
     * Counts the layers added; it is 0 when the Builder added none, and then getVideoInfos is
     * empty.
     */
    public int getVideoStreamCount() { return videoInfos.size(); }

    public void setVideoProfile(VideoProfile profile) {
        videoProfile = profile;
    }

    public static class Builder {
        /**
         * Every setter writes into this one object, so calls made after getConfig still change the
         * config already handed out, and one Builder never produces two separate configs.
         */
        private final VloudStreamConfig config = new VloudStreamConfig();

        public static Builder create() {
            return new Builder();
        }

        public Builder setStreamId(String id) { config.streamId = id; return this; }
        public Builder setSubjectHasAudio(boolean b) { config.hasAudio = b; return this; }
        public Builder setSubjectHasVideo(boolean b) { config.hasVideo = b; return this; }
        public Builder setSubjectAudioEnable(boolean b) { config.audioEnable = b; return this; }
        public Builder setSubjectVideoEnable(boolean b) { config.videoEnable = b; return this; }
        public Builder setVloudDegradationPreference(VloudDegradationPreference p) { config.degradationPreference = p; return this; }
        public Builder setVideoStreamType(VideoStreamType t) { config.videoStreamType = t; return this; }
        public Builder setAudioProcessConfig(Map<String, Boolean> m) { config.audioProcessConfig = m; return this; }
        public Builder setAudioProcessValueConfig(Map<String, Integer> m) { config.audioProcessValueConfig = m; return this; }
        public Builder setAudioNack(boolean b) { config.audioNack = b; return this; }
        public Builder setAudioProcessing(boolean b) { config.audioProcessing = b; return this; }
        public Builder setAudioCodec(String codec) { config.audioCodec = codec; return this; }
        public Builder setAudioBandWidth(int kbps) { config.audioBandWidth = kbps; return this; }
        public Builder setVideoCodec(String codec) { config.videoCodec = codec; return this; }
        public Builder setFps(int fps) { config.fps = fps; return this; }
        /**
         * Sorts ascending by width times height: adding 1280x720, then 320x180, then 640x360
         * leaves 320x180, 640x360, 1280x720. List.sort is stable, so layers of equal area keep the
         * order they were added in.
         */
        public Builder addVideoInfo(int w, int h, int kbps) {
            config.videoInfos.add(new VideoInfo(w, h, kbps));
            // The area is computed in int arithmetic on each comparison.
            config.videoInfos.sort(Comparator.comparingInt(info -> info.width * info.height));
            return this;
        }

        public VloudStreamConfig getConfig() {
            return config;
        }
    }
}
