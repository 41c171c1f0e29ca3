package com.nj.baijiayun.module_course.ui.wx.mylearnlist;

import com.nj.baijiayun.module_common.base.BaseAppFragment;

/** My course list fragment; holds what the component injects. */
public class k_2 extends BaseAppFragment<l_2> {
}
