package com.nj.baijiayun.module_public.mvp.presenter;

import com.nj.baijiayun.module_public.e.c_2;

import javax.inject.Provider;

/** Builds {@link m} from its providers. */
public final class n implements Provider<m> {

    private final Provider<c_2> publicApi;

    private n(Provider<c_2> publicApi) {
        this.publicApi = publicApi;
    }

    public static n a(Provider<c_2> publicApi) {
        return new n(publicApi);
    }

    @Override
    public m get() {
        return new m(publicApi.get());
    }
}
