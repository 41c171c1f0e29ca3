/*
 * Supplies the course type as the int extra "courseType" of the learned course detail activity's
 * intent, read fresh on every get.
 */
package com.nj.baijiayun.module_course.ui.wx.mylearnddetail;

import javax.inject.Provider;

/** Provides the course type from the intent that started {@link MyLearnedCourseDetailActivity}. */
public final class ProvideCourseTypeFactory implements Provider<Integer> {

    private final Provider<MyLearnedCourseDetailActivity> activity;

    private ProvideCourseTypeFactory(Provider<MyLearnedCourseDetailActivity> activity) {
        this.activity = activity;
    }

    public static ProvideCourseTypeFactory create(Provider<MyLearnedCourseDetailActivity> activity) {
        return new ProvideCourseTypeFactory(activity);
    }

    @Override
    public Integer get() {
        // With no such extra the default 0 is returned, so callers cannot tell a missing type from
        // a type of 0.
        return activity.get().getIntent().getIntExtra("courseType", 0);
    }
}
