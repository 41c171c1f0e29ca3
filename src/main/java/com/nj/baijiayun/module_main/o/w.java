package com.nj.baijiayun.module_main.o;

import com.nj.baijiayun.module_common.base.BaseAppFragment;
import com.nj.baijiayun.module_main.q.a.a;
import com.nj.baijiayun.module_public.i.a.c_2;

import javax.inject.Inject;

/** Home main page fragment; holds what the component injects. */
public class w extends BaseAppFragment<a> {

    @Inject
    c_2 coursePresenter;
}
