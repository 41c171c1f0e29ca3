package com.nj.baijiayun.module_main.q.c;

import com.nj.baijiayun.module_main.n.MainApiService;

/** Presenter of the user centre; holds what its factory hands it. */
public class UserCenterPresenter implements com.nj.baijiayun.module_main.q.a.UserCenterContract {

    final MainApiService mainApi;
    final com.nj.baijiayun.module_public.api.PublicApiService publicApi;

    public UserCenterPresenter(MainApiService mainApi, com.nj.baijiayun.module_public.api.PublicApiService publicApi) {
        this.mainApi = mainApi;
        this.publicApi = publicApi;
    }
}
