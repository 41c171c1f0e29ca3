package com.nj.baijiayun.module_public.i.a;

/** Contract of the forgotten-password presenter. */
public interface ForgetPwdContract {
}
