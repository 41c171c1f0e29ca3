package com.nj.baijiayun.module_main.q.b;

import com.nj.baijiayun.module_main.o.SelectCourseFragment;

import dagger.android.AndroidInjector;

/** Subcomponent that injects the select-course fragment on the course selection screen. */
public interface SM_SCF_SelectCourseFragmentSubcomponent extends AndroidInjector<SelectCourseFragment> {

    /** Builds the subcomponent, seeded with the instance it injects. */
    abstract class Builder extends AndroidInjector.Builder<SelectCourseFragment> {
    }
}
