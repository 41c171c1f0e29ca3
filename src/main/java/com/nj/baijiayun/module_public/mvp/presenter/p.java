package com.nj.baijiayun.module_public.mvp.presenter;

import com.nj.baijiayun.module_public.e.c_2;

/** Presenter of the login-by-code screen; holds what its factory hands it. */
public class p implements com.nj.baijiayun.module_public.i.a.g_2 {

    final c_2 publicApi;

    public p(c_2 publicApi) {
        this.publicApi = publicApi;
    }
}
