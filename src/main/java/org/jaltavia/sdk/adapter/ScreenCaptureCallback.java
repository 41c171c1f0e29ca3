/*
 * Relays every BRTCListener event from a backend to the app's listener, each as a task posted to
 * the given handler, so the app receives events on that handler's thread in posting order. Every
 * method goes through post, which drops the event when there is no listener and runs it at once on
 * the calling thread when there is no handler. Arguments are captured as they are: arrays, lists
 * and bundles are handed over as the same objects and are not copied.
 */
package org.jaltavia.sdk.adapter;

import android.os.Bundle;
import android.os.Handler;

import org.jaltavia.core.BRTCListener;
import org.jaltavia.core.SdkParams;
import org.jaltavia.stats.Statistics;

import java.util.ArrayList;

/**
 * Hands every event of a backend to the app's listener on the given (main) handler.
 */
public class ScreenCaptureCallback implements BRTCListener {
    /**
     * The looper of this handler runs the events; null means they are delivered on the caller's
     * thread.
     */
    private final Handler handler;
    private final BRTCListener listener;

    public ScreenCaptureCallback(Handler handler, BRTCListener listener) {
        this.handler = handler;
        this.listener = listener;
    }

    /**
     * With a handler, the caller returns at once and the task runs later on its looper; without
     * one, the listener has run before this method returns.
     */
    private void post(Runnable task) {
        if (listener == null) return;
        if (handler == null) task.run(); else handler.post(task);
    }

    @Override
    public void onError(int errorCode, String errorMsg, Bundle extraInfo) {
        // Captures the code, message and bundle; the bundle reference is not copied.
        post(() -> listener.onError(errorCode, errorMsg, extraInfo));
    }

    @Override
    public void onScreenCaptureStarted() {
        post(listener::onScreenCaptureStarted);
    }

    @Override
    public void onScreenCapturePaused() {
        post(listener::onScreenCapturePaused);
    }

    @Override
    public void onScreenCaptureResumed() {
        post(listener::onScreenCaptureResumed);
    }

    @Override
    public void onScreenCaptureStoped(int reason) {
        post(() -> listener.onScreenCaptureStoped(reason));
    }

    @Override
    public void onRecvSEIMsg(String userId, byte[] message) {
        // message is the same byte array the backend passed, and the task reads it only when it
        // runs.
        post(() -> listener.onRecvSEIMsg(userId, message));
    }

    @Override
    public void onConnectionLost() {
        post(listener::onConnectionLost);
    }

    @Override
    public void onTryToReconnect() {
        post(listener::onTryToReconnect);
    }

    @Override
    public void onConnectionRecovery() {
        post(listener::onConnectionRecovery);
    }

    @Override
    public void onEnterRoom(long elapsed) {
        // elapsed is a primitive, so its value is fixed when the task is built.
        post(() -> listener.onEnterRoom(elapsed));
    }

    @Override
    public void onExitRoom(int reason) {
        post(() -> listener.onExitRoom(reason));
    }

    @Override
    public void onRemoteUserEnterRoom(String userId) {
        post(() -> listener.onRemoteUserEnterRoom(userId));
    }

    @Override
    public void onRemoteUserLeaveRoom(String userId, int reason) {
        post(() -> listener.onRemoteUserLeaveRoom(userId, reason));
    }

    @Override
    public void onFirstAudioFrame(String userId) {
        post(() -> listener.onFirstAudioFrame(userId));
    }

    @Override
    public void onFirstVideoFrame(String userId, int streamType, int width, int height) {
        post(() -> listener.onFirstVideoFrame(userId, streamType, width, height));
    }

    @Override
    public void onSendFirstLocalAudioFrame() {
        post(listener::onSendFirstLocalAudioFrame);
    }

    @Override
    public void onSendFirstLocalVideoFrame(int streamType) {
        post(() -> listener.onSendFirstLocalVideoFrame(streamType));
    }

    @Override
    public void onUserVoiceVolume(ArrayList<SdkParams> userVolumes, int totalVolume) {
        // userVolumes is captured as the same list object; it is not copied before posting.
        post(() -> listener.onUserVoiceVolume(userVolumes, totalVolume));
    }

    @Override
    public void onUserVideoAvailable(String userId, boolean available) {
        post(() -> listener.onUserVideoAvailable(userId, available));
    }

    @Override
    public void onUserSubStreamAvailable(String userId, boolean available) {
        post(() -> listener.onUserSubStreamAvailable(userId, available));
    }

    @Override
    public void onUserAudioAvailable(String userId, boolean available) {
        post(() -> listener.onUserAudioAvailable(userId, available));
    }

    @Override
    public void onStatistics(Statistics statistics) {
        // The statistics object is forwarded as is, once the handler runs the task.
        post(() -> listener.onStatistics(statistics));
    }

    @Override
    public void onRecvCustomCmdMsg(String userId, int cmdID, int seq, byte[] message) {
        post(() -> listener.onRecvCustomCmdMsg(userId, cmdID, seq, message));
    }

    @Override
    public void onMissCustomCmdMsg(String userId, int cmdID, int errCode, int missed) {
        post(() -> listener.onMissCustomCmdMsg(userId, cmdID, errCode, missed));
    }
}
