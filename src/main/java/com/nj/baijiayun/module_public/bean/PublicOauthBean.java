package com.nj.baijiayun.module_public.bean;

/** The third-party sign-in settings; the app reads none of its fields yet. */
public class PublicOauthBean {
}
