/*
 * Runs two members of one room on the TRTC backend under Robolectric and checks what each hears
 * and what they report. member() builds an engine through EngineFactory with its own cloud object
 * and its own Events recorder. join() enters a room, and pair() puts alice and then bob into
 * "room1". Both engines share one data server, named per test instance, and reported() reads that
 * server's messages back by event name. Engine callbacks run from the main looper, so each step is
 * followed by idle(), or by idleFor() where time must pass; tearDown() leaves and destroys every
 * engine made.
 */
package org.jaltavia.sdk.adapter.trtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;

import org.jaltavia.config.VideoConfig;
import org.jaltavia.config.VideoViewHolder;
import org.jaltavia.core.AudioQuality;
import org.jaltavia.core.BRTCListener;
import org.jaltavia.core.BeautyController;
import org.jaltavia.core.CameraSwitchHandler;
import org.jaltavia.core.FillMode;
import org.jaltavia.core.MirrorType;
import org.jaltavia.core.RtcParams;
import org.jaltavia.core.RtcTestSupport.Events;
import org.jaltavia.core.VideoFrameData;
import org.jaltavia.core.VideoStreamType;
import org.jaltavia.engine.EngineFactory;
import org.jaltavia.sdk.adapter.BRTCAdaptCanvas;
import org.jaltavia.sdk.adapter.BaseRtcAdapter;
import org.jaltavia.sdk.adapter.EngineConfig;
import org.jaltavia.stats.Statistics;
import org.jaltavia.stub.engine.RoomEngine;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Two members of one room on the TRTC backend, each an engine from EngineFactory. */
@RunWith(RobolectricTestRunner.class)
public class TrtcBackendTest {
    /**
     * nanoTime makes the data-server name unique per test instance, so reported() sees only this
     * test's messages and never those of earlier tests.
     */
    private final String server = "events-" + System.nanoTime();
    private final List<BaseRtcAdapter> engines = new ArrayList<>();
    private final Events a = new Events();
    private final Events b = new Events();

    /** An engine standing for its own device: it gets its own cloud object. */
    private BaseRtcAdapter member(Events heard) {
        // Dropping the shared instance first makes the next sharedInstance call build a new cloud,
        // so alice and bob do not drive one object. The tests that call TRTCCloud.sharedInstance
        // right after member() depend on this to get that engine's cloud.
        TRTCCloud.destroySharedInstance();
        EngineConfig config = new EngineConfig(RuntimeEnvironment.getApplication());
        config.dataServer = server;
        BaseRtcAdapter engine = EngineFactory.createEngine(config, EngineFactory.EngineType.TRTC);
        engine.setListener(heard);
        engines.add(engine);
        return engine;
    }

    private void join(BaseRtcAdapter engine, String room, String uid) {
        // A join config is separate from the one the engine was built with; the room may be null,
        // which the failed-enter test uses to force enterFailed.
        EngineConfig config = new EngineConfig(RuntimeEnvironment.getApplication(), new RtcParams("1400", room, uid, "sig"));
        config.channelId = "channel-" + uid;
        engine.joinRoom(config);
        // Enter and join callbacks are posted to the main looper, so assertions after join() only
        // see them because of this idle.
        idle();
    }

    private BaseRtcAdapter[] pair() {
        BaseRtcAdapter alice = member(a);
        BaseRtcAdapter bob = member(b);
        // Alice enters first, so she hears bob join ("join:bob") and bob, entering second, hears
        // alice already there ("join:alice").
        join(alice, "room1", "alice");
        join(bob, "room1", "bob");
        return new BaseRtcAdapter[]{alice, bob};
    }

    private static BRTCAdaptCanvas publishCamera(BaseRtcAdapter engine, boolean front) {
        BRTCAdaptCanvas canvas = new BRTCAdaptCanvas(RuntimeEnvironment.getApplication());
        // Preview alone does not publish; previewPublishesCameraToTheOtherMember shows the remote
        // side sees video only after muteLocalVideo(false).
        engine.startLocalPreview(front, canvas);
        engine.muteLocalVideo(false);
        idle();
        return canvas;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The events this test's members reported to the data server under a name. */
    private List<JsonObject> reported(String event) {
        List<JsonObject> list = new ArrayList<>();
        // Each message is one JSON line; only lines whose "event" equals the name count, and their
        // "data" object is collected in arrival order.
        for (String line : RoomEngine.dataMessages(server)) {
            JsonObject json = new JsonParser().parse(line).getAsJsonObject();
            if (json.has("event") && json.get("event").getAsString().equals(event)) {
                list.add(json.getAsJsonObject("data"));
            }
        }
        return list;
    }

    @After
    public void tearDown() {
        // Leave is idled before destroy so leave callbacks run while the engine still exists; the
        // last idle flushes anything destroy posted.
        for (BaseRtcAdapter engine : engines) {
            engine.leaveRoom();
            idle();
            engine.destroy();
        }
        idle();
    }

    @Test
    public void membersEnterSeeEachOtherAndLeave() {
        BaseRtcAdapter[] room = pair();
        assertTrue(a.has("enter"));
        assertTrue(a.has("join:bob"));
        assertTrue(b.has("join:alice"));
        // One joinRoom report per member: alice and bob give 2.
        assertEquals(2, reported("joinRoom").size());

        room[1].leaveRoom();
        idle();
        assertTrue(b.has("exit"));
        assertTrue(a.has("leave:bob"));
        // Only bob has left at this point, so exactly one leaveRoom report; alice's leave happens
        // in tearDown.
        assertEquals(1, reported("leaveRoom").size());
    }

    @Test
    public void failedEnterIsNotReportedAsJoinAndEarlyCallsDoNotThrow() {
        BaseRtcAdapter alice = member(a);
        // Mute calls made before any room is entered must not throw.
        alice.muteLocalAudio(true);
        alice.muteLocalVideo(true);
        // A null room makes the enter fail, and a failed enter must give no joinRoom report.
        join(alice, null, "alice");
        assertTrue(a.has("enterFailed"));
        assertTrue(reported("joinRoom").isEmpty());
    }

    @Test
    public void previewPublishesCameraToTheOtherMember() {
        BaseRtcAdapter alice = member(a);
        BaseRtcAdapter bob = member(b);
        BRTCAdaptCanvas canvas = new BRTCAdaptCanvas(RuntimeEnvironment.getApplication());
        // Preview is started once before entering and again after; the container still holds a
        // single child, so a repeated preview must not add a second view.
        alice.startLocalPreview(true, canvas);
        join(alice, "room1", "alice");
        join(bob, "room1", "bob");
        alice.startLocalPreview(true, canvas);
        idle();
        // Preview with local video still muted must not reach bob.
        assertFalse(b.has("video:alice:true"));
        assertEquals(1, ((FrameLayout) canvas.getContainer()).getChildCount());

        alice.muteLocalVideo(false);
        idle();
        assertTrue(a.has("sendVideo"));
        assertTrue(b.has("video:alice:true"));
        // Unmuting publishes once, giving one publish report.
        assertEquals(1, reported("publish").size());

        List<String> seen = new ArrayList<>();
        alice.setLocalVideoProcessListener(0, 0, new BRTCListener.CustomVideoProcessor() {
            @Override public void onGLContextCreated() { seen.add("gl"); }
            @Override public int processFrame(VideoFrameData src, VideoFrameData dst) {
                seen.add("frame:" + src.width + "x" + src.height);
                return 0;
            }
            @Override public void onGLContextDestroyed() { seen.add("glGone"); }
        });
        alice.snapshotVideo("alice", VideoStreamType.BRTCVideoStreamTypeBig,
                (uid, bitmap) -> seen.add("snapshot:" + uid + ":" + bitmap.getWidth()));
        idle();
        alice.stopLocalPreview();
        idle();
        assertTrue(b.has("video:alice:false"));
        // The expected order pins the processor's life: GL context first, one 640x360 frame, the
        // snapshot of alice's big stream at width 640, and the GL context gone after
        // stopLocalPreview.
        assertEquals(Arrays.asList("gl", "frame:640x360", "snapshot:alice:640", "glGone"), seen);
    }

    @Test
    public void remoteViewShowsFramesOnceSubscribedAndReportsEachChangeOnce() {
        BaseRtcAdapter[] room = pair();
        publishCamera(room[0], true);
        BaseRtcAdapter bob = room[1];
        BRTCAdaptCanvas view = new BRTCAdaptCanvas(RuntimeEnvironment.getApplication());
        bob.startRemoteView("alice", 0, view);
        idle();
        // A remote view alone does not subscribe; bob gets no frame until he unmutes alice's
        // video.
        assertFalse(b.has("frame:alice:0"));

        bob.muteRemoteVideoStream("alice", false);
        // The same unmute twice must report only one subscribe.
        bob.muteRemoteVideoStream("alice", false);
        idle();
        assertTrue(b.has("frame:alice:0"));
        assertEquals(1, reported("subscribe").size());

        BRTCAdaptCanvas other = new BRTCAdaptCanvas(RuntimeEnvironment.getApplication());
        bob.updateRemoteView("alice", 0, other);
        // A null view must leave rendering on the view set before, so "other" keeps its render
        // canvas.
        bob.updateRemoteView("alice", 0, null);
        assertNotNull(other.getRenderCanvas());

        bob.muteAllRemoteVideoStreams(false);
        bob.muteAllRemoteAudio(false);
        // No idle is needed before reading: index 0 is the single alice unmute, index 1 comes from
        // muteAllRemoteVideoStreams and index 2 from muteAllRemoteAudio.
        List<JsonObject> subscribed = reported("subscribe");
        assertTrue(subscribed.get(1).get("video").getAsBoolean());
        assertTrue(subscribed.get(2).get("audio").getAsBoolean());
    }

    @Test
    public void audioReachesTheOtherMemberWithItsVolume() {
        BaseRtcAdapter[] room = pair();
        BaseRtcAdapter alice = room[0];
        BaseRtcAdapter bob = room[1];
        alice.startLocalAudio(AudioQuality.BRTCAudioQualityMusic);
        alice.setAudioCaptureVolume(80);
        bob.setAudioPlayoutVolume(50);
        idle();
        assertTrue(a.has("sendAudio"));
        assertTrue(b.has("audio:alice:true"));
        assertEquals(80, alice.getRtt());
        assertEquals(50, bob.getSystemVolume());

        bob.muteRemoteAudio("alice", false);
        bob.setNetworkSpeedLimit(300);
        // idleFor advances Robolectric's clock 300 ms, so delayed main-looper tasks such as the
        // first-audio and volume reports run, which idle() alone would not do.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(b.has("firstAudio:alice"));
        // The first volume entry must name alice with a value of 40.
        assertEquals("alice", b.volumes.get(0).key);
        assertEquals(40, b.volumes.get(0).value);

        alice.muteLocalAudio(true);
        idle();
        assertTrue(b.has("audio:alice:false"));
    }

    @Test
    public void customMessagesAndSeiReachTheOtherMemberWithinTheLimits() {
        BaseRtcAdapter[] room = pair();
        BaseRtcAdapter alice = room[0];
        publishCamera(alice, true);
        room[1].muteRemoteVideoStream("alice", false);

        assertTrue(alice.sendCustomCmdMsg(1, "hi".getBytes(), true, true));
        // The limits the test pins: a command id of 11 is refused, and so is a 1001-byte payload,
        // while a 2-byte message on id 1 passes.
        assertFalse(alice.sendCustomCmdMsg(11, "hi".getBytes(), true, true));
        assertFalse(alice.sendCustomCmdMsg(2, new byte[1001], true, true));
        assertTrue(alice.sendSEIMsg("sei".getBytes(), 1));
        idle();
        assertTrue(b.has("cmd:alice:1:hi"));
        assertTrue(b.has("sei:alice:sei"));

        // Seven 1000-byte messages on id 3 are accepted right after the earlier sends, and the
        // eighth is refused.
        for (int i = 0; i < 7; i++) {
            assertTrue(alice.sendCustomCmdMsg(3, new byte[1000], true, true));
        }
        assertFalse(alice.sendCustomCmdMsg(3, new byte[1000], true, true));
    }

    @Test
    public void beautyLevelsAndCameraSwitchReachTheEngine() {
        TrtcAdapter2 alice = (TrtcAdapter2) member(a);
        BeautyController beauty = new BeautyController();
        // The level is set before the video source; setVideoSource must apply it, and 0.5 arrives
        // on the beauty manager as 5.
        beauty.setBeautyLevel(0.5f);
        beauty.setVideoSource(alice);
        assertEquals(5, alice.getBeautyManager().beautyLevel, 0);

        CameraSwitchHandler camera = new CameraSwitchHandler();
        camera.setBackend(alice);
        // switchCamera(false) returns 0 and leaves the device manager on the back camera.
        assertEquals(0, camera.switchCamera(false));
        assertFalse(alice.getDeviceManager().frontCamera);
    }

    @Test
    public void encoderMirrorComesFromTheCallAndFromExtraParameters() {
        BaseRtcAdapter alice = member(a);
        TRTCCloud cloud = TRTCCloud.sharedInstance(RuntimeEnvironment.getApplication());
        alice.setVideoEncoderMirror(true);
        // A plain mirror call gives encoder mirror on and rotation 0.
        assertTrue(cloud.encoderMirror);
        assertEquals(TRTCCloudDef.TRTC_VIDEO_ROTATION_0, cloud.encoderRotation);
        // The enc_mirror value in extra parameters overrides the earlier call: mirror off and
        // rotation 180.
        alice.setExtParams("{\"brtc.video.params\":{\"enc_mirror\":7}}");
        assertFalse(cloud.encoderMirror);
        assertEquals(TRTCCloudDef.TRTC_VIDEO_ROTATION_180, cloud.encoderRotation);
    }

    @Test
    public void remoteRenderSettingsStayWithTheirUser() {
        BaseRtcAdapter bob = member(b);
        TRTCCloud cloud = TRTCCloud.sharedInstance(RuntimeEnvironment.getApplication());
        bob.setRemoteViewFillMode("alice", FillMode.BRTCVideoFillMode_Fit);
        bob.setRemotePlayoutVolume("alice", TRTCCloudDef.TRTC_VIDEO_ROTATION_90);
        bob.setRemoteViewMirror("carol", VideoStreamType.BRTCVideoStreamTypeBig, MirrorType.BRTCVideoMirrorTypeEnable);
        // Fit mode was set for alice, not carol, so carol's render params must keep FILL and
        // rotation 0 while still getting her own mirror setting.
        TRTCCloudDef.TRTCRenderParams carol = cloud.remoteRender.get("carol");
        assertEquals(TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_ENABLE, carol.mirrorType);
        assertEquals(TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL, carol.fillMode);
        assertEquals(TRTCCloudDef.TRTC_VIDEO_ROTATION_0, carol.rotation);
    }

    @Test
    public void statisticsCarryTheEncoderSetBeforeEntering() {
        BaseRtcAdapter alice = member(a);
        BaseRtcAdapter bob = member(b);
        VideoConfig hd = new VideoConfig();
        hd.resolution.width = 1280;
        hd.resolution.height = 720;
        // The encoder is set before entering; the statistics must still carry 1280x720.
        alice.setVideoEncoderParam(hd);
        join(alice, "room1", "alice");
        join(bob, "room1", "bob");
        publishCamera(alice, true);
        bob.muteRemoteVideoStream("alice", false);
        // Two seconds of looper time let periodic statistics run; the last entry of each list is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        Statistics local = a.stats.get(a.stats.size() - 1);
        assertEquals(1280, local.localStats.get(0).width);
        Statistics remote = b.stats.get(b.stats.size() - 1);
        assertEquals("alice", remote.remoteStats.get(0).userId);
        assertEquals(720, remote.remoteStats.get(0).height);
    }

    @Test
    public void screenShareReplacesTheCameraUntilItStops() {
        BaseRtcAdapter[] room = pair();
        BaseRtcAdapter alice = room[0];
        // front is false, so the back camera is published; after screen share stops, the camera
        // must come back still on the back camera.
        publishCamera(alice, false);
        VideoViewHolder floating = new VideoViewHolder();
        floating.view = new View(RuntimeEnvironment.getApplication());
        alice.startScreenCapture(new VideoConfig(), floating);
        alice.pauseScreenCapture();
        alice.resumeScreenCapture();
        idle();
        assertTrue(a.log.containsAll(Arrays.asList("screenStarted", "screenPaused", "screenResumed")));
        assertTrue(b.has("screen:alice:true"));
        // While sharing, bob sees the screen stream on and alice's camera video off.
        assertTrue(b.has("video:alice:false"));

        // Bob's log is cleared so the next checks see only what stopping the share causes.
        b.log.clear();
        alice.stopScreenCapture();
        idle();
        assertTrue(a.has("screenStopped"));
        assertTrue(b.log.containsAll(Arrays.asList("screen:alice:false", "video:alice:true")));
        assertFalse(((TrtcAdapter2) alice).getDeviceManager().frontCamera);

        // With the preview stopped, a screen share with a null config must fail with error -1308
        // and must not bring the camera back.
        alice.stopLocalPreview();
        b.log.clear();
        alice.startScreenCapture(null, floating);
        idle();
        assertTrue(a.has("error:-1308"));
        assertFalse(b.has("video:alice:true"));
    }
}
