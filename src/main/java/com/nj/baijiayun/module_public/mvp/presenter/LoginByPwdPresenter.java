/*
 * Keeps the PublicApiService that LoginByPwdPresenter_Factory.get passes in; the field is final
 * and package-visible, so it is set once and readable within this package.
 */
package com.nj.baijiayun.module_public.mvp.presenter;

import com.nj.baijiayun.module_public.api.PublicApiService;
import com.nj.baijiayun.module_public.i.a.LoginByPwdContract;

/** Presenter of the login-by-password screen; holds what its factory hands it. */
public class LoginByPwdPresenter implements LoginByPwdContract {

    final PublicApiService publicApi;

    public LoginByPwdPresenter(PublicApiService publicApi) {
        this.publicApi = publicApi;
    }
}
