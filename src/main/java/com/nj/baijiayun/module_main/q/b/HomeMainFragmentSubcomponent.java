package com.nj.baijiayun.module_main.q.b;

import com.nj.baijiayun.module_main.o.HomeMainFragment;

import dagger.android.AndroidInjector;

/** Subcomponent that injects the home main fragment. */
public interface HomeMainFragmentSubcomponent extends AndroidInjector<HomeMainFragment> {

    /** Builds the subcomponent, seeded with the instance it injects. */
    abstract class Builder extends AndroidInjector.Builder<HomeMainFragment> {
    }
}
