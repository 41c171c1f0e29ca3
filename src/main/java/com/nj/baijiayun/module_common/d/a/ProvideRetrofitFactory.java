/*
 * get asks NetManager on every call instead of keeping a Retrofit. After the base URL setting
 * changes, the next injection therefore gets the rebuilt client.
 */
package com.nj.baijiayun.module_common.d.a;

import com.nj.baijiayun.lib_http.manager.NetManager;

import javax.inject.Provider;

import retrofit2.Retrofit;

/** Provides the app's one Retrofit, from {@link NetManager}. */
public final class ProvideRetrofitFactory implements Provider<Retrofit> {

    public static ProvideRetrofitFactory create() {
        return new ProvideRetrofitFactory();
    }

    @Override
    public Retrofit get() {
        return NetManager.getInstance().getClient();
    }
}
