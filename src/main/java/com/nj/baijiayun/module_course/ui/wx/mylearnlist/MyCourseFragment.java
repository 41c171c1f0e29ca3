package com.nj.baijiayun.module_course.ui.wx.mylearnlist;

import com.nj.baijiayun.module_common.base.BaseAppFragment;

/** My course list fragment; holds what the component injects. */
public class MyCourseFragment extends BaseAppFragment<MyLearnedCourseContract> {
}
