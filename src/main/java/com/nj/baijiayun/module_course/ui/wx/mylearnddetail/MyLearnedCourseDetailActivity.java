/*
 * Learned course detail screen holding an injected course id and course type as plain ints.
 */
package com.nj.baijiayun.module_course.ui.wx.mylearnddetail;

import com.nj.baijiayun.module_common.base.BaseAppActivity;

import javax.inject.Inject;

/** Learned course detail screen; holds what the component injects. */
public class MyLearnedCourseDetailActivity extends BaseAppActivity<MyLearnedDetailContract> {

    /**
     * Non-private so the injector in this package can set it; as a primitive it holds 0 until set.
     */
    @Inject
    int courseId;

    @Inject
    int courseType;
}
