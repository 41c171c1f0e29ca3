/*
 * Assigns an outline presenter straight into the course detail screen's package-private field; it
 * only stores the reference and checks nothing.
 */
package com.nj.baijiayun.module_course.ui.wx.courseDetail;

/** Sets what the component injects into the course detail screen beyond its base. */
public final class WxCourseDetailActivity_MembersInjector {

    public static void injectOutLinePresenter(WxCourseDetailActivity instance, OutLineContract outLinePresenter) {
        instance.outLinePresenter = outLinePresenter;
    }
}
