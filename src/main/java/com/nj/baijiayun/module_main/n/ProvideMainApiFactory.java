/*
 * Supplies the main API service by asking the Retrofit instance from its provider to create an
 * implementation of MainApiService on every get.
 */
package com.nj.baijiayun.module_main.n;

import javax.inject.Provider;

import retrofit2.Retrofit;

/** Provides the main API service, made by the app's Retrofit. */
public final class ProvideMainApiFactory implements Provider<MainApiService> {

    private final Provider<Retrofit> retrofit;

    private ProvideMainApiFactory(Provider<Retrofit> retrofit) {
        this.retrofit = retrofit;
    }

    public static ProvideMainApiFactory create(Provider<Retrofit> retrofit) {
        return new ProvideMainApiFactory(retrofit);
    }

    @Override
    public MainApiService get() {
        // Nothing is cached here, so each call yields a new service object.
        return retrofit.get().create(MainApiService.class);
    }
}
