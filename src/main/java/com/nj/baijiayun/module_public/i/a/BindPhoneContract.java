package com.nj.baijiayun.module_public.i.a;

/** Contract of the bind-phone presenter. */
public interface BindPhoneContract {
}
