package com.nj.baijiayun.module_public.h;

import com.nj.baijiayun.module_common.base.BaseAppFragment;

/** Login by password fragment; holds what the component injects. */
public class LoginByPwdFragment extends BaseAppFragment<com.nj.baijiayun.module_public.i.a.LoginByPwdContract> {
}
