package com.nj.baijiayun.module_public.mvp.presenter;

import com.nj.baijiayun.module_public.e.c_2;

import javax.inject.Provider;

/** Builds {@link w} from its providers. */
public final class x implements Provider<w> {

    private final Provider<c_2> publicApi;

    private x(Provider<c_2> publicApi) {
        this.publicApi = publicApi;
    }

    public static x a(Provider<c_2> publicApi) {
        return new x(publicApi);
    }

    @Override
    public w get() {
        return new w(publicApi.get());
    }
}
