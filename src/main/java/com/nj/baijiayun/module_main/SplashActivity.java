/*
 * Holds the splash screen until two independent conditions are met: the privacy policy is
 * accepted, either from the dialog or from an earlier consent, and React Native initialization
 * reports completion. Each condition sets its flag and calls navigateToMain, which checks both 500
 * ms later. That check posts the launch event once privacy is accepted, and when both flags hold
 * it opens MainActivity and finishes. mainStarted then tells onDestroy whether the React Native
 * service must be released.
 */
package com.nj.baijiayun.module_main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.nj.baijiayun.basic.bus.EventBus;
import com.nj.baijiayun.logger.log.Logger;
import com.nj.baijiayun.module_public.event.LaunchEvent;
import com.nj.baijiayun.module_public.helper.AnalyticsHelper;
import com.nj.baijiayun.module_public.helper.config.AccountManager;
import com.nj.baijiayun.module_public.widget.dialog.PrivacyDialog;
import com.nj.baijiayun.rn_interface.services.ReactNativeService;

public class SplashActivity extends AppCompatActivity {
    
    /**
     * React Native 是否已初始化完成
     */
    private boolean reactNativeReady = false;
    
    /**
     * 隐私政策是否已接受
     */
    private boolean privacyAccepted = false;
    
    /**
     * 是否已发送启动事件
     */
    private boolean eventSent = false;

    /**
     * 是否已跳转到主页（主页继续使用 React Native）
     */
    private boolean mainStarted = false;

    /**
     * eventSent limits the LaunchEvent post to once per activity instance, although every delayed
     * check with privacy accepted calls this.
     */
    private void sendSplashEvent() {
        if (eventSent) {
            return;
        }
        EventBus.getInstance().post(new LaunchEvent(true));
        eventSent = true;
    }
    
    /**
     * 检查两个条件是否都满足，如果都满足则跳转到主页
     */
    private void navigateToMain() {
        // Each call schedules its own check, so two can be pending; for example, privacy already
        // accepted gives a check at 500 ms that only sends the event, and readiness at 800 ms
        // gives a check at 1300 ms that navigates.
        new Handler().postDelayed(() -> {
            if (privacyAccepted) {
                sendSplashEvent();
            }

            // 只有当两个条件都满足时才跳转到主页
            if (reactNativeReady && privacyAccepted) {
                // Clearing both flags makes a check still pending afterwards find the conditions
                // unmet, so it does not start MainActivity again.
                reactNativeReady = false;
                privacyAccepted = false;
                mainStarted = true;
                startActivity(new Intent(this, MainActivity.class));
                overridePendingTransition(0, 0);
                finish();
            }
        }, 500);
    }

    @Override
    public void finish() {
        // Removes the exit animation for every finish, including the one after navigation.
        super.finish();
        overridePendingTransition(0,0);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.log("SplashActivityOnCreate");
        
        if (AccountManager.getInstance().shouldShowPrivacyDialog()) {
            // 弹隐私政策确认弹窗
            PrivacyDialog mPrivacyDialog = new PrivacyDialog(this);
            mPrivacyDialog.setOnAgreeListener(() -> {
                // 用户同意隐私政策
                privacyAccepted = true;
                // 检查是否可以跳转到主页
                navigateToMain();
            });
            mPrivacyDialog.show();
        } else {
            // 已经同意过隐私政策，直接标记为已接受
            privacyAccepted = true;
            navigateToMain();
        }

        // Initialization starts alongside the privacy dialog rather than after it, so the two can
        // complete in either order.
        ReactNativeService.getInstance().initialize(() -> {
            // React Native 初始化完成
            reactNativeReady = true;
            AnalyticsHelper.record("reactNativeKey");
            // 检查是否可以跳转到主页
            navigateToMain();
        });
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The service is released only when the main screen, which goes on using it, was not started.
        if (!mainStarted) {
            ReactNativeService.getInstance().release();
        }
    }
}
