/*
 * Presenter that keeps only the public API service its factory passes in.
 */
package com.nj.baijiayun.module_public.mvp.presenter;

import com.nj.baijiayun.module_public.api.PublicApiService;
import com.nj.baijiayun.module_public.i.a.ForgetPwdContract;

/** Presenter of the forgotten-password screen; holds what its factory hands it. */
public class ForgetPwdPresenter implements ForgetPwdContract {

    /**
     * Final and package-private, assigned once in the constructor.
     */
    final PublicApiService publicApi;

    public ForgetPwdPresenter(PublicApiService publicApi) {
        this.publicApi = publicApi;
    }
}
