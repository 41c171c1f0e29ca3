package com.nj.baijiayun.module_common.demo;

import dagger.android.AndroidInjector;

/** Subcomponent that injects the demo screen. */
public interface DemoActivitySubcomponent extends AndroidInjector<DemoActivity> {

    /** Builds the subcomponent, seeded with the instance it injects. */
    abstract class Builder extends AndroidInjector.Builder<DemoActivity> {
    }
}
