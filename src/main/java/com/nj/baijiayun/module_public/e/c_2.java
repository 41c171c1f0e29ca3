package com.nj.baijiayun.module_public.e;

import com.nj.baijiayun.module_public.api.PublicApiService;

/** The app's public HTTP API, as a Retrofit service. */
public interface c_2 extends PublicApiService {
}
