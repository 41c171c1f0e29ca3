package com.nj.baijiayun.module_public.e;

/** The app's public HTTP API, as a Retrofit service. */
public interface c_2 {
}
