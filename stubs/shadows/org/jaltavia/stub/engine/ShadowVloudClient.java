// Stand-in for the natives of the engine's client (org.jaltavia.webrtc.sdk.VloudClient): hands them
// to the in-process room server.
package org.jaltavia.stub.engine;

import org.jaltavia.webrtc.sdk.VloudClient;
import org.jaltavia.webrtc.sdk.VloudClientObserver;
import org.jaltavia.webrtc.sdk.VloudStream;
import org.jaltavia.webrtc.sdk.bean.JoinConfig;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Hands each client native to RoomEngine by client handle; nativeCreate ignores the config string
 * and keeps only the observer.
 */
@Implements(VloudClient.class)
public class ShadowVloudClient {
    @Implementation
    protected static long nativeCreate(String config, VloudClientObserver observer) {
        return RoomEngine.createClient(observer);
    }

    @Implementation
    protected static void nativeDestroy(long client) {
        RoomEngine.destroyClient(client);
    }

    @Implementation
    protected static void nativeJoinRoom(long client, JoinConfig config, String token) {
        RoomEngine.join(client, config, token);
    }

    @Implementation
    protected static void nativeLeaveRoom(long client) {
        RoomEngine.leave(client);
    }

    @Implementation
    protected static void nativePublish(long client, VloudStream stream) {
        RoomEngine.clientPublish(client, stream);
    }

    @Implementation
    protected static void nativeUnpublish(long client, VloudStream stream) {
        RoomEngine.clientUnpublish(client, stream);
    }

    @Implementation
    protected static void nativeSendCustomMessage(long client, int cmdId, String userId, String message) {
        RoomEngine.sendMessage(client, cmdId, userId, message);
    }

    @Implementation
    protected static void nativeSetLocalAudio(long client, boolean enable) {
        RoomEngine.setLocalAudio(client, enable);
    }

    @Implementation
    protected static void nativeEnableStatsReport(long client, boolean enable, int intervalMs) {
        RoomEngine.enableStats(client, enable, intervalMs);
    }
}
