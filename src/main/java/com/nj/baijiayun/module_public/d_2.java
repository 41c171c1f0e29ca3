package com.nj.baijiayun.module_public;

import com.nj.baijiayun.module_public.ui.SetPwdActivity;

import dagger.android.AndroidInjector;

/** Subcomponent that injects the set-password screen. */
public interface d_2 extends AndroidInjector<SetPwdActivity> {

    /** Builds the subcomponent, seeded with the instance it injects. */
    abstract class a extends AndroidInjector.Builder<SetPwdActivity> {
    }
}
