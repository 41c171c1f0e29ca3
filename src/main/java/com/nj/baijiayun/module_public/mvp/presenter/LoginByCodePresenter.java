/*
 * Keeps the PublicApiService that LoginByCodePresenter_Factory.get passes in; the field is final
 * and package-visible, so it is set once and readable within this package.
 */
package com.nj.baijiayun.module_public.mvp.presenter;

import com.nj.baijiayun.module_public.api.PublicApiService;
import com.nj.baijiayun.module_public.i.a.LoginByCodeContract;

/** Presenter of the login-by-code screen; holds what its factory hands it. */
public class LoginByCodePresenter implements LoginByCodeContract {

    final PublicApiService publicApi;

    public LoginByCodePresenter(PublicApiService publicApi) {
        this.publicApi = publicApi;
    }
}
