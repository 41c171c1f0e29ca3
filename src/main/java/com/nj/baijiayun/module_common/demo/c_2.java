package com.nj.baijiayun.module_common.demo;

import com.nj.baijiayun.module_common.base.BaseAppFragment;
import com.nj.baijiayun.module_common.base.m;

/** Demo list fragment; holds what the component injects. */
public class c_2 extends BaseAppFragment<m> {
}
