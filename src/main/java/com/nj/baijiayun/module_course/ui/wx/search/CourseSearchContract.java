package com.nj.baijiayun.module_course.ui.wx.search;

/** Contract of the course search presenter. */
public interface CourseSearchContract {
}
