package com.nj.baijiayun.module_main;

import com.nj.baijiayun.module_main.ui.SelectCourseActivity;

import dagger.android.AndroidInjector;

/** Subcomponent that injects the course selection screen. */
public interface SelectCourseActivitySubcomponent extends AndroidInjector<SelectCourseActivity> {

    /** Builds the subcomponent, seeded with the instance it injects. */
    abstract class Builder extends AndroidInjector.Builder<SelectCourseActivity> {
    }
}
