package com.nj.baijiayun.module_main.q.c;

import com.nj.baijiayun.module_main.n.c_2;

/** Presenter of the user centre; holds what its factory hands it. */
public class g_2 implements com.nj.baijiayun.module_main.q.a.e_2 {

    final c_2 mainApi;
    final com.nj.baijiayun.module_public.e.c_2 publicApi;

    public g_2(c_2 mainApi, com.nj.baijiayun.module_public.e.c_2 publicApi) {
        this.mainApi = mainApi;
        this.publicApi = publicApi;
    }
}
