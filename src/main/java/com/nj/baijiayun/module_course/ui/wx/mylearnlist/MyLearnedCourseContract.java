package com.nj.baijiayun.module_course.ui.wx.mylearnlist;

/** Contract of the my course list presenter. */
public interface MyLearnedCourseContract {
}
