/*
 * Presenter that keeps only the public API service it is constructed with.
 */
package com.nj.baijiayun.module_public.mvp.presenter;

import com.nj.baijiayun.module_public.api.PublicApiService;
import com.nj.baijiayun.module_public.i.a.CourseContract;

/** Presenter of the course list; holds what its factory hands it. */
public class CoursePresenter implements CourseContract {

    /**
     * Final, so the service stays for the presenter's whole life.
     */
    final PublicApiService publicApi;

    public CoursePresenter(PublicApiService publicApi) {
        this.publicApi = publicApi;
    }
}
