package com.nj.baijiayun.module_main.n;

import javax.inject.Provider;

import retrofit2.Retrofit;

/** Provides the main API service, made by the app's Retrofit. */
public final class b_2 implements Provider<c_2> {

    private final Provider<Retrofit> retrofit;

    private b_2(Provider<Retrofit> retrofit) {
        this.retrofit = retrofit;
    }

    public static b_2 a(Provider<Retrofit> retrofit) {
        return new b_2(retrofit);
    }

    @Override
    public c_2 get() {
        return retrofit.get().create(c_2.class);
    }
}
