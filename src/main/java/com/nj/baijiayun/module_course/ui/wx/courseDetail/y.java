package com.nj.baijiayun.module_course.ui.wx.courseDetail;

import javax.inject.Provider;

/** Provides the course id from the intent that started {@link WxCourseDetailActivity}. */
public final class y implements Provider<Integer> {

    private final Provider<WxCourseDetailActivity> activity;

    private y(Provider<WxCourseDetailActivity> activity) {
        this.activity = activity;
    }

    public static y a(Provider<WxCourseDetailActivity> activity) {
        return new y(activity);
    }

    @Override
    public Integer get() {
        return activity.get().getIntent().getIntExtra("courseId", 0);
    }
}
