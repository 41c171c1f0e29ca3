package com.nj.baijiayun.module_public.h;

import com.nj.baijiayun.module_common.base.BaseAppFragment;

/** Login by password fragment; holds what the component injects. */
public class h_2 extends BaseAppFragment<com.nj.baijiayun.module_public.i.a.h_2> {
}
