/*
 * Keeps the PublicApiService that SetPwdPresenter_Factory.get passes in; the final package-visible
 * field is set once per presenter and read within this package.
 */
package com.nj.baijiayun.module_public.mvp.presenter;

import com.nj.baijiayun.module_public.api.PublicApiService;
import com.nj.baijiayun.module_public.i.a.SetPwdContract;

/** Presenter of the set-password screen; holds what its factory hands it. */
public class SetPwdPresenter implements SetPwdContract {

    final PublicApiService publicApi;

    public SetPwdPresenter(PublicApiService publicApi) {
        this.publicApi = publicApi;
    }
}
