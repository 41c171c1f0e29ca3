package com.nj.baijiayun.module_course.ui.wx.search;

import javax.inject.Provider;

/** Builds {@link b_2} from its providers. */
public final class c_2 implements Provider<b_2> {

    private final Provider<com.nj.baijiayun.module_public.e.c_2> publicApi;

    private c_2(Provider<com.nj.baijiayun.module_public.e.c_2> publicApi) {
        this.publicApi = publicApi;
    }

    public static c_2 a(Provider<com.nj.baijiayun.module_public.e.c_2> publicApi) {
        return new c_2(publicApi);
    }

    @Override
    public b_2 get() {
        return new b_2(publicApi.get());
    }
}
