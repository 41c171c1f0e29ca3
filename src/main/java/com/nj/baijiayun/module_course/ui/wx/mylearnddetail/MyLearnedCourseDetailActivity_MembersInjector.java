/*
 * Writes the course id and the course type into the learned course detail screen's fields, one
 * static method per field, with no check on the values.
 */
package com.nj.baijiayun.module_course.ui.wx.mylearnddetail;

/** Sets what the component injects into the learned course detail screen beyond its base. */
public final class MyLearnedCourseDetailActivity_MembersInjector {

    public static void injectCourseId(MyLearnedCourseDetailActivity instance, int courseId) {
        instance.courseId = courseId;
    }

    public static void injectCourseType(MyLearnedCourseDetailActivity instance, int courseType) {
        instance.courseType = courseType;
    }
}
