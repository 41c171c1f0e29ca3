package com.nj.baijiayun.module_main.o;

import com.nj.baijiayun.module_common.base.BaseAppFragment;
import com.nj.baijiayun.module_course.ui.wx.learnCalendar.k_2;

/** Home calendar fragment; holds what the component injects. */
public class v extends BaseAppFragment<k_2> {
}
