package com.nj.baijiayun.module_main.q.b;

import com.nj.baijiayun.module_main.o.w;

import dagger.android.AndroidInjector;

/** Subcomponent that injects the home main fragment. */
public interface b_2 extends AndroidInjector<w> {

    /** Builds the subcomponent, seeded with the instance it injects. */
    abstract class a extends AndroidInjector.Builder<w> {
    }
}
