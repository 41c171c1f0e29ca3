/*
 * Drives screen capture through Android's MediaProjection flow. requestPermission registers a
 * broadcast receiver and launches a helper activity, which broadcasts from onCreate. When a result
 * arrives, the activity posts a message to the event handler and notifies the listener.
 * initProjection turns the granted result into a ScreenCapturerAndroid and reports refusals.
 * startCapture and stopCapture switch an atomic state between 0 and 1 and post messages.
 * showFloatingView can put an overlay view on screen.
 */
package org.jaltavia.sdk.adapter.vloudcore;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.baijiayun.ScreenCapturerAndroid;
import com.baijiayun.utils.LogUtil;

import java.util.concurrent.atomic.AtomicInteger;

import org.jaltavia.sdk.adapter.ScreenCaptureCallback;
import org.jaltavia.sdk.adapter.threads.DisplayUtils;

@TargetApi(21)
public class BRTCScreenCapture {

    private final static String TAG = "BRTCScreenCapture";
    public enum CaptureResult {
        /** 启动成功 */
        NO_ERROR,
        INVALID_STATE,
        /** SDK版本过低 */
        OS_VERSION_UNSUPPORT,
        /** 重复启动 */
        ALREADY_START,
    }

    private Context context;
    private BroadcastReceiver receiver = new ScreenBroadcastReceiver(this);
    /**
     * Static so the helper activity can register itself; while it is non-null, startCapture
     * returns ALREADY_START.
     */
    public static BRTCScreenCaptureActivity activity;
    private AtomicInteger state;
    private ScreenCaptureCallback listener;
    private Handler eventHandler;
    private ScreenCapturerAndroid capturer;
    /**
     * Set true by the activity when a result with data arrives, and cleared by stopCapture or a
     * failed result; isCapturing reports it.
     */
    private boolean started;
    private View floatingView;
    public MediaProjectionManager projectionManager;

    public BRTCScreenCapture(Context context) {
        this.context = context;
        state = new AtomicInteger(0);
    }

    public static void setActivity(BRTCScreenCaptureActivity activity) {
        BRTCScreenCapture.activity = activity;
    }

    /**
     * The receiver is registered before the activity starts because the activity broadcasts its
     * creation from onCreate. FLAG_ACTIVITY_NEW_TASK lets a non-activity context start it.
     */
    public void requestPermission(){
        if (projectionManager == null) {
            projectionManager = (MediaProjectionManager) context.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("BRTCScreenCapture.OnAssistantActivityCreated");
        context.registerReceiver(receiver, filter);
        Intent intent = new Intent(context, BRTCScreenCaptureActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void hideFloatingView() {
        if(floatingView != null) {
            View view = floatingView;
            floatingView = null;
            WindowManager windowManager = (WindowManager) view.getContext().getSystemService(Context.WINDOW_SERVICE);
            DisplayUtils.runOnUiThread(() -> {
                windowManager.removeViewImmediate(view);
            });
        }
    }

    /**
     * Takes the values from onActivityResult. Unregistering a receiver that is not registered
     * throws IllegalArgumentException, which is logged and ignored. Reports -1308 and returns null
     * when the request code is not 1001 or the result is not RESULT_OK.
     */
    public final ScreenCapturerAndroid initProjection(int requestCode, int resultCode, Intent data) {
        try {
            context.unregisterReceiver(receiver);
        }catch (IllegalArgumentException e){
            e.printStackTrace();
            Log.e(TAG, "initProjection: error:"+e.getMessage() );
        }
        if (requestCode != 1001) {
            LogUtil.d(TAG, "Unknown request code: " + requestCode);
            if (listener != null) {
                listener.onError(-1308, "", null);
            }
            return null;
        }

        if (resultCode != Activity.RESULT_OK) {
            LogUtil.e(TAG, "Screen Cast Permission Denied, resultCode: " + resultCode);

            if (listener != null) {
                listener.onError(-1308, "", null);
            }
            return null;
        }

        // When the projection stops, the callback reports -7001 to the listener.
        capturer = new ScreenCapturerAndroid(data, new MediaProjection.Callback() {
            @Override
            public void onStop() {
                LogUtil.w(TAG, "User stopped MediaProjection");
                if (listener != null) {
                    listener.onError(-7001, "", null);
                }
            }
        });
        return capturer;
    }

    public boolean isCapturing() {
        return started;
    }

    /**
     * Returns false before any successful initProjection; otherwise it toggles the stream without
     * stopping capture.
     */
    public boolean pauseScreenStream() {
        if (capturer == null) {
            return false;
        }
        capturer.enableScreenStream(false);
        return true;
    }

    public final void unregisterScreenReceiver(){
        context.unregisterReceiver(receiver);
    }

    public boolean resumeScreenStream() {
        if (capturer == null) {
            return false;
        }
        capturer.enableScreenStream(true);
        return true;
    }

    public void setListener(ScreenCaptureCallback listener) {
        this.listener = listener;
    }
    public void setEventHandler(Handler handler) {
        this.eventHandler = handler;
    }

    /**
     * From API 23 the overlay permission is required; without it a toast is shown and nothing is
     * added. Any view already shown is removed first, so at most one overlay is tracked.
     */
    public void showFloatingView(View view) {
        if (view == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(view.getContext())) {
            Toast.makeText(context.getApplicationContext(),
                    "Can't show floating window for no drawing overlay permission", Toast.LENGTH_SHORT).show();
            return;
        }
        hideFloatingView();
        floatingView = view;
        WindowManager windowManager = (WindowManager) view.getContext().getSystemService(Context.WINDOW_SERVICE);
        // The window type depends on the API level: TYPE_TOAST through API 24, TYPE_PHONE on API
        // 25, and the literal type 2038 from API 26.
        int type = WindowManager.LayoutParams.TYPE_TOAST;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            type = 2038;
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams(type);
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.flags = params.flags | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.format = PixelFormat.TRANSLUCENT;
        DisplayUtils.runOnUiThread(() -> {
            windowManager.addView(view, params);
        });
    }

    /**
     * State is 0 when idle and 1 after a successful start. A non-idle state is checked first, so
     * two calls without stopCapture give NO_ERROR, then INVALID_STATE. removeMessages keeps at
     * most one message 3 pending.
     */
    public CaptureResult startCapture() {
        if (state.get() != 0) {
            return CaptureResult.INVALID_STATE;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return CaptureResult.OS_VERSION_UNSUPPORT;
        }
        if (activity != null) {
            LogUtil.e(TAG, "start failed you may best confim the user permission");

            return CaptureResult.ALREADY_START;
        }
        state.set(1);
        eventHandler.removeMessages(3);
        eventHandler.sendEmptyMessage(3);
        return CaptureResult.NO_ERROR;
    }

    /**
     * Returns false when already idle. Posts message 4, replacing any pending one, then resets
     * state and started so startCapture can run again.
     */
    public boolean stopCapture() {
        if (state.get() == 0) {
            return false;
        }
        eventHandler.removeMessages(4);
        eventHandler.sendEmptyMessage(4);
        state.set(0);
        started = false;
        return true;
    }

    public static class BRTCScreenCaptureActivity extends Activity {

        public BRTCScreenCapture mScreenCapture = null;

        @Override
        protected void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setActivity(this);
            sendBroadcast(new Intent("BRTCScreenCapture.OnAssistantActivityCreated"));
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            // A result counts as granted only when a linked capture object is in state 1 and data
            // is present. resultCode is not tested here; initProjection tests it later.
            if (mScreenCapture != null && mScreenCapture.state != null && mScreenCapture.state.get() != 0 && data != null) {
                LogUtil.i(TAG, "cccc允许共享: " + resultCode);
                Message msg = new Message();
                msg.what = 2;
                msg.arg1 = requestCode;
                msg.arg2 = resultCode;
                msg.obj = data;
                mScreenCapture.started = true;
                // Message 2 carries requestCode, resultCode and the intent in arg1, arg2 and obj.
                // started is set even when the listener or handler is missing and nothing is
                // posted.
                if (mScreenCapture.listener != null && mScreenCapture.eventHandler != null) {
                    mScreenCapture.eventHandler.removeMessages(2);
                    mScreenCapture.eventHandler.sendMessage(msg);
                    mScreenCapture.listener.onScreenCaptureStarted();
                }
            } else if(mScreenCapture != null) {
                // Any other outcome resets state to 0, posts message 5 with the same fields and
                // reports onScreenCaptureStoped(0).
                if(mScreenCapture.state != null)
                    mScreenCapture.state.set(0);
                mScreenCapture.started = false;
                Message msg = new Message();
                msg.what = 5;
                msg.arg1 = requestCode;
                msg.arg2 = resultCode;
                msg.obj = data;
                if (mScreenCapture.listener != null && mScreenCapture.eventHandler != null) {
                    mScreenCapture.eventHandler.removeMessages(5);
                    mScreenCapture.eventHandler.sendMessage(msg);
                    mScreenCapture.listener.onScreenCaptureStoped(0);
                }
            }

            // Whatever the result, the activity finishes and unlinks itself, so a later
            // startCapture is not refused as ALREADY_START.
            finish();
            mScreenCapture = null;
            setActivity(null);
        }
    }
}
