package com.nj.baijiayun.module_public.mvp.presenter;

import com.nj.baijiayun.module_public.e.c_2;

/** Presenter of the login-by-password screen; holds what its factory hands it. */
public class s implements com.nj.baijiayun.module_public.i.a.h_2 {

    final c_2 publicApi;

    public s(c_2 publicApi) {
        this.publicApi = publicApi;
    }
}
