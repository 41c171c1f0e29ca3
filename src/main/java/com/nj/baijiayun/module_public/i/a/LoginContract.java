package com.nj.baijiayun.module_public.i.a;

/** Contract of the login presenter. */
public interface LoginContract {
}
