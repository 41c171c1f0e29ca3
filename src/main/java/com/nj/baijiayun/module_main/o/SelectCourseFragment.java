/*
 * Fragment whose base class is typed by the course contract and which also receives a separate
 * select-course presenter through field injection.
 */
package com.nj.baijiayun.module_main.o;

import com.nj.baijiayun.module_common.base.BaseAppFragment;
import com.nj.baijiayun.module_public.i.a.CourseContract;
import com.nj.baijiayun.module_main.q.a.SelectCourseContract;

import javax.inject.Inject;

/** Select course fragment; holds what the component injects. */
public class SelectCourseFragment extends BaseAppFragment<CourseContract> {

    /**
     * Package-private so the members injector in the same package can assign it; it stays null
     * until injection runs.
     */
    @Inject
    SelectCourseContract selectCoursePresenter;
}
