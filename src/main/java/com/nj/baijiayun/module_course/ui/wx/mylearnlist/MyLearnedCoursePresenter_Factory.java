/*
 * Builds a fresh course list presenter on every get from whatever its course API provider returns
 * at that moment; create, not the private constructor, makes the factory.
 */
package com.nj.baijiayun.module_course.ui.wx.mylearnlist;

import com.nj.baijiayun.module_course.f.CourseApiService;

import javax.inject.Provider;

/** Builds {@link MyLearnedCoursePresenter} from its providers. */
public final class MyLearnedCoursePresenter_Factory implements Provider<MyLearnedCoursePresenter> {

    /**
     * Queried on each get and never cached here.
     */
    private final Provider<CourseApiService> courseApi;

    private MyLearnedCoursePresenter_Factory(Provider<CourseApiService> courseApi) {
        this.courseApi = courseApi;
    }

    public static MyLearnedCoursePresenter_Factory create(Provider<CourseApiService> courseApi) {
        return new MyLearnedCoursePresenter_Factory(courseApi);
    }

    @Override
    public MyLearnedCoursePresenter get() {
        return new MyLearnedCoursePresenter(courseApi.get());
    }
}
