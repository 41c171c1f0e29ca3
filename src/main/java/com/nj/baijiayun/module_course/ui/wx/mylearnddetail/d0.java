package com.nj.baijiayun.module_course.ui.wx.mylearnddetail;

import javax.inject.Provider;

/** Provides the course id from the intent that started {@link MyLearnedCourseDetailActivity}. */
public final class d0 implements Provider<Integer> {

    private final Provider<MyLearnedCourseDetailActivity> activity;

    private d0(Provider<MyLearnedCourseDetailActivity> activity) {
        this.activity = activity;
    }

    public static d0 a(Provider<MyLearnedCourseDetailActivity> activity) {
        return new d0(activity);
    }

    @Override
    public Integer get() {
        return activity.get().getIntent().getIntExtra("courseId", 0);
    }
}
