package com.nj.baijiayun.module_course.ui.wx.mylearnlist;

import com.nj.baijiayun.module_course.f.c_2;

/** Presenter of the my course list; holds what its factory hands it. */
public class o implements l_2 {

    final c_2 courseApi;

    public o(c_2 courseApi) {
        this.courseApi = courseApi;
    }
}
