package com.nj.baijiayun.module_public.i.b;

import com.nj.baijiayun.module_public.h.g_2;

import dagger.android.AndroidInjector;

/** Subcomponent that injects the login-by-code fragment. */
public interface d_2 extends AndroidInjector<g_2> {

    /** Builds the subcomponent, seeded with the instance it injects. */
    abstract class a extends AndroidInjector.Builder<g_2> {
    }
}
