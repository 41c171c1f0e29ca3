/*
 * Holds the course id, course type and course API service the learned detail presenter is built
 * with, all final and stored as given; the two ids are boxed Integers, so null is not ruled out
 * here.
 */
package com.nj.baijiayun.module_course.ui.wx.mylearnddetail;

import com.nj.baijiayun.module_course.f.CourseApiService;

/** Presenter of the learned course detail screen; holds what its factory hands it. */
public class MyLearnedDetailPresenter implements MyLearnedDetailContract {

    final Integer courseId;
    final Integer courseType;
    final CourseApiService courseApi;

    public MyLearnedDetailPresenter(Integer courseId, Integer courseType, CourseApiService courseApi) {
        this.courseId = courseId;
        this.courseType = courseType;
        this.courseApi = courseApi;
    }
}
