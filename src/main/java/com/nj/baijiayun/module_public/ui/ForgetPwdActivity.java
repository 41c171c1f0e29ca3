package com.nj.baijiayun.module_public.ui;

import com.nj.baijiayun.module_common.base.BaseAppActivity;
import com.nj.baijiayun.module_public.i.a.ForgetPwdContract;

/** Forgotten-password screen; holds what the component injects. */
public class ForgetPwdActivity extends BaseAppActivity<ForgetPwdContract> {
}
