package com.nj.baijiayun.module_public.mvp.presenter;

import com.nj.baijiayun.module_public.e.c_2;
import com.nj.baijiayun.module_public.i.a.a;

/** Presenter of the bind-phone screen; holds what its factory hands it. */
public class g_2 implements a {

    final c_2 publicApi;
    final String openId;
    final Integer loginType;

    public g_2(c_2 publicApi, String openId, Integer loginType) {
        this.publicApi = publicApi;
        this.openId = openId;
        this.loginType = loginType;
    }
}
