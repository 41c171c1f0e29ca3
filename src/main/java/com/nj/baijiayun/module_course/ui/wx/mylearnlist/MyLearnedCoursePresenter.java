/*
 * Holds the one course API service the course list presenter is built with, final and stored as
 * given.
 */
package com.nj.baijiayun.module_course.ui.wx.mylearnlist;

import com.nj.baijiayun.module_course.f.CourseApiService;

/** Presenter of the my course list; holds what its factory hands it. */
public class MyLearnedCoursePresenter implements MyLearnedCourseContract {

    final CourseApiService courseApi;

    public MyLearnedCoursePresenter(CourseApiService courseApi) {
        this.courseApi = courseApi;
    }
}
