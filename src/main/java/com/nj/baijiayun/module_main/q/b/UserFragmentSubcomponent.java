package com.nj.baijiayun.module_main.q.b;

import com.nj.baijiayun.module_main.o.UserFragment;

import dagger.android.AndroidInjector;

/** Subcomponent that injects the user centre fragment. */
public interface UserFragmentSubcomponent extends AndroidInjector<UserFragment> {

    /** Builds the subcomponent, seeded with the instance it injects. */
    abstract class Builder extends AndroidInjector.Builder<UserFragment> {
    }
}
