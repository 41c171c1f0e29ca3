package com.nj.baijiayun.module_course.ui.wx.mylearnddetail;

import javax.inject.Provider;

/** Provides the course type from the intent that started {@link MyLearnedCourseDetailActivity}. */
public final class e0 implements Provider<Integer> {

    private final Provider<MyLearnedCourseDetailActivity> activity;

    private e0(Provider<MyLearnedCourseDetailActivity> activity) {
        this.activity = activity;
    }

    public static e0 a(Provider<MyLearnedCourseDetailActivity> activity) {
        return new e0(activity);
    }

    @Override
    public Integer get() {
        return activity.get().getIntent().getIntExtra("courseType", 0);
    }
}
