package com.nj.baijiayun.module_public;

import com.nj.baijiayun.module_public.ui.SetPwdActivity;

import dagger.android.AndroidInjector;

/** Subcomponent that injects the set-password screen. */
public interface SetPwdActivitySubcomponent extends AndroidInjector<SetPwdActivity> {

    /** Builds the subcomponent, seeded with the instance it injects. */
    abstract class Builder extends AndroidInjector.Builder<SetPwdActivity> {
    }
}
