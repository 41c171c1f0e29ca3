package com.nj.baijiayun.module_public.i.b;

import com.nj.baijiayun.module_public.h.h_2;

import dagger.android.AndroidInjector;

/** Subcomponent that injects the login-by-password fragment. */
public interface e_2 extends AndroidInjector<h_2> {

    /** Builds the subcomponent, seeded with the instance it injects. */
    abstract class a extends AndroidInjector.Builder<h_2> {
    }
}
