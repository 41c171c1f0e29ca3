package com.nj.baijiayun.module_course;

import com.nj.baijiayun.module_course.ui.wx.mylearnlist.MyCourseActivity;

import dagger.android.AndroidInjector;

/** Subcomponent that injects the my-courses screen. */
public interface MyCourseActivitySubcomponent extends AndroidInjector<MyCourseActivity> {

    /** Builds the subcomponent, seeded with the instance it injects. */
    abstract class Builder extends AndroidInjector.Builder<MyCourseActivity> {
    }
}
