package com.nj.baijiayun.module_course.ui.wx.search;

/** Presenter of the course search screen; holds what its factory hands it. */
public class CourseSearchPresenter implements CourseSearchContract {

    final com.nj.baijiayun.module_public.api.PublicApiService publicApi;

    public CourseSearchPresenter(com.nj.baijiayun.module_public.api.PublicApiService publicApi) {
        this.publicApi = publicApi;
    }
}
