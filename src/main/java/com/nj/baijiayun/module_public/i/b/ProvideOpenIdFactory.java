/*
 * Reads the openId string extra from the bind-phone activity's intent on every get.
 */
package com.nj.baijiayun.module_public.i.b;

import com.nj.baijiayun.module_public.ui.BindPhoneActivity;

import javax.inject.Provider;

/** Provides the open id from the intent that started {@link BindPhoneActivity}. */
public final class ProvideOpenIdFactory implements Provider<String> {

    private final Provider<BindPhoneActivity> activity;

    private ProvideOpenIdFactory(Provider<BindPhoneActivity> activity) {
        this.activity = activity;
    }

    public static ProvideOpenIdFactory create(Provider<BindPhoneActivity> activity) {
        return new ProvideOpenIdFactory(activity);
    }

    @Override
    public String get() {
        // Returns null when the extra is missing, unlike the login type, which falls back to 0.
        return activity.get().getIntent().getStringExtra("openId");
    }
}
