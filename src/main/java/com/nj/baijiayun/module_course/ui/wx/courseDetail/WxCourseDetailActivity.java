/*
 * Course detail screen with one injected outline presenter field beyond what its base class
 * handles.
 */
package com.nj.baijiayun.module_course.ui.wx.courseDetail;

import com.nj.baijiayun.module_common.base.BaseAppActivity;

import javax.inject.Inject;

/** Course detail screen; holds what the component injects. */
public class WxCourseDetailActivity extends BaseAppActivity<CourseDetailContract> {

    /**
     * Left non-private so the members injector in this package can assign it directly.
     */
    @Inject
    OutLineContract outLinePresenter;
}
