package com.nj.baijiayun.module_course;

import com.nj.baijiayun.module_course.ui.wx.mylearnddetail.MyLearnedCourseDetailActivity;

import dagger.android.AndroidInjector;

/** Subcomponent that injects the learned course detail screen. */
public interface MyLearnedCourseDetailActivitySubcomponent extends AndroidInjector<MyLearnedCourseDetailActivity> {

    /** Builds the subcomponent, seeded with the instance it injects. */
    abstract class Builder extends AndroidInjector.Builder<MyLearnedCourseDetailActivity> {
    }
}
