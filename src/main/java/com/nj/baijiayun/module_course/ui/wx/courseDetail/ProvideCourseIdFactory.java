/*
 * Supplies the course id by reading the int extra "courseId" from the intent of the activity its
 * provider yields, at the moment get is called.
 */
package com.nj.baijiayun.module_course.ui.wx.courseDetail;

import javax.inject.Provider;

/** Provides the course id from the intent that started {@link WxCourseDetailActivity}. */
public final class ProvideCourseIdFactory implements Provider<Integer> {

    private final Provider<WxCourseDetailActivity> activity;

    private ProvideCourseIdFactory(Provider<WxCourseDetailActivity> activity) {
        this.activity = activity;
    }

    public static ProvideCourseIdFactory create(Provider<WxCourseDetailActivity> activity) {
        return new ProvideCourseIdFactory(activity);
    }

    @Override
    public Integer get() {
        // A missing extra yields 0, not null; an intent without "courseId" gives 0.
        return activity.get().getIntent().getIntExtra("courseId", 0);
    }
}
