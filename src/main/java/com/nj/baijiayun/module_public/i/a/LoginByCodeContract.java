package com.nj.baijiayun.module_public.i.a;

/** Contract of the login-by-code presenter. */
public interface LoginByCodeContract {
}
