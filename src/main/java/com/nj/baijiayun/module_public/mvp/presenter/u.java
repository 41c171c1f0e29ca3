package com.nj.baijiayun.module_public.mvp.presenter;

import com.nj.baijiayun.module_public.e.c_2;

/** Presenter of the login screen; holds what its factory hands it. */
public class u implements com.nj.baijiayun.module_public.i.a.k_2 {

    final c_2 publicApi;

    public u(c_2 publicApi) {
        this.publicApi = publicApi;
    }
}
