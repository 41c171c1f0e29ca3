/*
 * Holds one statistics snapshot: app CPU, round-trip time, upstream and downstream loss and byte
 * counters, plus one entry per local stream and per remote stream in two lists. The lists start
 * empty and are public, so producers add entries to them directly. Nothing here checks units or
 * ranges; every number is stored exactly as assigned. The toString methods print every field, with
 * the size of each list printed before its contents, for logging.
 */
package org.jaltavia.stats;

import java.util.ArrayList;

public class Statistics {
    public int appCpu;
    public int rtt;
    public int upLoss;
    public int downLoss;
    public long sendBytes;
    public long receiveBytes;
    /**
     * Created eagerly, so toString can call size() on a fresh snapshot without a null check.
     */
    public ArrayList<LocalStatistics> localStats = new ArrayList<>();
    public ArrayList<RemoteStatistics> remoteStats = new ArrayList<>();

    @Override
    public String toString() {
        // The sizes printed just before each list's contents always equal the number of entries in
        // that list.
        return "BRTCStatistics{" +
                "appCpu=" + appCpu +
                ", rtt=" + rtt +
                ", upLoss=" + upLoss +
                ", downLoss=" + downLoss +
                ", sendBytes=" + sendBytes +
                ", receiveBytes=" + receiveBytes +
                ", localInfoCount=" + localStats.size() +
                ", localArray=" + localStats +
                ", remoteInfoCount=" + remoteStats.size() +
                ", remoteArray=" + remoteStats +
                '}';
    }

    public static class LocalStatistics {
        public int width;
        public int height;
        public int frameRate;
        public int videoBitrate;
        public int audioSampleRate;
        public int audioBitrate;
        public int streamType;

        @Override
        public String toString() {
            return "BRTCLocalStatistics{" +
                    "width=" + width +
                    ", height=" + height +
                    ", frameRate=" + frameRate +
                    ", videoBitrate=" + videoBitrate +
                    ", audioSampleRate=" + audioSampleRate +
                    ", audioBitrate=" + audioBitrate +
                    ", streamType=" + streamType +
                    '}';
        }
    }

    /**
     * Adds userId, finalLoss and jitterBufferDelay to the fields a local entry carries, so each
     * entry can be matched to its remote user.
     */
    public static class RemoteStatistics {
        public String userId;
        public int finalLoss;
        public int width;
        public int height;
        public int frameRate;
        public int videoBitrate;
        public int audioSampleRate;
        public int audioBitrate;
        public int jitterBufferDelay;
        public int streamType;

        @Override
        public String toString() {
            return "BRTCRemoteStatistics{" +
                    "userId='" + userId + '\'' +
                    ", finalLoss=" + finalLoss +
                    ", width=" + width +
                    ", height=" + height +
                    ", frameRate=" + frameRate +
                    ", videoBitrate=" + videoBitrate +
                    ", audioSampleRate=" + audioSampleRate +
                    ", audioBitrate=" + audioBitrate +
                    ", jitterBufferDelay=" + jitterBufferDelay +
                    ", streamType=" + streamType +
                    '}';
        }
    }
}
