package com.nj.baijiayun.module_public.mvp.presenter;

import com.nj.baijiayun.module_public.e.c_2;

import javax.inject.Provider;

/** Builds {@link j_2} from its providers. */
public final class k_2 implements Provider<j_2> {

    private final Provider<c_2> publicApi;

    private k_2(Provider<c_2> publicApi) {
        this.publicApi = publicApi;
    }

    public static k_2 a(Provider<c_2> publicApi) {
        return new k_2(publicApi);
    }

    @Override
    public j_2 get() {
        return new j_2(publicApi.get());
    }
}
