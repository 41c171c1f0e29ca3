// Stand-in for the frame natives of the WebRTC fork and the engine (VideoSource, VideoLogoProcessor,
// BeautyProcessor, JniCommon, VloudDataChannel): they reach the in-process room server.
package org.jaltavia.stub.engine;

import com.baijiayun.VideoFrame;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Routes the static frame, beauty, release and data-channel natives to RoomEngine. The beauty
 * setters only store a flag or level there, and nativeDisconnect just drops the channel from
 * RoomEngine.dataChannels without calling a RoomEngine method.
 */
public class ShadowFrameNatives {
    @Implements(className = "com.baijiayun.VideoSource")
    public static class ShadowVideoSource {
        @Implementation
        protected static void nativeOnFrameCaptured(long source, VideoFrame frame) {
            RoomEngine.onFrameCaptured(source, frame);
        }
    }

    @Implements(className = "org.jaltavia.webrtc.sdk.video.VideoLogoProcessor")
    public static class ShadowVideoLogoProcessor {
        @Implementation
        protected static VideoFrame nativeDrawLogos(long source, VideoFrame frame) {
            return RoomEngine.drawLogos(source, frame);
        }
    }

    @Implements(className = "org.jaltavia.webrtc.sdk.BeautyProcessor")
    public static class ShadowBeautyProcessor {
        @Implementation
        protected static void nativeEnableBeauty(boolean enable) {
            RoomEngine.beautyOn = enable;
        }

        @Implementation
        protected static void nativeSetBeautyLevel(float level) {
            RoomEngine.beautyLevel = level;
        }

        @Implementation
        protected static void nativeSetWhitenessLevel(float level) {
            RoomEngine.whitenessLevel = level;
        }
    }

    @Implements(className = "com.baijiayun.JniCommon")
    public static class ShadowJniCommon {
        @Implementation
        protected static void nativeReleaseRef(long ref) {
            RoomEngine.releaseStream(ref);
        }
    }

    @Implements(className = "org.jaltavia.webrtc.sdk.VloudDataChannel")
    public static class ShadowVloudDataChannel {
        @Implementation
        protected static long nativeConnect(String server, String channelId) {
            return RoomEngine.connectData(server, channelId);
        }

        @Implementation
        protected static void nativeSend(long channel, String message) {
            RoomEngine.sendData(channel, message);
        }

        @Implementation
        protected static void nativeDisconnect(long channel) {
            RoomEngine.dataChannels.remove(channel);
        }
    }
}
