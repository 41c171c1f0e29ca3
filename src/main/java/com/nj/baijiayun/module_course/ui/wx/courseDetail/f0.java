package com.nj.baijiayun.module_course.ui.wx.courseDetail;

import com.nj.baijiayun.module_course.f.c_2;

/** Presenter of the course outline; holds what its factory hands it. */
public class f0 implements d0 {

    final c_2 courseApi;
    final com.nj.baijiayun.module_public.e.c_2 publicApi;
    final Integer courseId;

    public f0(c_2 courseApi, com.nj.baijiayun.module_public.e.c_2 publicApi, Integer courseId) {
        this.courseApi = courseApi;
        this.publicApi = publicApi;
        this.courseId = courseId;
    }
}
