/*
 * Supplies LoginByPwdPresenter instances for injection: create stores the service provider, and
 * every get asks that provider for a PublicApiService and constructs a new presenter with it.
 */
package com.nj.baijiayun.module_public.mvp.presenter;

import com.nj.baijiayun.module_public.api.PublicApiService;

import javax.inject.Provider;

/** Builds {@link LoginByPwdPresenter} from its providers. */
public final class LoginByPwdPresenter_Factory implements Provider<LoginByPwdPresenter> {

    private final Provider<PublicApiService> publicApi;

    private LoginByPwdPresenter_Factory(Provider<PublicApiService> publicApi) {
        this.publicApi = publicApi;
    }

    public static LoginByPwdPresenter_Factory create(Provider<PublicApiService> publicApi) {
        return new LoginByPwdPresenter_Factory(publicApi);
    }

    @Override
    public LoginByPwdPresenter get() {
        // No instance is reused here; any scoping has to come from whoever holds this factory.
        return new LoginByPwdPresenter(publicApi.get());
    }
}
