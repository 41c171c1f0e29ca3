package com.nj.baijiayun.module_course.ui.wx.mylearnlist;

import com.nj.baijiayun.module_course.f.c_2;

import javax.inject.Provider;

/** Builds {@link o} from its providers. */
public final class p implements Provider<o> {

    private final Provider<c_2> courseApi;

    private p(Provider<c_2> courseApi) {
        this.courseApi = courseApi;
    }

    public static p a(Provider<c_2> courseApi) {
        return new p(courseApi);
    }

    @Override
    public o get() {
        return new o(courseApi.get());
    }
}
