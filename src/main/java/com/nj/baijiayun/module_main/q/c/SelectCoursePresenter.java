/*
 * Presenter that keeps only the main API service it is constructed with.
 */
package com.nj.baijiayun.module_main.q.c;

import com.nj.baijiayun.module_main.n.MainApiService;
import com.nj.baijiayun.module_main.q.a.SelectCourseContract;

/** Presenter of the course selection; holds what its factory hands it. */
public class SelectCoursePresenter implements SelectCourseContract {

    /**
     * Final, so the service given at construction stays for the presenter's whole life.
     */
    final MainApiService mainApi;

    public SelectCoursePresenter(MainApiService mainApi) {
        this.mainApi = mainApi;
    }
}
