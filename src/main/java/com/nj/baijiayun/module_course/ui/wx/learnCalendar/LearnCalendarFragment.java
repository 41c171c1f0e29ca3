package com.nj.baijiayun.module_course.ui.wx.learnCalendar;

import com.nj.baijiayun.module_common.base.BaseAppFragment;

/** Learning calendar fragment; holds what the component injects. */
public class LearnCalendarFragment extends BaseAppFragment<LearnCalendarContract> {
}
