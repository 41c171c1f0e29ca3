package com.nj.baijiayun.module_public.mvp.presenter;

import com.nj.baijiayun.module_public.e.c_2;

import javax.inject.Provider;

/** Builds {@link u} from its providers. */
public final class v implements Provider<u> {

    private final Provider<c_2> publicApi;

    private v(Provider<c_2> publicApi) {
        this.publicApi = publicApi;
    }

    public static v a(Provider<c_2> publicApi) {
        return new v(publicApi);
    }

    @Override
    public u get() {
        return new u(publicApi.get());
    }
}
