package com.nj.baijiayun.module_course.ui.wx.mylearnddetail;

/** Sets what the component injects into the learned course detail screen beyond its base. */
public final class z {

    public static void a(MyLearnedCourseDetailActivity instance, int courseId) {
        instance.courseId = courseId;
    }

    public static void b(MyLearnedCourseDetailActivity instance, int courseType) {
        instance.courseType = courseType;
    }
}
