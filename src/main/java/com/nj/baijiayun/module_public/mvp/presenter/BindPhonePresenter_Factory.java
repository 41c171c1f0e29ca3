/*
 * Builds a new BindPhonePresenter on every get from three providers, resolving the service, open
 * id and login type at that moment.
 */
package com.nj.baijiayun.module_public.mvp.presenter;

import com.nj.baijiayun.module_public.api.PublicApiService;

import javax.inject.Provider;

/** Builds {@link BindPhonePresenter} from its providers. */
public final class BindPhonePresenter_Factory implements Provider<BindPhonePresenter> {

    private final Provider<PublicApiService> publicApi;
    private final Provider<String> openId;
    private final Provider<Integer> loginType;

    private BindPhonePresenter_Factory(Provider<PublicApiService> publicApi, Provider<String> openId, Provider<Integer> loginType) {
        this.publicApi = publicApi;
        this.openId = openId;
        this.loginType = loginType;
    }

    /**
     * Static creator, since the constructor is private.
     */
    public static BindPhonePresenter_Factory create(Provider<PublicApiService> publicApi, Provider<String> openId, Provider<Integer> loginType) {
        return new BindPhonePresenter_Factory(publicApi, openId, loginType);
    }

    @Override
    public BindPhonePresenter get() {
        // Resolves in argument order, service first, then open id, then login type; a provider
        // that reads an intent sees it as it is at this call.
        return new BindPhonePresenter(publicApi.get(), openId.get(), loginType.get());
    }
}
