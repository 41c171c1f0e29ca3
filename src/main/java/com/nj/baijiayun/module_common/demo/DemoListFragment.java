package com.nj.baijiayun.module_common.demo;

import com.nj.baijiayun.module_common.base.BaseAppFragment;
import com.nj.baijiayun.module_common.base.DemoListContract;

/** Demo list fragment; holds what the component injects. */
public class DemoListFragment extends BaseAppFragment<DemoListContract> {
}
