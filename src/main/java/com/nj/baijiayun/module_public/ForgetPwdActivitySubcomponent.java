package com.nj.baijiayun.module_public;

import com.nj.baijiayun.module_public.ui.ForgetPwdActivity;

import dagger.android.AndroidInjector;

/** Subcomponent that injects the forgotten-password screen. */
public interface ForgetPwdActivitySubcomponent extends AndroidInjector<ForgetPwdActivity> {

    /** Builds the subcomponent, seeded with the instance it injects. */
    abstract class Builder extends AndroidInjector.Builder<ForgetPwdActivity> {
    }
}
