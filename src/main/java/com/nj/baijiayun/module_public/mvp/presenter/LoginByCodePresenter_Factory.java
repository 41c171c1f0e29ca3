/*
 * Supplies LoginByCodePresenter instances for injection: create stores the service provider, and
 * every get asks that provider for a PublicApiService and constructs a new presenter with it.
 */
package com.nj.baijiayun.module_public.mvp.presenter;

import com.nj.baijiayun.module_public.api.PublicApiService;

import javax.inject.Provider;

/** Builds {@link LoginByCodePresenter} from its providers. */
public final class LoginByCodePresenter_Factory implements Provider<LoginByCodePresenter> {

    private final Provider<PublicApiService> publicApi;

    private LoginByCodePresenter_Factory(Provider<PublicApiService> publicApi) {
        this.publicApi = publicApi;
    }

    public static LoginByCodePresenter_Factory create(Provider<PublicApiService> publicApi) {
        return new LoginByCodePresenter_Factory(publicApi);
    }

    @Override
    public LoginByCodePresenter get() {
        // No instance is reused here; any scoping has to come from whoever holds this factory.
        return new LoginByCodePresenter(publicApi.get());
    }
}
