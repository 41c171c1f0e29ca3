/*
 * Keeps the course and public API services plus two ids. The ids are boxed Integers, so they can
 * be null when their providers supply no value. Its fields are package-private and set once.
 */
package com.nj.baijiayun.module_course.ui.wx.courseDetail;

import com.nj.baijiayun.module_course.f.CourseApiService;
import com.nj.baijiayun.module_public.api.PublicApiService;

/** Presenter of the course detail screen; holds what its factory hands it. */
public class CourseDetailPresenter implements CourseDetailContract {

    final CourseApiService courseApi;
    final PublicApiService publicApi;
    final Integer courseId;
    final Integer lastPageSystemCourseId;

    public CourseDetailPresenter(CourseApiService courseApi, PublicApiService publicApi, Integer courseId, Integer lastPageSystemCourseId) {
        this.courseApi = courseApi;
        this.publicApi = publicApi;
        this.courseId = courseId;
        this.lastPageSystemCourseId = lastPageSystemCourseId;
    }
}
