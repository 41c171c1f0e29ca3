package com.nj.baijiayun.module_public.h;

import com.nj.baijiayun.module_common.base.BaseAppFragment;
import com.nj.baijiayun.module_public.i.a.LoginByCodeContract;

/** Login by code fragment; holds what the component injects. */
public class LoginByCodeFragment extends BaseAppFragment<LoginByCodeContract> {
}
