package com.nj.baijiayun.module_main.q.c;

import com.nj.baijiayun.module_main.n.c_2;

import javax.inject.Provider;

/** Builds {@link g_2} from its providers. */
public final class h_2 implements Provider<g_2> {

    private final Provider<c_2> mainApi;
    private final Provider<com.nj.baijiayun.module_public.e.c_2> publicApi;

    private h_2(Provider<c_2> mainApi, Provider<com.nj.baijiayun.module_public.e.c_2> publicApi) {
        this.mainApi = mainApi;
        this.publicApi = publicApi;
    }

    public static h_2 a(Provider<c_2> mainApi, Provider<com.nj.baijiayun.module_public.e.c_2> publicApi) {
        return new h_2(mainApi, publicApi);
    }

    @Override
    public g_2 get() {
        return new g_2(mainApi.get(), publicApi.get());
    }
}
