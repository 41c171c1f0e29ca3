package com.nj.baijiayun.module_main.q.c;

import com.nj.baijiayun.module_main.n.MainApiService;

/** Presenter of the course selection; holds what its factory hands it. */
public class SelectCoursePresenter implements com.nj.baijiayun.module_main.q.a.SelectCourseContract {

    final MainApiService mainApi;

    public SelectCoursePresenter(MainApiService mainApi) {
        this.mainApi = mainApi;
    }
}
