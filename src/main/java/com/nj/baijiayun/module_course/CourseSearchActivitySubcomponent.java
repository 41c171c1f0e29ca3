package com.nj.baijiayun.module_course;

import com.nj.baijiayun.module_course.ui.wx.search.CourseSearchActivity;

import dagger.android.AndroidInjector;

/** Subcomponent that injects the course search screen. */
public interface CourseSearchActivitySubcomponent extends AndroidInjector<CourseSearchActivity> {

    /** Builds the subcomponent, seeded with the instance it injects. */
    abstract class Builder extends AndroidInjector.Builder<CourseSearchActivity> {
    }
}
