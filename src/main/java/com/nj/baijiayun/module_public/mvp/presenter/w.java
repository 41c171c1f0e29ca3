package com.nj.baijiayun.module_public.mvp.presenter;

import com.nj.baijiayun.module_public.e.c_2;

/** Presenter of the set-password screen; holds what its factory hands it. */
public class w implements com.nj.baijiayun.module_public.i.a.m {

    final c_2 publicApi;

    public w(c_2 publicApi) {
        this.publicApi = publicApi;
    }
}
