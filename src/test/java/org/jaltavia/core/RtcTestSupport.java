/*
 * Shared helpers for the RTC tests: app() hands out the Robolectric application with camera and
 * microphone granted, await polls a condition while pumping the in-process engine and the main
 * looper, and Events turns listener callbacks into short strings that tests wait on. A callback
 * runs on an SDK thread while a test polls its lists, so the lists allow reads during appends.
 * Waiting always goes through await, because the engine and main-thread work only move forward
 * when it drains them.
 */
package org.jaltavia.core;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import org.jaltavia.sdk.adapter.vloudcore.NullBRTCListener;
import org.jaltavia.stats.Statistics;
import org.jaltavia.stub.engine.RoomEngine;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/** Events heard by a listener, and waiting for the SDK's threads. */
public class RtcTestSupport {
    static Application app() {
        Application app = RuntimeEnvironment.getApplication();
        // Granting the permissions on every call keeps a test from being stopped at the permission
        // check, whichever helper asks first.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        return app;
    }

    static void await(BooleanSupplier condition) {
        await(condition, "");
    }

    static void await(BooleanSupplier condition, Object state) {
        // The 20-second limit is wall-clock time; shadow clock advances in tests do not count
        // toward it.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            // The timeout message carries the state, which for Events is the whole log, so a
            // failure shows what did arrive.
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out " + state);
            // Each poll runs queued engine work and main-looper tasks, then sleeps 10 ms so SDK
            // threads can run before the condition is checked again.
            RoomEngine.drain();
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Each callback appends a tagged string such as "video:bob:true"; the volumes and stats lists
     * keep the raw objects for tests that inspect their fields.
     */
    public static class Events extends NullBRTCListener {
        public final List<String> log = new CopyOnWriteArrayList<>();
        public final List<SdkParams> volumes = new CopyOnWriteArrayList<>();
        public final List<Statistics> stats = new CopyOnWriteArrayList<>();

        public boolean has(String event) {
            return log.contains(event);
        }

        void awaitEvent(String event) {
            await(() -> has(event), log);
        }

        /** Waits until the latest event with the event's prefix (all but its last part) is this one. */
        void awaitLatest(String event) {
            // For "video:bob:true" the prefix is "video:bob:", colon included, so
            // "video:bobby:true" does not match.
            String prefix = event.substring(0, event.lastIndexOf(':') + 1);
            await(() -> {
                // Scans from the newest entry: the first one with the prefix decides, so a later
                // "video:bob:false" hides an earlier true.
                for (int i = log.size() - 1; i >= 0; i--) {
                    if (log.get(i).startsWith(prefix)) return log.get(i).equals(event);
                }
                return false;
            }, log);
        }

        @Override public void onError(int code, String msg, Bundle extra) { log.add("error:" + code); }
        /**
         * An elapsed time of 0 or less is logged as "enterFailed", so awaiting "enter" only passes
         * on success.
         */
        @Override public void onEnterRoom(long elapsed) { log.add(elapsed > 0 ? "enter" : "enterFailed"); }
        @Override public void onExitRoom(int reason) { log.add("exit"); }
        @Override public void onRemoteUserEnterRoom(String uid) { log.add("join:" + uid); }
        @Override public void onRemoteUserLeaveRoom(String uid, int reason) { log.add("leave:" + uid); }
        @Override public void onUserVideoAvailable(String uid, boolean on) { log.add("video:" + uid + ":" + on); }
        @Override public void onUserAudioAvailable(String uid, boolean on) { log.add("audio:" + uid + ":" + on); }
        @Override public void onUserSubStreamAvailable(String uid, boolean on) { log.add("screen:" + uid + ":" + on); }
        @Override public void onFirstVideoFrame(String uid, int type, int w, int h) { log.add("frame:" + uid + ":" + type); }
        @Override public void onFirstAudioFrame(String uid) { log.add("firstAudio:" + uid); }
        @Override public void onSendFirstLocalVideoFrame(int type) { log.add("sendVideo"); }
        @Override public void onSendFirstLocalAudioFrame() { log.add("sendAudio"); }
        @Override public void onRecvCustomCmdMsg(String uid, int cmd, int seq, byte[] msg) { log.add("cmd:" + uid + ":" + cmd + ":" + new String(msg)); }
        @Override public void onRecvSEIMsg(String uid, byte[] msg) { log.add("sei:" + uid + ":" + new String(msg)); }
        @Override public void onScreenCaptureStarted() { log.add("screenStarted"); }
        @Override public void onScreenCapturePaused() { log.add("screenPaused"); }
        @Override public void onScreenCaptureResumed() { log.add("screenResumed"); }
        @Override public void onScreenCaptureStoped(int reason) { log.add("screenStopped"); }
        @Override public void onUserVoiceVolume(ArrayList<SdkParams> list, int total) { volumes.addAll(list); }
        @Override public void onStatistics(Statistics s) { stats.add(s); }
    }
}
