package com.nj.baijiayun.module_course.ui.wx.courseDetail;

/** Contract of the course outline presenter. */
public interface OutLineContract {
}
