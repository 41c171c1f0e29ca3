package com.nj.baijiayun.module_main.o;

import com.nj.baijiayun.module_common.base.BaseAppFragment;
import com.nj.baijiayun.module_public.i.a.c_2;

import javax.inject.Inject;

/** Select course fragment; holds what the component injects. */
public class z extends BaseAppFragment<c_2> {

    @Inject
    com.nj.baijiayun.module_main.q.a.c_2 selectCoursePresenter;
}
