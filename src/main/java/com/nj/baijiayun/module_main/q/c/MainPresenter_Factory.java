/*
 * Wraps two providers and builds a fresh MainPresenter on every get, asking for each service at
 * that moment rather than when the factory is made.
 */
package com.nj.baijiayun.module_main.q.c;

import com.nj.baijiayun.module_main.n.MainApiService;
import com.nj.baijiayun.module_public.api.PublicApiService;

import javax.inject.Provider;

/** Builds {@link MainPresenter} from its providers. */
public final class MainPresenter_Factory implements Provider<MainPresenter> {

    private final Provider<MainApiService> mainApi;
    private final Provider<PublicApiService> publicApi;

    private MainPresenter_Factory(Provider<MainApiService> mainApi, Provider<PublicApiService> publicApi) {
        this.mainApi = mainApi;
        this.publicApi = publicApi;
    }

    /**
     * The only way to obtain a factory, since the constructor is private.
     */
    public static MainPresenter_Factory create(Provider<MainApiService> mainApi, Provider<PublicApiService> publicApi) {
        return new MainPresenter_Factory(mainApi, publicApi);
    }

    @Override
    public MainPresenter get() {
        // Java evaluates the arguments left to right, so the main API provider is asked before the
        // public one; nothing is cached, so two calls give two presenters.
        return new MainPresenter(mainApi.get(), publicApi.get());
    }
}
