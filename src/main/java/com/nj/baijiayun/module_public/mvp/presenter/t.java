package com.nj.baijiayun.module_public.mvp.presenter;

import com.nj.baijiayun.module_public.e.c_2;

import javax.inject.Provider;

/** Builds {@link s} from its providers. */
public final class t implements Provider<s> {

    private final Provider<c_2> publicApi;

    private t(Provider<c_2> publicApi) {
        this.publicApi = publicApi;
    }

    public static t a(Provider<c_2> publicApi) {
        return new t(publicApi);
    }

    @Override
    public s get() {
        return new s(publicApi.get());
    }
}
