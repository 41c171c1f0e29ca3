package com.nj.baijiayun.module_public;

import com.nj.baijiayun.module_public.ui.BindPhoneActivity;

import dagger.android.AndroidInjector;

/** Subcomponent that injects the bind-phone screen. */
public interface BindPhoneActivitySubcomponent extends AndroidInjector<BindPhoneActivity> {

    /** Builds the subcomponent, seeded with the instance it injects. */
    abstract class Builder extends AndroidInjector.Builder<BindPhoneActivity> {
    }
}
