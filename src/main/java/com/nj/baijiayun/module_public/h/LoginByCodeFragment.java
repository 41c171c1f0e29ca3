package com.nj.baijiayun.module_public.h;

import com.nj.baijiayun.module_common.base.BaseAppFragment;

/** Login by code fragment; holds what the component injects. */
public class LoginByCodeFragment extends BaseAppFragment<com.nj.baijiayun.module_public.i.a.LoginByCodeContract> {
}
