/*
 * Holds the two API services and the course id that the outline presenter is built with; all three
 * are final, set once in the constructor and stored as given, with no null check.
 */
package com.nj.baijiayun.module_course.ui.wx.courseDetail;

import com.nj.baijiayun.module_course.f.CourseApiService;
import com.nj.baijiayun.module_public.api.PublicApiService;

/** Presenter of the course outline; holds what its factory hands it. */
public class OutLinePresenter implements OutLineContract {

    final CourseApiService courseApi;
    final PublicApiService publicApi;
    final Integer courseId;

    public OutLinePresenter(CourseApiService courseApi, PublicApiService publicApi, Integer courseId) {
        this.courseApi = courseApi;
        this.publicApi = publicApi;
        this.courseId = courseId;
    }
}
