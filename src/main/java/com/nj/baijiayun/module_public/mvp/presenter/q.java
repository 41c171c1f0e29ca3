package com.nj.baijiayun.module_public.mvp.presenter;

import com.nj.baijiayun.module_public.e.c_2;

import javax.inject.Provider;

/** Builds {@link p} from its providers. */
public final class q implements Provider<p> {

    private final Provider<c_2> publicApi;

    private q(Provider<c_2> publicApi) {
        this.publicApi = publicApi;
    }

    public static q a(Provider<c_2> publicApi) {
        return new q(publicApi);
    }

    @Override
    public p get() {
        return new p(publicApi.get());
    }
}
