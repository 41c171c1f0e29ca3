/*
 * Presenter for the user centre that keeps the main and public API services its factory hands it.
 */
package com.nj.baijiayun.module_main.q.c;

import com.nj.baijiayun.module_main.n.MainApiService;
import com.nj.baijiayun.module_main.q.a.UserCenterContract;
import com.nj.baijiayun.module_public.api.PublicApiService;

/** Presenter of the user centre; holds what its factory hands it. */
public class UserCenterPresenter implements UserCenterContract {

    /**
     * Both fields are final and package-private, assigned once in the constructor.
     */
    final MainApiService mainApi;
    final PublicApiService publicApi;

    public UserCenterPresenter(MainApiService mainApi, PublicApiService publicApi) {
        this.mainApi = mainApi;
        this.publicApi = publicApi;
    }
}
