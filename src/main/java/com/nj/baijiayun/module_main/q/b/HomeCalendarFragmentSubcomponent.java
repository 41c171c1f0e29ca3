package com.nj.baijiayun.module_main.q.b;

import com.nj.baijiayun.module_main.o.HomeCalendarFragment;

import dagger.android.AndroidInjector;

/** Subcomponent that injects the home calendar fragment. */
public interface HomeCalendarFragmentSubcomponent extends AndroidInjector<HomeCalendarFragment> {

    /** Builds the subcomponent, seeded with the instance it injects. */
    abstract class Builder extends AndroidInjector.Builder<HomeCalendarFragment> {
    }
}
