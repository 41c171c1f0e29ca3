package com.nj.baijiayun.module_main.q.c;

import com.nj.baijiayun.module_main.n.c_2;

/** Presenter of the home main page; holds what its factory hands it. */
public class a implements com.nj.baijiayun.module_main.q.a.a {

    final c_2 mainApi;
    final com.nj.baijiayun.module_public.e.c_2 publicApi;

    public a(c_2 mainApi, com.nj.baijiayun.module_public.e.c_2 publicApi) {
        this.mainApi = mainApi;
        this.publicApi = publicApi;
    }
}
