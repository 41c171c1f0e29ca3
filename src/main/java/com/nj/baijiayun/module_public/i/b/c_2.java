package com.nj.baijiayun.module_public.i.b;

import com.nj.baijiayun.module_public.ui.BindPhoneActivity;

import javax.inject.Provider;

/** Provides the open id from the intent that started {@link BindPhoneActivity}. */
public final class c_2 implements Provider<String> {

    private final Provider<BindPhoneActivity> activity;

    private c_2(Provider<BindPhoneActivity> activity) {
        this.activity = activity;
    }

    public static c_2 a(Provider<BindPhoneActivity> activity) {
        return new c_2(activity);
    }

    @Override
    public String get() {
        return activity.get().getIntent().getStringExtra("openId");
    }
}
