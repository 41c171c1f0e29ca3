package com.nj.baijiayun.module_public.mvp.presenter;

import com.nj.baijiayun.module_public.e.c_2;

/** Presenter of the course list; holds what its factory hands it. */
public class j_2 implements com.nj.baijiayun.module_public.i.a.c_2 {

    final c_2 publicApi;

    public j_2(c_2 publicApi) {
        this.publicApi = publicApi;
    }
}
