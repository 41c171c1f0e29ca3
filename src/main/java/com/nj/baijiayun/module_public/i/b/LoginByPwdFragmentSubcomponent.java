package com.nj.baijiayun.module_public.i.b;

import com.nj.baijiayun.module_public.h.LoginByPwdFragment;

import dagger.android.AndroidInjector;

/** Subcomponent that injects the login-by-password fragment. */
public interface LoginByPwdFragmentSubcomponent extends AndroidInjector<LoginByPwdFragment> {

    /** Builds the subcomponent, seeded with the instance it injects. */
    abstract class Builder extends AndroidInjector.Builder<LoginByPwdFragment> {
    }
}
