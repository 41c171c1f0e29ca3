/*
 * Base fixture for the RTC tests: puts Bob, built directly on the BRTC engine, and Alice, through
 * the RtcEngine facade, into room1 before each test and tears both down after it. setUp resets the
 * shared RoomEngine, gives the tests an activity layout to hold views, and waits until Bob sees
 * Alice join, so tests start with both members present. Helpers publish Alice's camera to Bob,
 * read a pixel's luma and create canvases attached to that layout.
 */
package org.jaltavia.core;

import static org.jaltavia.core.RtcTestSupport.app;

import android.app.Activity;
import android.widget.LinearLayout;

import com.baijiayun.VideoFrame;

import org.jaltavia.engine.EngineFactory;
import org.jaltavia.sdk.adapter.BRTCAdaptCanvas;
import org.jaltavia.sdk.adapter.BaseRtcAdapter;
import org.jaltavia.sdk.adapter.EngineConfig;
import org.jaltavia.stub.engine.RoomEngine;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

/** Alice on the facade and Bob on a second default backend, both in room1 of the in-process server. */
abstract class TwoMemberRoomTest {
    BaseRtcAdapter bob;
    RtcEngine alice;
    RtcTestSupport.Events aliceEvents;
    RtcTestSupport.Events bobEvents;
    LinearLayout screen;

    @Before
    public void setUp() {
        // Clears the in-process room state left by the previous test before any client is created.
        RoomEngine.reset();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Canvases are added to this layout, which is the activity's content view, so their views
        // are part of a shown window.
        screen = new LinearLayout(activity);
        activity.setContentView(screen);
        bobEvents = new RtcTestSupport.Events();
        bob = EngineFactory.createEngine(new EngineConfig(app()), EngineFactory.EngineType.BRTC);
        // The listener is set before joinRoom so that Bob's join events are not missed.
        bob.setListener(bobEvents);
        bob.joinRoom(new EngineConfig(app(), new RtcParams("app", "room1", "bob", "sig")));
        alice = RtcEngine.getInstance(app());
        aliceEvents = new RtcTestSupport.Events();
        // Alice's callbacks are logged through this Events object, which is registered with
        // setMusicObserver.
        alice.setMusicObserver(aliceEvents);
        alice.enterRoom(new RtcParams("app", "room1", "alice", "sig"));
        // Bob seeing "join:alice" shows that both members are in room1.
        bobEvents.awaitEvent("join:alice");
    }

    @After
    public void tearDown() {
        // Bob is destroyed and the facade singleton is dropped; the wait below then holds until
        // the engine has no clients left.
        bob.destroy();
        RtcEngine.initEnvironment();
        // The engines' destroy ends every client of the process: let it run before the next test's clients exist.
        RtcTestSupport.await(RoomEngine::hasNoClients);
    }

    /** Alice publishes her camera and Bob views it: the stream Bob receives. */
    RoomEngine.Stream publishAliceToBob() {
        // Alice needs a local view and a first frame before enableAutoFocus(false) publishes her
        // camera.
        alice.setLocalVideoView(true, canvas());
        aliceEvents.awaitEvent("frame:alice:0");
        alice.enableAutoFocus(false);
        bobEvents.awaitLatest("video:alice:true");
        bob.startRemoteView("alice", 0, canvas());
        bobEvents.awaitEvent("frame:alice:0");
        // The record of what Bob receives from Alice, whose lastFrame is replaced as new frames
        // arrive.
        return RoomEngine.received("bob", "alice", false);
    }

    static int luma(VideoFrame frame, int x, int y) {
        // The frame is converted to I420; the Y plane is indexed as y*stride + x, and & 0xff turns
        // the signed byte into 0..255.
        VideoFrame.I420Buffer i420 = frame.getBuffer().toI420();
        return i420.getDataY().get(y * i420.getStrideY() + x) & 0xff;
    }

    BRTCAdaptCanvas canvas() {
        // Each call creates a new canvas and attaches its view to the screen layout, so the
        // renderer has a parent.
        BRTCAdaptCanvas canvas = new BRTCAdaptCanvas(app());
        screen.addView(canvas.getView());
        return canvas;
    }
}
