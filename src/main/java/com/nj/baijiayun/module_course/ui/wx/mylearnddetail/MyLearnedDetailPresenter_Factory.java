/*
 * Builds a new learned detail presenter on each get, pulling the course id, course type and course
 * API from its three providers in constructor order.
 */
package com.nj.baijiayun.module_course.ui.wx.mylearnddetail;

import com.nj.baijiayun.module_course.f.CourseApiService;

import javax.inject.Provider;

/** Builds {@link MyLearnedDetailPresenter} from its providers. */
public final class MyLearnedDetailPresenter_Factory implements Provider<MyLearnedDetailPresenter> {

    private final Provider<Integer> courseId;
    private final Provider<Integer> courseType;
    private final Provider<CourseApiService> courseApi;

    private MyLearnedDetailPresenter_Factory(Provider<Integer> courseId, Provider<Integer> courseType, Provider<CourseApiService> courseApi) {
        this.courseId = courseId;
        this.courseType = courseType;
        this.courseApi = courseApi;
    }

    public static MyLearnedDetailPresenter_Factory create(Provider<Integer> courseId, Provider<Integer> courseType, Provider<CourseApiService> courseApi) {
        return new MyLearnedDetailPresenter_Factory(courseId, courseType, courseApi);
    }

    @Override
    public MyLearnedDetailPresenter get() {
        // Both ids share the type Provider<Integer>, so passing the course type provider where the
        // course id belongs in create would still compile and silently swap them in the presenter.
        return new MyLearnedDetailPresenter(courseId.get(), courseType.get(), courseApi.get());
    }
}
