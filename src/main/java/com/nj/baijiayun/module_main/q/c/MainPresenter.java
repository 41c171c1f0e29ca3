package com.nj.baijiayun.module_main.q.c;

import com.nj.baijiayun.module_main.n.MainApiService;

/** Presenter of the home main page; holds what its factory hands it. */
public class MainPresenter implements com.nj.baijiayun.module_main.q.a.MainContract {

    final MainApiService mainApi;
    final com.nj.baijiayun.module_public.api.PublicApiService publicApi;

    public MainPresenter(MainApiService mainApi, com.nj.baijiayun.module_public.api.PublicApiService publicApi) {
        this.mainApi = mainApi;
        this.publicApi = publicApi;
    }
}
