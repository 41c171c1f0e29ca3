/*
 * Presenter that keeps the main and public API services it is built with; its factory makes a new
 * one on every get call.
 */
package com.nj.baijiayun.module_main.q.c;

import com.nj.baijiayun.module_main.n.MainApiService;
import com.nj.baijiayun.module_main.q.a.MainContract;
import com.nj.baijiayun.module_public.api.PublicApiService;

/** Presenter of the home main page; holds what its factory hands it. */
public class MainPresenter implements MainContract {

    /**
     * Both fields are final and package-private, set once by the constructor and never replaced.
     */
    final MainApiService mainApi;
    final PublicApiService publicApi;

    public MainPresenter(MainApiService mainApi, PublicApiService publicApi) {
        this.mainApi = mainApi;
        this.publicApi = publicApi;
    }
}
