package com.nj.baijiayun.module_course;

import com.nj.baijiayun.module_course.ui.wx.courseDetail.WxCourseDetailActivity;

import dagger.android.AndroidInjector;

/** Subcomponent that injects the course detail screen. */
public interface WxCourseDetailActivitySubcomponent extends AndroidInjector<WxCourseDetailActivity> {

    /** Builds the subcomponent, seeded with the instance it injects. */
    abstract class Builder extends AndroidInjector.Builder<WxCourseDetailActivity> {
    }
}
