package com.nj.baijiayun.module_public.h;

import com.nj.baijiayun.module_common.base.BaseAppFragment;
import com.nj.baijiayun.module_public.i.a.LoginByPwdContract;

/** Login by password fragment; holds what the component injects. */
public class LoginByPwdFragment extends BaseAppFragment<LoginByPwdContract> {
}
