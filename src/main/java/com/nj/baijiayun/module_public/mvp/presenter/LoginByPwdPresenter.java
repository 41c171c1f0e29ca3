package com.nj.baijiayun.module_public.mvp.presenter;

import com.nj.baijiayun.module_public.api.PublicApiService;

/** Presenter of the login-by-password screen; holds what its factory hands it. */
public class LoginByPwdPresenter implements com.nj.baijiayun.module_public.i.a.LoginByPwdContract {

    final PublicApiService publicApi;

    public LoginByPwdPresenter(PublicApiService publicApi) {
        this.publicApi = publicApi;
    }
}
