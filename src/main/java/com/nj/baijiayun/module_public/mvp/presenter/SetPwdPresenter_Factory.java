/*
 * Supplies SetPwdPresenter instances for injection: create keeps the service provider, and each
 * get pulls a PublicApiService from it and builds a new presenter.
 */
package com.nj.baijiayun.module_public.mvp.presenter;

import com.nj.baijiayun.module_public.api.PublicApiService;

import javax.inject.Provider;

/** Builds {@link SetPwdPresenter} from its providers. */
public final class SetPwdPresenter_Factory implements Provider<SetPwdPresenter> {

    private final Provider<PublicApiService> publicApi;

    private SetPwdPresenter_Factory(Provider<PublicApiService> publicApi) {
        this.publicApi = publicApi;
    }

    public static SetPwdPresenter_Factory create(Provider<PublicApiService> publicApi) {
        return new SetPwdPresenter_Factory(publicApi);
    }

    @Override
    public SetPwdPresenter get() {
        // Each call yields a separate SetPwdPresenter; this factory caches nothing.
        return new SetPwdPresenter(publicApi.get());
    }
}
