/*
 * Presenter that keeps the public API service plus the open id and login type supplied when it is
 * built.
 */
package com.nj.baijiayun.module_public.mvp.presenter;

import com.nj.baijiayun.module_public.api.PublicApiService;
import com.nj.baijiayun.module_public.i.a.BindPhoneContract;

/** Presenter of the bind-phone screen; holds what its factory hands it. */
public class BindPhonePresenter implements BindPhoneContract {

    /**
     * All three fields are final, so the values stay fixed for the presenter's life.
     */
    final PublicApiService publicApi;
    final String openId;
    final Integer loginType;

    public BindPhonePresenter(PublicApiService publicApi, String openId, Integer loginType) {
        this.publicApi = publicApi;
        this.openId = openId;
        this.loginType = loginType;
    }
}
