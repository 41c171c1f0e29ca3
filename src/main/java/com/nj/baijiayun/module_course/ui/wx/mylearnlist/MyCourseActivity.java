package com.nj.baijiayun.module_course.ui.wx.mylearnlist;

import com.nj.baijiayun.module_common.base.BaseAppActivity;
import com.nj.baijiayun.module_common.base.FragmentHostPresenter;

/** My-courses screen, hosting the course list fragment; holds what the component injects. */
public class MyCourseActivity extends BaseAppActivity<FragmentHostPresenter> {
}
