package com.nj.baijiayun.module_course.ui.wx.courseDetail;

/** Sets what the component injects into the course detail screen beyond its base. */
public final class i0 {

    public static void a(WxCourseDetailActivity instance, d0 outLinePresenter) {
        instance.outLinePresenter = outLinePresenter;
    }
}
