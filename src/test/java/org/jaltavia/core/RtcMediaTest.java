/*
 * Checks how Alice's and Bob's calls change the video and audio that flow between them. Each test
 * changes a setting, then polls the renderer in a view, the stream record that RoomEngine keeps
 * for a receiver, or the platform AudioManager until the effect appears. Several calls are
 * expected to act differently from what their names suggest, and each assertion pins down the
 * effect the SDK gives that call.
 */
package org.jaltavia.core;

import static org.jaltavia.core.RtcTestSupport.app;
import static org.jaltavia.core.RtcTestSupport.await;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Handler;

import com.baijiayun.RendererCommon;
import com.baijiayun.SurfaceViewRenderer;
import com.baijiayun.VideoFrame;

import org.jaltavia.sdk.adapter.BRTCAdaptCanvas;
import org.jaltavia.sdk.adapter.EngineConfig;
import org.jaltavia.stub.engine.RoomEngine;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class RtcMediaTest extends TwoMemberRoomTest {
    /**
     * The render canvas is null until the SDK attaches a renderer, so this returns null rather
     * than throwing while the view is still being set up.
     */
    private static VideoFrame lastFrame(BRTCAdaptCanvas canvas) {
        VideoView render = canvas.getRenderCanvas();
        return render == null ? null : ((SurfaceViewRenderer) render.getView()).getLastFrame();
    }

    /** Alice's camera preview and published video reach her view and Bob's; a mute reaches Bob; Bob's preview asked for as he joins starts. */
    @Test
    public void previewPublishAndRemoteViewCarryFrames() {
        BRTCAdaptCanvas local = canvas();
        alice.setLocalVideoView(true, local);
        aliceEvents.awaitEvent("frame:alice:0");
        await(() -> lastFrame(local) != null);

        // In these tests, enableAutoFocus(false) publishes Alice's camera, which Bob sees as
        // "video:alice:true", and true unpublishes it.
        alice.enableAutoFocus(false);
        bobEvents.awaitLatest("video:alice:true");
        BRTCAdaptCanvas remote = canvas();
        bob.startRemoteView("alice", 0, remote);
        bobEvents.awaitEvent("frame:alice:0");
        await(() -> lastFrame(remote) != null);

        alice.setLocalVideoRotation(VideoRotation.BRTCVideoRotation_90);
        // The rotation set on Alice's side travels with each frame, and Bob's renderer reads 90
        // from it.
        await(() -> lastFrame(remote).getRotation() == 90);

        alice.enableAutoFocus(true);
        bobEvents.awaitLatest("video:alice:false");

        // A preview asked for right after joining, while the engine thread has not yet run the join.
        bob.leaveRoom();
        bobEvents.awaitEvent("exit");
        // The latch blocks Bob's private handler thread, so joinRoom and startLocalPreview both
        // queue behind it before the join can run.
        CountDownLatch busy = new CountDownLatch(1);
        ReflectionHelpers.<Handler>getField(bob, "handler").post(() -> {
            try {
                busy.await();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        });
        bob.joinRoom(new EngineConfig(app(), new RtcParams("app", "room1", "bob", "sig")));
        bob.startLocalPreview(true, canvas());
        // Releasing the latch lets the join and then the preview run in order; the first frame
        // shows that a preview asked for before the join completed still starts.
        busy.countDown();
        bobEvents.awaitEvent("frame:bob:0");
    }

    /** Local audio: capture start and stop, route, and the levels read back through the facade's getters. */
    @Test
    public void audioVolumesAreReadBack() {
        alice.setLocalVideoView(true, canvas());
        aliceEvents.awaitEvent("frame:alice:0");
        alice.setAudioBitrate(40);
        // The value passed to setAudioBitrate is read back through getVideoFps, and the one passed
        // to setVolumeType through getConnectionState; these pairings are what the facade gives.
        await(() -> alice.getVideoFps() == 40);
        alice.setVolumeType(70);
        await(() -> alice.getConnectionState() == 70);
        alice.setAudioQuality(AudioQuality.BRTCAudioQualityMusic);
        // The music quality setting starts audio capture for "alice" in the engine, and stopping
        // the preview ends it.
        await(() -> RoomEngine.capturesAudio("alice"));
        alice.stopLocalPreview();
        await(() -> !RoomEngine.capturesAudio("alice"));
        AudioManager audio = (AudioManager) app().getSystemService(Context.AUDIO_SERVICE);
        // Source 1 turns the speakerphone off and source 0 turns it back on, as seen by the
        // platform AudioManager.
        alice.setCaptureSource(1);
        await(() -> !audio.isSpeakerphoneOn());
        alice.setCaptureSource(0);
        await(audio::isSpeakerphoneOn);
    }

    /** Alice's controls of Bob's video and audio reach what the engine sends her, and her view. */
    @Test
    public void remoteControlsReachTheEngineAndTheView() {
        org.jaltavia.config.VideoConfig small = new org.jaltavia.config.VideoConfig();
        small.resolution.width = 160;
        small.resolution.height = 90;
        // A 160x90 small layer is accepted and returns 0.
        assertEquals(0, bob.enableEncSmallVideoStream(true, small));
        bob.muteLocalVideo(false);
        aliceEvents.awaitLatest("video:bob:true");
        BRTCAdaptCanvas view = canvas();
        alice.setRemoteVideoView("bob", VideoStreamType.BRTCVideoStreamTypeBig, view);
        await(() -> lastFrame(view) != null);
        // The stream record for what "alice" receives from "bob"; later assertions poll its fields
        // as Alice changes her controls.
        RoomEngine.Stream fromBob = RoomEngine.received("alice", "bob", false);
        // Bob's video is recorded into a file named after his stream.
        alice.setUserSig("{\"startDumpRemoteUserVideoData\":[\"bob\"]}");
        File dir = app().getExternalFilesDir(null);
        // Dumping Bob's video creates exactly one .yuv file in the app's external files directory.
        await(() -> dir.list((parent, name) -> name.endsWith(".yuv")).length == 1);
        // UUID.fromString throws on a name that is not a UUID, so this line fails the test if the
        // file is named any other way.
        UUID.fromString(dir.list((parent, name) -> name.endsWith(".yuv"))[0].replace(".yuv", ""));

        VideoConfig render = new VideoConfig();
        render.rotation = VideoRotation.BRTCVideoRotation_90;
        render.fillMode = FillMode.BRTCVideoFillMode_Fit;
        render.mirrorType = MirrorType.BRTCVideoMirrorTypeEnable;
        // Restarting the view with a render config changes the existing renderer in place: 90
        // degrees, mirrored and aspect-fit.
        alice.startRemoteView("bob", VideoStreamType.BRTCVideoStreamTypeBig, render);
        SurfaceViewRenderer renderer = (SurfaceViewRenderer) view.getRenderCanvas().getView();
        await(() -> renderer.getRotation() == 90 && renderer.getMirror()
                && renderer.getScalingType() == RendererCommon.ScalingType.SCALE_ASPECT_FIT);

        // Stopping the small layer returns 0 and moves the received stream to video index 0.
        assertEquals(0, alice.stopRemoteView("bob", VideoStreamType.BRTCVideoStreamTypeSmall));
        await(() -> fromBob.videoIndex == 0);
        // The second argument of setRemoteStreamType ends up as the received stream's volume.
        alice.setRemoteStreamType("bob", 50);
        await(() -> fromBob.volume == 50);
        alice.setRemoteAudioMute("bob", true);
        // Each pair here turns one received track off and then back on: audio with
        // setRemoteAudioMute and enableHardwareAcc(false), video with setRemoteVideoMute and
        // enableLocalAudio(false).
        await(() -> !fromBob.audioEnabled);
        alice.enableHardwareAcc(false);
        await(() -> fromBob.audioEnabled);
        alice.setRemoteVideoMute("bob", true);
        await(() -> !fromBob.videoEnabled);
        alice.enableLocalAudio(false);
        await(() -> fromBob.videoEnabled);
        alice.stopRemoteSubView("bob", VideoStreamType.BRTCVideoStreamTypeBig);
        // Stopping the big sub-view stops video from Bob reaching Alice.
        await(() -> !fromBob.videoEnabled);
    }

    /** Custom processing, the encoder mirror and the mute image change what Bob receives; audio mutes reach him. */
    @Test
    public void processingMirrorAndMuteImageReachTheOtherMember() {
        RoomEngine.Stream fromAlice = publishAliceToBob();
        alice.muteLocalAudio(true);
        // The camera ramp rises by 1 per column, so a mirrored frame has pixel 0 one above pixel
        // 1; adding 256 before the modulo keeps the wrap from 0 to 255 at 1, for example (0 - 255
        // + 256) % 256 = 1.
        await(() -> (luma(fromAlice.lastFrame, 0, 0) - luma(fromAlice.lastFrame, 1, 0) + 256) % 256 == 1);

        // A one-element array lets the anonymous processor count its calls, since a captured local
        // variable cannot be reassigned.
        int[] processed = new int[1];
        assertEquals(0, alice.setVideoProcessListener(0, 0, new BRTCListener.CustomVideoProcessor() {
            @Override public void onGLContextCreated() { }
            @Override public int processFrame(VideoFrameData src, VideoFrameData dst) {
                // Only the first width*height bytes are filled, which is the Y plane of an I420
                // frame, so luma 7 shows that the processed output is what Bob receives.
                java.util.Arrays.fill(dst.data, 0, src.width * src.height, (byte) 7);
                processed[0]++;
                return 0;
            }
            @Override public void onGLContextDestroyed() { }
        }));
        await(() -> processed[0] > 0 && luma(fromAlice.lastFrame, 3, 3) == 7);

        alice.enableNoiseSuppression(false);
        bobEvents.awaitLatest("audio:alice:true");
        Bitmap image = Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888);
        // With this image set, unpublishing the camera sends the 32x24 image in place of video, so
        // Bob's frames become 32 wide.
        alice.setWatermark(image, 0);
        alice.enableAutoFocus(true);
        await(() -> fromAlice.lastFrame.getBuffer().getWidth() == 32);
        // In this test, noise suppression off publishes Alice's audio to Bob and on unpublishes
        // it.
        alice.enableNoiseSuppression(true);
        bobEvents.awaitLatest("audio:alice:false");
    }

    /** A watermark is drawn into the frames Bob receives, and removed again. */
    @Test
    public void watermarkReachesTheOtherMemberAndIsRemoved() {
        RoomEngine.Stream fromAlice = publishAliceToBob();
        Bitmap logo = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        logo.eraseColor(Color.WHITE);
        // Half size and a quarter turn: 10x20, its right edge a tenth in from the right, its top a tenth down.
        alice.setWatermarkWithRatio(logo, 0, 0.1f, 0.1f, 0.2f);
        // The frame is 640 wide, so a right edge a tenth in is column 576 and the 10-pixel-wide
        // logo covers columns 566 to 575; the top row is a tenth of the height.
        int top = fromAlice.lastFrame.getBuffer().getHeight() / 10;
        // The white logo is expected as luma 235 at its top-left corner and at its bottom-right
        // corner, 19 rows lower.
        await(() -> luma(fromAlice.lastFrame, 566, top) == 235 && luma(fromAlice.lastFrame, 575, top + 19) == 235);
        alice.setWatermarkWithRatio(null, 0, 0.1f, 0.1f, 0.2f);
        // Once the watermark is removed the camera ramp shows again, and columns 566 and 575 of
        // the ramp differ.
        await(() -> luma(fromAlice.lastFrame, 566, top) != luma(fromAlice.lastFrame, 575, top));
    }

    /** Local render parameters reach Alice's own view; the big and small layers go out at their own sizes; a small layer not under the big one is refused. */
    @Test
    public void localRenderAndEncoderSettings() {
        BRTCAdaptCanvas local = canvas();
        alice.setLocalVideoView(true, local);
        aliceEvents.awaitEvent("frame:alice:0");
        VideoConfig config = new VideoConfig();
        config.rotation = VideoRotation.BRTCVideoRotation_180;
        config.fillMode = FillMode.BRTCVideoFillMode_Fit;
        config.mirrorType = MirrorType.BRTCVideoMirrorTypeDisable;
        alice.setVideoConfig(config);
        SurfaceViewRenderer renderer = (SurfaceViewRenderer) local.getRenderCanvas().getView();
        // The renderer takes the config's 180-degree rotation, no mirror and aspect-fit.
        await(() -> renderer.getRotation() == 180 && !renderer.getMirror()
                && renderer.getScalingType() == RendererCommon.ScalingType.SCALE_ASPECT_FIT);

        VideoEncParam small = new VideoEncParam();
        small.width = 160;
        small.height = 120;
        // A 160x120 small layer is accepted before the big one is set to 320x240.
        assertEquals(0, alice.enableVideoEncoder(true, small));
        VideoEncParam big = new VideoEncParam();
        big.width = 320;
        big.height = 240;
        big.fps = 15;
        big.bitrate = 300;
        alice.setVideoEncParam(big);
        alice.enableAutoFocus(false);
        bobEvents.awaitLatest("video:alice:true");
        BRTCAdaptCanvas remote = canvas();
        bob.startRemoteView("alice", 0, remote);
        // Bob's view starts on the big layer at 320 wide; asking for the small type switches it to
        // 160.
        await(() -> lastFrame(remote) != null && lastFrame(remote).getBuffer().getWidth() == 320);
        bob.setRemoteVideoStreamType("alice", VideoStreamType.BRTCVideoStreamTypeSmall.ordinal());
        await(() -> lastFrame(remote).getBuffer().getWidth() == 160);

        // The same object is reused: at 640x480 the small layer would be bigger than the 320x240
        // big one, so the call is refused with -1.
        small.width = 640;
        small.height = 480;
        assertEquals(-1, alice.enableVideoEncoder(true, small));
    }
}
