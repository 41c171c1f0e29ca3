/*
 * Supplies an int read from the extra "lastPageSystemCourseId" of the course detail activity's
 * intent each time get is called, boxed as an Integer.
 */
package com.nj.baijiayun.module_course.ui.wx.courseDetail;

import javax.inject.Provider;

/** Provides the system course id of the previous page from the intent that started {@link WxCourseDetailActivity}. */
public final class ProvideLastPageSystemCourseIdFactory implements Provider<Integer> {

    private final Provider<WxCourseDetailActivity> activity;

    private ProvideLastPageSystemCourseIdFactory(Provider<WxCourseDetailActivity> activity) {
        this.activity = activity;
    }

    public static ProvideLastPageSystemCourseIdFactory create(Provider<WxCourseDetailActivity> activity) {
        return new ProvideLastPageSystemCourseIdFactory(activity);
    }

    @Override
    public Integer get() {
        // The intent is read on each call, not cached; without the extra the result is 0.
        return activity.get().getIntent().getIntExtra("lastPageSystemCourseId", 0);
    }
}
