package com.nj.baijiayun.module_public.ui;

import com.nj.baijiayun.module_common.base.BaseAppActivity;
import com.nj.baijiayun.module_public.i.a.LoginContract;

/** Login screen, hosting the login-by-code and login-by-password fragments; holds what the component injects. */
public class LoginActivity extends BaseAppActivity<LoginContract> {
}
