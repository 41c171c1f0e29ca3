package com.nj.baijiayun.module_course.ui.wx.courseDetail;

import com.nj.baijiayun.module_course.f.c_2;

/** Presenter of the course detail screen; holds what its factory hands it. */
public class a0 implements v {

    final c_2 courseApi;
    final com.nj.baijiayun.module_public.e.c_2 publicApi;
    final Integer courseId;
    final Integer lastPageSystemCourseId;

    public a0(c_2 courseApi, com.nj.baijiayun.module_public.e.c_2 publicApi, Integer courseId, Integer lastPageSystemCourseId) {
        this.courseApi = courseApi;
        this.publicApi = publicApi;
        this.courseId = courseId;
        this.lastPageSystemCourseId = lastPageSystemCourseId;
    }
}
