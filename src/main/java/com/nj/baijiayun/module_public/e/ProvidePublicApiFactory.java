/*
 * Provider that builds a PublicApiService from whatever Retrofit its own provider supplies, asking
 * for Retrofit again on every get.
 */
package com.nj.baijiayun.module_public.e;

import com.nj.baijiayun.module_public.api.PublicApiService;

import javax.inject.Provider;

import retrofit2.Retrofit;

/** Provides the public API service, made by the app's Retrofit. */
public final class ProvidePublicApiFactory implements Provider<PublicApiService> {

    private final Provider<Retrofit> retrofit;

    private ProvidePublicApiFactory(Provider<Retrofit> retrofit) {
        this.retrofit = retrofit;
    }

    public static ProvidePublicApiFactory create(Provider<Retrofit> retrofit) {
        return new ProvidePublicApiFactory(retrofit);
    }

    @Override
    public PublicApiService get() {
        // Each call invokes Retrofit.create, so two get calls give two separate service proxies.
        return retrofit.get().create(PublicApiService.class);
    }
}
