package com.nj.baijiayun.module_course.ui.wx.search;

/** Presenter of the course search screen; holds what its factory hands it. */
public class b_2 implements a {

    final com.nj.baijiayun.module_public.e.c_2 publicApi;

    public b_2(com.nj.baijiayun.module_public.e.c_2 publicApi) {
        this.publicApi = publicApi;
    }
}
