package com.nj.baijiayun.module_course.ui.wx.courseDetail;

import javax.inject.Provider;

/** Provides the system course id of the previous page from the intent that started {@link WxCourseDetailActivity}. */
public final class z implements Provider<Integer> {

    private final Provider<WxCourseDetailActivity> activity;

    private z(Provider<WxCourseDetailActivity> activity) {
        this.activity = activity;
    }

    public static z a(Provider<WxCourseDetailActivity> activity) {
        return new z(activity);
    }

    @Override
    public Integer get() {
        return activity.get().getIntent().getIntExtra("lastPageSystemCourseId", 0);
    }
}
