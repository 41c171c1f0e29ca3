package org.jaltavia.core;

import static org.jaltavia.core.RtcTestSupport.app;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.jaltavia.engine.EngineFactory;
import org.jaltavia.sdk.adapter.BaseRtcAdapter;
import org.jaltavia.sdk.adapter.EngineConfig;
import org.jaltavia.stub.engine.RoomEngine;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RtcRoomTest {
    private BaseRtcAdapter bob;

    @Before
    public void setUp() {
        RoomEngine.reset();
    }

    @After
    public void tearDown() {
        if (bob != null) bob.destroy();
        RtcEngine.initEnvironment();
        // The engines' destroy ends every client of the process: let it run before the next test's clients exist.
        RtcTestSupport.await(RoomEngine::hasNoClients);
    }

    private RtcTestSupport.Events joinBob() {
        RtcTestSupport.Events bobEvents = new RtcTestSupport.Events();
        bob = EngineFactory.createEngine(new EngineConfig(app()), EngineFactory.EngineType.BRTC);
        bob.setListener(bobEvents);
        bob.joinRoom(new EngineConfig(app(), new RtcParams("app", "room1", "bob", "sig")));
        bobEvents.awaitEvent("enter");
        return bobEvents;
    }

    /** The README's example: a member enters, sees another member join, publish and leave, then exits. */
    @Test
    public void enterRoomSeesSecondMemberJoinPublishAndLeave() {
        RtcTestSupport.Events bobEvents = joinBob();
        RtcEngine engine = RtcEngine.getInstance(app());
        assertSame(engine, RtcEngine.getInstance(app()));
        RtcTestSupport.Events events = new RtcTestSupport.Events();
        engine.setMusicObserver(events);
        engine.enterRoom(new RtcParams("app", "room1", "alice", "sig"));

        events.awaitEvent("enter");
        events.awaitEvent("join:bob");
        bobEvents.awaitEvent("join:alice");

        bob.muteLocalVideo(false);
        events.awaitLatest("video:bob:true");

        bob.leaveRoom();
        events.awaitLatest("video:bob:false");
        events.awaitEvent("leave:bob");

        engine.exitRoom();
        events.awaitEvent("exit");

        RtcEngine.initEnvironment();
        assertNotSame(engine, RtcEngine.getInstance(app()));
    }

    @Test
    public void enterRoomReportsMissingUserIdAndSign() {
        RtcEngine engine = RtcEngine.getInstance(app());
        RtcTestSupport.Events events = new RtcTestSupport.Events();
        engine.setMusicObserver(events);

        engine.enterRoom(new RtcParams("app", "room1", null, "sig"));
        events.awaitEvent("error:-3319");
        engine.enterRoom(new RtcParams("app", "room1", "alice", null));
        events.awaitEvent("error:-2001");
        assertTrue(!events.has("enter"));
    }

    @Test
    public void getInstanceIsNullWhenTheEnvironmentCheckFails() {
        assertNull(RtcEngine.getInstance(null));
        assertNotNull(RtcEngine.getInstance(app()));
    }
}
