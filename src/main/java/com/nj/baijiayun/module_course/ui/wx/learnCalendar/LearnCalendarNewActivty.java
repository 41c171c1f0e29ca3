package com.nj.baijiayun.module_course.ui.wx.learnCalendar;

import com.nj.baijiayun.module_common.base.BaseAppActivity;
import com.nj.baijiayun.module_common.base.FragmentHostPresenter;

/** Learning calendar screen, hosting the calendar fragment; holds what the component injects. */
public class LearnCalendarNewActivty extends BaseAppActivity<FragmentHostPresenter> {
}
