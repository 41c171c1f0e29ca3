/*
 * Home main page fragment typed on MainContract that also receives a course presenter through
 * field injection.
 */
package com.nj.baijiayun.module_main.o;

import com.nj.baijiayun.module_common.base.BaseAppFragment;
import com.nj.baijiayun.module_main.q.a.MainContract;
import com.nj.baijiayun.module_public.i.a.CourseContract;

import javax.inject.Inject;

/** Home main page fragment; holds what the component injects. */
public class HomeMainFragment extends BaseAppFragment<MainContract> {

    /**
     * Non-private so member injection can assign it.
     */
    @Inject
    CourseContract coursePresenter;
}
