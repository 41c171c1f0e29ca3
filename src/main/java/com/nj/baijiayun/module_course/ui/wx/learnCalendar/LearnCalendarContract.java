package com.nj.baijiayun.module_course.ui.wx.learnCalendar;

/** Contract of the learning calendar presenter. */
public interface LearnCalendarContract {
}
