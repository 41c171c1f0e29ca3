package com.nj.baijiayun.module_common.demo;

import dagger.android.AndroidInjector;

/** Subcomponent that injects the demo list. */
public interface DemoListFragmentSubcomponent extends AndroidInjector<DemoListFragment> {

    /** Builds the subcomponent, seeded with the instance it injects. */
    abstract class Builder extends AndroidInjector.Builder<DemoListFragment> {
    }
}
