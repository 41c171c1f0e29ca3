package com.nj.baijiayun.module_common.demo;

import dagger.android.AndroidInjector;

/** Subcomponent that injects the demo list. */
public interface e_2 extends AndroidInjector<c_2> {

    /** Builds the subcomponent, seeded with the instance it injects. */
    abstract class a extends AndroidInjector.Builder<c_2> {
    }
}
