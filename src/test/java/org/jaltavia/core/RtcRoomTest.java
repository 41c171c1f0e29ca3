/*
 * Checks the room lifecycle from Alice's facade and how the RtcEngine singleton is handled. The
 * join and publish test follows Bob's arrival, publishing and departure through Alice's event log,
 * then shows that initEnvironment drops the singleton. The other tests check the error codes for a
 * missing user id or signature, and that getInstance returns null without a context.
 */
package org.jaltavia.core;

import static org.jaltavia.core.RtcTestSupport.app;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RtcRoomTest extends TwoMemberRoomTest {

    /** The README's example: a member enters, sees another member join, publish and leave, then exits. */
    @Test
    public void enterRoomSeesSecondMemberJoinPublishAndLeave() {
        // getInstance returns the object TwoMemberRoomTest already holds, so the facade is one
        // shared instance.
        assertSame(alice, RtcEngine.getInstance(app()));
        aliceEvents.awaitEvent("enter");
        aliceEvents.awaitEvent("join:bob");

        bob.muteLocalVideo(false);
        aliceEvents.awaitLatest("video:bob:true");

        bob.leaveRoom();
        // Bob leaving first withdraws his video, then his departure is logged.
        aliceEvents.awaitLatest("video:bob:false");
        aliceEvents.awaitEvent("leave:bob");

        alice.exitRoom();
        aliceEvents.awaitEvent("exit");

        // Once the environment is re-initialised, the next getInstance builds a new engine.
        RtcEngine.initEnvironment();
        assertNotSame(alice, RtcEngine.getInstance(app()));
    }

    @Test
    public void enterRoomReportsMissingUserIdAndSign() {
        alice.exitRoom();
        aliceEvents.awaitEvent("exit");
        // Clears the "enter" logged in setUp, so the final check only sees what happens after the
        // failed attempts.
        aliceEvents.log.clear();

        alice.enterRoom(new RtcParams("app", "room1", null, "sig"));
        // A null user id is reported as error -3319, and a null signature as -2001.
        aliceEvents.awaitEvent("error:-3319");
        alice.enterRoom(new RtcParams("app", "room1", "alice", null));
        aliceEvents.awaitEvent("error:-2001");
        // Neither attempt may report a successful entry.
        assertFalse(aliceEvents.has("enter"));
    }

    @Test
    public void getInstanceIsNullWhenTheEnvironmentCheckFails() {
        assertNull(RtcEngine.getInstance(null));
        assertNotNull(RtcEngine.getInstance(app()));
    }
}
