package com.nj.baijiayun.module_main.o;

import com.nj.baijiayun.module_main.q.a.c_2;

/** Sets what the component injects into the select-course fragment beyond its base. */
public final class a0 {

    public static void a(z instance, c_2 selectCoursePresenter) {
        instance.selectCoursePresenter = selectCoursePresenter;
    }
}
