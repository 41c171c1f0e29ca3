package com.nj.baijiayun.module_public;

import com.nj.baijiayun.module_public.ui.BindPhoneActivity;

import dagger.android.AndroidInjector;

/** Subcomponent that injects the bind-phone screen. */
public interface a extends AndroidInjector<BindPhoneActivity> {

    /** Builds the subcomponent, seeded with the instance it injects. */
    abstract class a_2 extends AndroidInjector.Builder<BindPhoneActivity> {
    }
}
