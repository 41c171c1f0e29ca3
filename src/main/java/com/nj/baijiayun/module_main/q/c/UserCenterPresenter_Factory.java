/*
 * Builds a new UserCenterPresenter on every get, pulling both services from their providers at
 * that moment; the providers themselves are fixed when the factory is created.
 */
package com.nj.baijiayun.module_main.q.c;

import com.nj.baijiayun.module_main.n.MainApiService;
import com.nj.baijiayun.module_public.api.PublicApiService;

import javax.inject.Provider;

/** Builds {@link UserCenterPresenter} from its providers. */
public final class UserCenterPresenter_Factory implements Provider<UserCenterPresenter> {

    private final Provider<MainApiService> mainApi;
    private final Provider<PublicApiService> publicApi;

    private UserCenterPresenter_Factory(Provider<MainApiService> mainApi, Provider<PublicApiService> publicApi) {
        this.mainApi = mainApi;
        this.publicApi = publicApi;
    }

    /**
     * Public way to make the factory, since the constructor is private; the providers are stored
     * as given.
     */
    public static UserCenterPresenter_Factory create(Provider<MainApiService> mainApi, Provider<PublicApiService> publicApi) {
        return new UserCenterPresenter_Factory(mainApi, publicApi);
    }

    @Override
    public UserCenterPresenter get() {
        // Arguments resolve left to right, main API first and then public API, and each call
        // returns a new presenter.
        return new UserCenterPresenter(mainApi.get(), publicApi.get());
    }
}
