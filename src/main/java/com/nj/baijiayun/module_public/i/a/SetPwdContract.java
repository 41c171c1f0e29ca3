package com.nj.baijiayun.module_public.i.a;

/** Contract of the set-password presenter. */
public interface SetPwdContract {
}
