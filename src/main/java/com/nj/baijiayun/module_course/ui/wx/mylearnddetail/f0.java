package com.nj.baijiayun.module_course.ui.wx.mylearnddetail;

import com.nj.baijiayun.module_course.f.c_2;

/** Presenter of the learned course detail screen; holds what its factory hands it. */
public class f0 implements a0 {

    final Integer courseId;
    final Integer courseType;
    final c_2 courseApi;

    public f0(Integer courseId, Integer courseType, c_2 courseApi) {
        this.courseId = courseId;
        this.courseType = courseType;
        this.courseApi = courseApi;
    }
}
