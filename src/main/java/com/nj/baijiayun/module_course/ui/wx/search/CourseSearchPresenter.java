/*
 * Holds the public API service the course search presenter is built with, set once and never
 * reassigned.
 */
package com.nj.baijiayun.module_course.ui.wx.search;

import com.nj.baijiayun.module_public.api.PublicApiService;

/** Presenter of the course search screen; holds what its factory hands it. */
public class CourseSearchPresenter implements CourseSearchContract {

    final PublicApiService publicApi;

    public CourseSearchPresenter(PublicApiService publicApi) {
        this.publicApi = publicApi;
    }
}
