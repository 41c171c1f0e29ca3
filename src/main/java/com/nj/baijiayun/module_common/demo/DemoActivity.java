package com.nj.baijiayun.module_common.demo;

import com.nj.baijiayun.module_common.base.BaseAppActivity;

/** Demo screen; holds what the component injects. */
public class DemoActivity extends BaseAppActivity<DemoContract> {
}
