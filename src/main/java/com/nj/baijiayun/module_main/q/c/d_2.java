package com.nj.baijiayun.module_main.q.c;

import com.nj.baijiayun.module_main.n.c_2;

/** Presenter of the course selection; holds what its factory hands it. */
public class d_2 implements com.nj.baijiayun.module_main.q.a.c_2 {

    final c_2 mainApi;

    public d_2(c_2 mainApi) {
        this.mainApi = mainApi;
    }
}
