package com.nj.baijiayun.module_main;

import dagger.android.AndroidInjector;

/** Subcomponent that injects the main screen. */
public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {

    /** Builds the subcomponent, seeded with the instance it injects. */
    abstract class Builder extends AndroidInjector.Builder<MainActivity> {
    }
}
