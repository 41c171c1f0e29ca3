package com.nj.baijiayun.module_main.q.b;

import com.nj.baijiayun.module_main.o.b0;

import dagger.android.AndroidInjector;

/** Subcomponent that injects the user centre fragment. */
public interface d_2 extends AndroidInjector<b0> {

    /** Builds the subcomponent, seeded with the instance it injects. */
    abstract class a extends AndroidInjector.Builder<b0> {
    }
}
