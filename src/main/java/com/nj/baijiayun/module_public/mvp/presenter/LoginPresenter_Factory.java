/*
 * Supplies LoginPresenter instances for injection: create keeps the service provider, and each get
 * pulls a PublicApiService from it and builds a new presenter.
 */
package com.nj.baijiayun.module_public.mvp.presenter;

import com.nj.baijiayun.module_public.api.PublicApiService;

import javax.inject.Provider;

/** Builds {@link LoginPresenter} from its providers. */
public final class LoginPresenter_Factory implements Provider<LoginPresenter> {

    private final Provider<PublicApiService> publicApi;

    private LoginPresenter_Factory(Provider<PublicApiService> publicApi) {
        this.publicApi = publicApi;
    }

    public static LoginPresenter_Factory create(Provider<PublicApiService> publicApi) {
        return new LoginPresenter_Factory(publicApi);
    }

    @Override
    public LoginPresenter get() {
        // Each call yields a separate LoginPresenter; this factory caches nothing.
        return new LoginPresenter(publicApi.get());
    }
}
