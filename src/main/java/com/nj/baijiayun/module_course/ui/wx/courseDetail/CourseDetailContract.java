package com.nj.baijiayun.module_course.ui.wx.courseDetail;

/** Contract of the course detail presenter. */
public interface CourseDetailContract {
}
