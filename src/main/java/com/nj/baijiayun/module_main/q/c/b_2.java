package com.nj.baijiayun.module_main.q.c;

import com.nj.baijiayun.module_main.n.c_2;

import javax.inject.Provider;

/** Builds {@link a} from its providers. */
public final class b_2 implements Provider<a> {

    private final Provider<c_2> mainApi;
    private final Provider<com.nj.baijiayun.module_public.e.c_2> publicApi;

    private b_2(Provider<c_2> mainApi, Provider<com.nj.baijiayun.module_public.e.c_2> publicApi) {
        this.mainApi = mainApi;
        this.publicApi = publicApi;
    }

    public static b_2 a(Provider<c_2> mainApi, Provider<com.nj.baijiayun.module_public.e.c_2> publicApi) {
        return new b_2(mainApi, publicApi);
    }

    @Override
    public a get() {
        return new a(mainApi.get(), publicApi.get());
    }
}
