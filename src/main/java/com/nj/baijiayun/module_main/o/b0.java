package com.nj.baijiayun.module_main.o;

import com.nj.baijiayun.module_common.base.BaseAppFragment;
import com.nj.baijiayun.module_main.q.a.e_2;

/** User centre fragment; holds what the component injects. */
public class b0 extends BaseAppFragment<e_2> {
}
