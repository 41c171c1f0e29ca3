package com.nj.baijiayun.module_public.i.b;

import com.nj.baijiayun.module_public.h.LoginByCodeFragment;

import dagger.android.AndroidInjector;

/** Subcomponent that injects the login-by-code fragment. */
public interface LoginByCodeFragmentSubcomponent extends AndroidInjector<LoginByCodeFragment> {

    /** Builds the subcomponent, seeded with the instance it injects. */
    abstract class Builder extends AndroidInjector.Builder<LoginByCodeFragment> {
    }
}
