/*
 * Supplies the course id for the learned course detail screen from its intent's int extra
 * "courseId", the same key the course detail screen's provider reads.
 */
package com.nj.baijiayun.module_course.ui.wx.mylearnddetail;

import javax.inject.Provider;

/** Provides the course id from the intent that started {@link MyLearnedCourseDetailActivity}. */
public final class ProvideLearnedCourseIdFactory implements Provider<Integer> {

    private final Provider<MyLearnedCourseDetailActivity> activity;

    private ProvideLearnedCourseIdFactory(Provider<MyLearnedCourseDetailActivity> activity) {
        this.activity = activity;
    }

    public static ProvideLearnedCourseIdFactory create(Provider<MyLearnedCourseDetailActivity> activity) {
        return new ProvideLearnedCourseIdFactory(activity);
    }

    @Override
    public Integer get() {
        // A missing extra gives 0; the activity is fetched from its provider on each call.
        return activity.get().getIntent().getIntExtra("courseId", 0);
    }
}
