package com.nj.baijiayun.module_main.o;

import com.nj.baijiayun.module_public.i.a.c_2;

/** Sets what the component injects into the home main page beyond its base. */
public final class x {

    public static void a(w instance, c_2 coursePresenter) {
        instance.coursePresenter = coursePresenter;
    }
}
