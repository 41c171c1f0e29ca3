/*
 * Wraps one native channel handle that is opened lazily and can be closed and reopened. create
 * only checks its arguments, connect opens the native side once, send forwards lines only while a
 * handle is held, and disconnect closes it and clears the handle. The instance methods are
 * synchronized on the channel, so a send cannot overlap a disconnect running on another thread.
 */
package org.jaltavia.webrtc.sdk;

import android.content.Context;

/**
 * A channel that sends event and statistics lines to a data server; the engine carries them.
 */
public class VloudDataChannel {
    private final String server;
    private final String channelId;
    /**
     * A value of 0 means not connected, and every method checks it before calling into native
     * code.
     */
    private long nativeChannel;

    private VloudDataChannel(String server, String channelId) {
        this.server = server;
        this.channelId = channelId;
    }

    /** Null without a server or channel id. */
    public static VloudDataChannel create(String server, String channelId, Context context) {
        if (server == null || server.isEmpty() || channelId == null || channelId.isEmpty()) return null;
        return new VloudDataChannel(server, channelId);
    }

    public synchronized void connect() {
        // A second connect keeps the first handle, so the native side opens only once until
        // disconnect.
        if (nativeChannel == 0) nativeChannel = nativeConnect(server, channelId);
    }

    public synchronized void send(String message) {
        if (nativeChannel != 0) nativeSend(nativeChannel, message);
    }

    public synchronized void disconnect() {
        if (nativeChannel != 0) {
            nativeDisconnect(nativeChannel);
            nativeChannel = 0;
        }
    }

    /**
     * Accepts null, so callers can release a channel that create refused to build.
     */
    public static void release(VloudDataChannel channel) {
        if (channel != null) channel.disconnect();
    }

    private static native long nativeConnect(String server, String channelId);

    private static native void nativeSend(long channel, String message);

    private static native void nativeDisconnect(long channel);
}
