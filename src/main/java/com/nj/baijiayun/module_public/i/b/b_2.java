package com.nj.baijiayun.module_public.i.b;

import com.nj.baijiayun.module_public.ui.BindPhoneActivity;

import javax.inject.Provider;

/** Provides the login type from the intent that started {@link BindPhoneActivity}. */
public final class b_2 implements Provider<Integer> {

    private final Provider<BindPhoneActivity> activity;

    private b_2(Provider<BindPhoneActivity> activity) {
        this.activity = activity;
    }

    public static b_2 a(Provider<BindPhoneActivity> activity) {
        return new b_2(activity);
    }

    @Override
    public Integer get() {
        return activity.get().getIntent().getIntExtra("loginTypeId", 0);
    }
}
