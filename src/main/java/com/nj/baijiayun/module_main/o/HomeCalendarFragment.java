package com.nj.baijiayun.module_main.o;

import com.nj.baijiayun.module_common.base.BaseAppFragment;
import com.nj.baijiayun.module_course.ui.wx.learnCalendar.LearnCalendarContract;

/** Home calendar fragment; holds what the component injects. */
public class HomeCalendarFragment extends BaseAppFragment<LearnCalendarContract> {
}
