/*
 * Checks SplashActivity's consent flow. On first launch a dialog holds back both the LaunchEvent
 * post and the start of MainActivity until agree is pressed. After that, exactly one event is
 * posted and MainActivity starts with no transition animation. The consent is kept, so a second
 * launch skips the dialog. setUp answers every API path so that loaders started by the event
 * finish instead of retrying, and it counts LaunchEvents from the EventBus; tearDown disposes the
 * counter and stops the stub.
 */
package com.nj.baijiayun.module_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.nj.baijiayun.basic.bus.EventBus;
import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.api.ApiTestSupport;
import com.nj.baijiayun.module_public.api.PublicApiStub;
import com.nj.baijiayun.module_public.event.LaunchEvent;
import com.nj.baijiayun.rn_interface.services.ReactNativeService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.disposables.Disposable;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private PublicApiStub stub;
    /**
     * The counter is incremented by the bus subscriber and read by the test.
     */
    private final AtomicInteger launchEvents = new AtomicInteger();
    private Disposable subscription;

    @Before
    public void setUp() throws Exception {
        stub = ApiTestSupport.startStub();
        ApiTestSupport.answerAll(stub);
        subscription = EventBus.getInstance().toObservable(LaunchEvent.class)
                .subscribe(event -> launchEvents.incrementAndGet());
    }

    @After
    public void tearDown() {
        subscription.dispose();
        stub.stop();
    }

    /**
     * Sleeps first so background work such as stub requests can finish and post back. It then
     * advances the main looper's clock by millis so that delayed posts due within that span run.
     */
    private static void idle(long millis) throws InterruptedException {
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void firstLaunchWaitsForConsentThenNextLaunchSkipsTheDialog() throws Exception {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());

        // The engine gets ready first: without consent nothing is posted and nothing starts.
        idle(1000);
        // A second idle runs delayed steps that were posted during the first one. Through both,
        // the count must stay 0 and nothing must start.
        idle(1000);
        assertEquals(0, launchEvents.get());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        dialog.findViewById(R.id.btn_agree).performClick();
        assertFalse(dialog.isShowing());
        idle(600);
        assertMainStartedOnceWithOneEvent(splash);
        // The main screen goes on with the React Native engine the splash started.
        controller.destroy();
        // Reads ReactNativeService's engine field by reflection to show that it survives the
        // splash being destroyed.
        assertNotNull(ReflectionHelpers.getField(ReactNativeService.getInstance(), "engine"));

        // The consent is kept: the next launch shows no dialog and goes on by itself.
        launchEvents.set(0);
        // Resetting the dialog record means a null latest dialog proves this launch opened none.
        ShadowDialog.reset();
        SplashActivity next = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        // With no dialog the launch proceeds on its own timing, so the looper is advanced in 100
        // ms steps until both the event and the start have happened. peek leaves the intent for
        // the helper below to consume.
        ApiTestSupport.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return launchEvents.get() > 0 && shadowOf(next).peekNextStartedActivity() != null;
        });
        assertMainStartedOnceWithOneEvent(next);
    }

    /**
     * Consumes the started intent and checks that it targets MainActivity, that both pending
     * transition animations are 0, and that the splash is finishing. It then idles 1.5 s more to
     * show that no second start and no second LaunchEvent follow.
     */
    private void assertMainStartedOnceWithOneEvent(SplashActivity splash) throws InterruptedException {
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(0, shadowOf(splash).getPendingTransitionEnterAnimationResourceId());
        assertEquals(0, shadowOf(splash).getPendingTransitionExitAnimationResourceId());
        assertTrue(splash.isFinishing());
        idle(1500);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertEquals(1, launchEvents.get());
    }
}
