package com.nj.baijiayun.module_public.mvp.presenter;

import com.nj.baijiayun.module_public.e.c_2;

import javax.inject.Provider;

/** Builds {@link g_2} from its providers. */
public final class h_2 implements Provider<g_2> {

    private final Provider<c_2> publicApi;
    private final Provider<String> openId;
    private final Provider<Integer> loginType;

    private h_2(Provider<c_2> publicApi, Provider<String> openId, Provider<Integer> loginType) {
        this.publicApi = publicApi;
        this.openId = openId;
        this.loginType = loginType;
    }

    public static h_2 a(Provider<c_2> publicApi, Provider<String> openId, Provider<Integer> loginType) {
        return new h_2(publicApi, openId, loginType);
    }

    @Override
    public g_2 get() {
        return new g_2(publicApi.get(), openId.get(), loginType.get());
    }
}
