package com.nj.baijiayun.module_main.q.b;

import com.nj.baijiayun.module_main.o.z;

import dagger.android.AndroidInjector;

/** Subcomponent that injects the select-course fragment on the course selection screen. */
public interface e_2 extends AndroidInjector<z> {

    /** Builds the subcomponent, seeded with the instance it injects. */
    abstract class a extends AndroidInjector.Builder<z> {
    }
}
