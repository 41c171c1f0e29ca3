/*
 * Reads the loginTypeId int extra from the bind-phone activity's intent each time get is called.
 */
package com.nj.baijiayun.module_public.i.b;

import com.nj.baijiayun.module_public.ui.BindPhoneActivity;

import javax.inject.Provider;

/** Provides the login type from the intent that started {@link BindPhoneActivity}. */
public final class ProvideLoginTypeIdFactory implements Provider<Integer> {

    private final Provider<BindPhoneActivity> activity;

    private ProvideLoginTypeIdFactory(Provider<BindPhoneActivity> activity) {
        this.activity = activity;
    }

    public static ProvideLoginTypeIdFactory create(Provider<BindPhoneActivity> activity) {
        return new ProvideLoginTypeIdFactory(activity);
    }

    @Override
    public Integer get() {
        // Falls back to 0 when the extra is absent, and the value is boxed to an Integer, so it is
        // never null.
        return activity.get().getIntent().getIntExtra("loginTypeId", 0);
    }
}
