/*
 * Exercises RTC features between two members of the shared room set up by TwoMemberRoomTest. Each
 * test calls the SDK, then waits through RtcTestSupport.await or the Events helpers until the
 * other member's listener log, the received stream or a view shows the effect. The helper rowRange
 * measures the luma spread of a frame's first row; the beauty test uses it to tell filtered frames
 * from the raw camera ramp. Log settings changed by a test are reset after each one.
 */
package org.jaltavia.core;

import static org.jaltavia.core.RtcTestSupport.app;
import static org.jaltavia.core.RtcTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.baijiayun.SurfaceViewRenderer;
import com.baijiayun.VideoFrame;
import com.baijiayun.utils.LogUtil;

import org.jaltavia.sdk.adapter.BRTCAdaptCanvas;
import org.jaltavia.sdk.adapter.vloudcore.BRTCScreenCapture;
import org.jaltavia.stub.engine.RoomEngine;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class RtcFeaturesTest extends TwoMemberRoomTest {
    /**
     * Restores the global log observer and level that logsAndExtParams changes, so later tests do
     * not inherit them.
     */
    @After
    public void resetLog() {
        LogUtil.setLogObserver(null);
        LogUtil.setLevel(LogUtil.LogUtilLevel.INFO.ordinal());
    }

    /** Custom commands keep to the send window (ids 1..10, 1000 bytes, 8000 bytes a second) and reach Bob; SEI reaches him too. */
    @Test
    public void customCommandsAndSeiReachTheOtherMember() {
        // In this test, sendSeiMessage sends a custom command with id 3, and Bob's listener logs
        // it as "cmd:alice:3:hi".
        assertTrue(alice.sendSeiMessage(3, "hi".getBytes(), true, true));
        bobEvents.awaitEvent("cmd:alice:3:hi");
        // Id 11 is outside 1..10 and 1001 bytes is over the size limit, so both sends are refused.
        assertFalse(alice.sendSeiMessage(11, "x".getBytes(), true, true));
        assertFalse(alice.sendSeiMessage(1, new byte[1001], true, true));
        // The 2 bytes already sent plus seven sends of 1000 bytes make 7002 bytes in the second;
        // an eighth would make 8002, over 8000, so that send is refused.
        for (int i = 0; i < 7; i++) {
            assertTrue(alice.sendSeiMessage(1, new byte[1000], true, true));
        }
        assertFalse(alice.sendSeiMessage(1, new byte[1000], true, true));

        publishAliceToBob();
        // sendCustomMessage is the call whose payload reaches Bob as SEI, and that needs Alice's
        // video to be published first.
        assertTrue(alice.sendCustomMessage("sei-one".getBytes(), 1));
        bobEvents.awaitEvent("sei:alice:sei-one");
    }

    /** A snapshot of a member's video reaches its callback; statistics, with each local and received stream, reach the listeners. */
    @Test
    public void snapshotAndStatistics() {
        publishAliceToBob();
        List<String> shots = new CopyOnWriteArrayList<>();
        // The callback may be passed a null bitmap, so only a real image counts as a snapshot of
        // "alice".
        bob.snapshotVideo("alice", VideoStreamType.BRTCVideoStreamTypeBig, (uid, bitmap) -> {
            if (bitmap != null) shots.add(uid);
        });
        await(() -> shots.contains("alice"));

        await(() -> {
            // Advancing the shadow clock 500 ms on each poll lets the periodic statistics fire
            // without waiting in real time.
            ShadowSystemClock.advanceBy(Duration.ofMillis(500));
            // Both sides are checked: Alice's report must show sent bytes and a 640-wide local
            // stream, and Bob's must show a 640-wide stream received from "alice" with some
            // bitrate.
            return aliceEvents.stats.stream().anyMatch(s -> s.sendBytes > 0 && !s.localStats.isEmpty()
                    && s.localStats.get(0).width == 640 && s.localStats.get(0).frameRate > 0)
                    && bobEvents.stats.stream().anyMatch(s -> !s.remoteStats.isEmpty()
                    && "alice".equals(s.remoteStats.get(0).userId) && s.remoteStats.get(0).width == 640
                    && s.remoteStats.get(0).videoBitrate > 0);
        });
    }

    /** Screen sharing through the permission activity: started, paused, resumed and stopped, seen by Bob. */
    @Test
    public void screenCaptureThroughThePermissionActivity() {
        VideoEncParam param = new VideoEncParam();
        param.width = 320;
        param.height = 240;
        param.fps = 10;
        param.bitrate = 500;
        // In this test, a start of the local preview with these encoder parameters and no view
        // launches the screen-capture permission activity instead of the camera.
        alice.startLocalPreview(param, null);
        await(() -> {
            Intent next = shadowOf(app()).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().endsWith("BRTCScreenCaptureActivity");
        });
        // Builds the activity from the exact intent that was started, so it runs with the extras
        // the SDK put there.
        BRTCScreenCapture.BRTCScreenCaptureActivity permission = Robolectric.buildActivity(
                BRTCScreenCapture.BRTCScreenCaptureActivity.class, shadowOf(app()).getNextStartedActivity()).setup().get();
        // The activity sets up its capture object asynchronously, so the test waits before feeding
        // it the permission result.
        await(() -> permission.mScreenCapture != null);
        // Stands in for the system's screen-capture consent coming back with RESULT_OK under
        // request code 1001.
        permission.onActivityResult(1001, Activity.RESULT_OK, new Intent());
        aliceEvents.awaitEvent("screenStarted");
        bobEvents.awaitLatest("screen:alice:true");

        // In this test, starting and stopping local audio pause and resume the screen share, and
        // muting local video ends it.
        alice.startLocalAudio();
        aliceEvents.awaitEvent("screenPaused");
        alice.stopLocalAudio();
        aliceEvents.awaitEvent("screenResumed");
        alice.muteLocalVideo();
        aliceEvents.awaitEvent("screenStopped");
        bobEvents.awaitLatest("screen:alice:false");
    }

    /** The luma range of a frame's first row: the camera's ramp spans 0 to 255. */
    private static int rowRange(VideoFrame frame) {
        // The minimum starts at 255 and the maximum at 0, so any real pixel narrows them; a row
        // that spans 0 to 255 gives 255.
        int min = 255, max = 0;
        for (int x = 0; x < frame.getBuffer().getWidth(); x++) {
            // Only row 0 is read; luma returns 0..255 for each column.
            int y = luma(frame, x, 0);
            min = Math.min(min, y);
            max = Math.max(max, y);
        }
        return max - min;
    }

    /** Beauty levels change the frames Bob receives, level 0 leaves them as they are; switching the camera turns to the other camera once. */
    @Test
    public void beautyAndCameraSwitch() {
        RoomEngine.Stream fromAlice = publishAliceToBob();
        // With no beauty applied, the row runs over the full ramp, 0 to 255.
        assertEquals(255, rowRange(fromAlice.lastFrame));
        alice.getBeautyManager().setBeautyLevel(0.5f);
        // Level 0.5 smooths the ramp, so its spread drops below 200.
        await(() -> rowRange(fromAlice.lastFrame) < 200);
        alice.getBeautyManager().setBeautyLevel(0);
        // Level 0 must restore the untouched frame, which shows up as the full 255 spread.
        await(() -> rowRange(fromAlice.lastFrame) == 255);

        // The first switch returns 1; later calls are polled until they return 0, which is how the
        // test checks that the turn to the other camera happened once.
        assertEquals(1, alice.getDeviceManager().switchCamera(false));
        await(() -> alice.getDeviceManager().switchCamera(false) == 0);
    }

    /** Log lines go to the event listener, filtered by the log level; ext params reach the engine. */
    @Test
    public void logsAndExtParams() {
        List<String> lines = new CopyOnWriteArrayList<>();
        // Collects every line the SDK logs through this listener; the list allows appends from the
        // SDK's threads.
        alice.setEventListener((line, level, tag) -> lines.add(line));
        alice.setDebugMode(false);
        alice.setUserSig("{}");
        // At the default level, handing "{}" to setUserSig produces an info line naming
        // callExperimentalAPI.
        await(() -> lines.stream().anyMatch(l -> l.contains("callExperimentalAPI:{}")));

        // From Warn on, info lines are dropped, so "{ }" must not show up while the warning for a
        // null user id still does.
        alice.setLogLevel(LogLevel.BRTCLogLevelWarn);
        alice.setUserSig("{ }");
        alice.setRemoteStreamType(null, 1);
        // The warning is logged by the later call, so waiting for it gives the earlier setUserSig
        // call time to log before its line is checked to be absent.
        await(() -> lines.stream().anyMatch(l -> l.contains("check userId[null] failed")));
        assertFalse(lines.stream().anyMatch(l -> l.contains("callExperimentalAPI:{ }")));

        BRTCAdaptCanvas local = canvas();
        alice.setLocalVideoView(true, local);
        // Waits for the first local frame so the renderer exists before the mirror flag is read
        // from it.
        aliceEvents.awaitEvent("frame:alice:0");
        // A JSON payload under "brtc.video.params" with local_mirror 1 turns on mirroring in the
        // local view's SurfaceViewRenderer.
        alice.setUserSig("{\"brtc.video.params\": {\"local_mirror\": 1}}");
        await(() -> ((SurfaceViewRenderer) local.getRenderCanvas().getView()).getMirror());
    }
}
