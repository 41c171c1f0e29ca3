package com.nj.baijiayun.module_public.ui;

import com.nj.baijiayun.module_common.base.BaseAppActivity;
import com.nj.baijiayun.module_public.i.a.BindPhoneContract;

/** Bind-phone screen; holds what the component injects. */
public class BindPhoneActivity extends BaseAppActivity<BindPhoneContract> {
}
