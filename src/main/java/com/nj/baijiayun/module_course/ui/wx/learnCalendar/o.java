package com.nj.baijiayun.module_course.ui.wx.learnCalendar;

import com.nj.baijiayun.module_course.f.c_2;

/** Presenter of the learning calendar; holds what its factory hands it. */
public class o implements k_2 {

    final c_2 courseApi;
    final com.nj.baijiayun.module_public.e.c_2 publicApi;

    public o(c_2 courseApi, com.nj.baijiayun.module_public.e.c_2 publicApi) {
        this.courseApi = courseApi;
        this.publicApi = publicApi;
    }
}
