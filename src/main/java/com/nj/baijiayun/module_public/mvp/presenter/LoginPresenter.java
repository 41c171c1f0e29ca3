/*
 * Keeps the PublicApiService that LoginPresenter_Factory.get passes in; the final package-visible
 * field is set once per presenter and read within this package.
 */
package com.nj.baijiayun.module_public.mvp.presenter;

import com.nj.baijiayun.module_public.api.PublicApiService;
import com.nj.baijiayun.module_public.i.a.LoginContract;

/** Presenter of the login screen; holds what its factory hands it. */
public class LoginPresenter implements LoginContract {

    final PublicApiService publicApi;

    public LoginPresenter(PublicApiService publicApi) {
        this.publicApi = publicApi;
    }
}
