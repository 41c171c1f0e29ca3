package com.nj.baijiayun.module_public.mvp.presenter;

import com.nj.baijiayun.module_public.api.PublicApiService;

/** Presenter of the login-by-code screen; holds what its factory hands it. */
public class LoginByCodePresenter implements com.nj.baijiayun.module_public.i.a.LoginByCodeContract {

    final PublicApiService publicApi;

    public LoginByCodePresenter(PublicApiService publicApi) {
        this.publicApi = publicApi;
    }
}
