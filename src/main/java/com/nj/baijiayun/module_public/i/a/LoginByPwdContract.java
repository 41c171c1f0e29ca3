package com.nj.baijiayun.module_public.i.a;

/** Contract of the login-by-password presenter. */
public interface LoginByPwdContract {
}
