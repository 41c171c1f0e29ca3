/*
 * Keeps four providers and reads them only in get, so each call builds a new CourseDetailPresenter
 * from fresh values. The static create is the only way to make the factory, since the constructor
 * is private.
 */
package com.nj.baijiayun.module_course.ui.wx.courseDetail;

import com.nj.baijiayun.module_course.f.CourseApiService;
import com.nj.baijiayun.module_public.api.PublicApiService;

import javax.inject.Provider;

/** Builds {@link CourseDetailPresenter} from its providers. */
public final class CourseDetailPresenter_Factory implements Provider<CourseDetailPresenter> {

    private final Provider<CourseApiService> courseApi;
    private final Provider<PublicApiService> publicApi;
    private final Provider<Integer> courseId;
    private final Provider<Integer> lastPageSystemCourseId;

    private CourseDetailPresenter_Factory(Provider<CourseApiService> courseApi, Provider<PublicApiService> publicApi, Provider<Integer> courseId, Provider<Integer> lastPageSystemCourseId) {
        this.courseApi = courseApi;
        this.publicApi = publicApi;
        this.courseId = courseId;
        this.lastPageSystemCourseId = lastPageSystemCourseId;
    }

    public static CourseDetailPresenter_Factory create(Provider<CourseApiService> courseApi, Provider<PublicApiService> publicApi, Provider<Integer> courseId, Provider<Integer> lastPageSystemCourseId) {
        return new CourseDetailPresenter_Factory(courseApi, publicApi, courseId, lastPageSystemCourseId);
    }

    @Override
    public CourseDetailPresenter get() {
        // Values go in the constructor's order: course API, public API, courseId, then
        // lastPageSystemCourseId. The two ids share the type Integer, so providers swapped in
        // create still compile but swap the ids.
        return new CourseDetailPresenter(courseApi.get(), publicApi.get(), courseId.get(), lastPageSystemCourseId.get());
    }
}
