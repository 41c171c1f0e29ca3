package com.nj.baijiayun.module_course.ui.wx.search;

import com.nj.baijiayun.module_common.base.BaseAppActivity;

/** Course search screen; holds what the component injects. */
public class CourseSearchActivity extends BaseAppActivity<CourseSearchContract> {
}
