package com.nj.baijiayun.module_public.mvp.presenter;

import com.nj.baijiayun.module_public.api.PublicApiService;

/** Presenter of the login screen; holds what its factory hands it. */
public class LoginPresenter implements com.nj.baijiayun.module_public.i.a.LoginContract {

    final PublicApiService publicApi;

    public LoginPresenter(PublicApiService publicApi) {
        this.publicApi = publicApi;
    }
}
