package com.nj.baijiayun.module_main.q.b;

import com.nj.baijiayun.module_main.o.v;

import dagger.android.AndroidInjector;

/** Subcomponent that injects the home calendar fragment. */
public interface a extends AndroidInjector<v> {

    /** Builds the subcomponent, seeded with the instance it injects. */
    abstract class a_2 extends AndroidInjector.Builder<v> {
    }
}
