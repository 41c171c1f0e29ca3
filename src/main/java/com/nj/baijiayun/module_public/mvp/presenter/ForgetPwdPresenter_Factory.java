/*
 * Supplies ForgetPwdPresenter instances for injection: create wraps the service provider once, and
 * each get call asks that provider for a PublicApiService and builds a new presenter around it.
 */
package com.nj.baijiayun.module_public.mvp.presenter;

import com.nj.baijiayun.module_public.api.PublicApiService;

import javax.inject.Provider;

/** Builds {@link ForgetPwdPresenter} from its providers. */
public final class ForgetPwdPresenter_Factory implements Provider<ForgetPwdPresenter> {

    private final Provider<PublicApiService> publicApi;

    private ForgetPwdPresenter_Factory(Provider<PublicApiService> publicApi) {
        this.publicApi = publicApi;
    }

    public static ForgetPwdPresenter_Factory create(Provider<PublicApiService> publicApi) {
        return new ForgetPwdPresenter_Factory(publicApi);
    }

    @Override
    public ForgetPwdPresenter get() {
        // Nothing is cached here, so two get calls give two separate presenters.
        return new ForgetPwdPresenter(publicApi.get());
    }
}
