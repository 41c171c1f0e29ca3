package com.nj.baijiayun.module_public.mvp.presenter;

import com.nj.baijiayun.module_public.e.c_2;
import com.nj.baijiayun.module_public.i.a.d_2;

/** Presenter of the forgotten-password screen; holds what its factory hands it. */
public class m implements d_2 {

    final c_2 publicApi;

    public m(c_2 publicApi) {
        this.publicApi = publicApi;
    }
}
