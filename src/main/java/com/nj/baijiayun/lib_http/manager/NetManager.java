/*
 * getClient reads the base URL setting on every call and compares it with the URL the cached
 * client was built from. Callers that keep an earlier Retrofit, or a service made by one, keep its
 * old URL.
 */
package com.nj.baijiayun.lib_http.manager;

import l.x.a.RxJava2CallAdapterFactory;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the app's one Retrofit. Its base URL is the setting "api.base.url" (a system property),
 * by default the app's HTTP API on this machine; the client is built anew when the setting changes.
 * Service methods return RxJava 2 types through the call adapters of
 * {@link RxJava2CallAdapterFactory}.
 */
public class NetManager {

    public static final String BASE_URL_SETTING = "api.base.url";
    private static final String DEFAULT_BASE_URL = "http://localhost:8080/";
    private static final NetManager INSTANCE = new NetManager();

    private Retrofit client;
    private String baseUrl;

    public static NetManager getInstance() {
        return INSTANCE;
    }

    public synchronized Retrofit getClient() {
        String url = System.getProperty(BASE_URL_SETTING, DEFAULT_BASE_URL);
        // Rebuilt when no client exists yet or the URL differs as a string. Retrofit rejects a
        // base URL whose path does not end in "/" by throwing IllegalArgumentException here.
        if (client == null || !url.equals(baseUrl)) {
            baseUrl = url;
            client = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return client;
    }
}
