package com.nj.baijiayun.module_main.n;

/** The app's main HTTP API, as a Retrofit service. */
public interface MainApiService {
}
