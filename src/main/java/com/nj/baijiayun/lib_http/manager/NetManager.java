package com.nj.baijiayun.lib_http.manager;

import l.s;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the app's one Retrofit. Its base URL is the setting "api.base.url" (a system property),
 * by default the app's HTTP API on this machine.
 */
public class NetManager {

    public static final String BASE_URL_SETTING = "api.base.url";
    private static final String DEFAULT_BASE_URL = "http://localhost:8080/";
    private static final NetManager INSTANCE = new NetManager();

    private s client;

    public static NetManager getInstance() {
        return INSTANCE;
    }

    public synchronized s getClient() {
        if (client == null) {
            client = new s(new Retrofit.Builder()
                    .baseUrl(System.getProperty(BASE_URL_SETTING, DEFAULT_BASE_URL))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build());
        }
        return client;
    }
}
