package com.nj.baijiayun.module_public;

import com.nj.baijiayun.module_public.ui.LoginActivity;

import dagger.android.AndroidInjector;

/** Subcomponent that injects the login screen. */
public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {

    /** Builds the subcomponent, seeded with the instance it injects. */
    abstract class Builder extends AndroidInjector.Builder<LoginActivity> {
    }
}
