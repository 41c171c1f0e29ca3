package com.nj.baijiayun.module_course.ui.wx.learnCalendar;

import com.nj.baijiayun.module_course.f.c_2;

import javax.inject.Provider;

/** Builds {@link o} from its providers. */
public final class p implements Provider<o> {

    private final Provider<c_2> courseApi;
    private final Provider<com.nj.baijiayun.module_public.e.c_2> publicApi;

    private p(Provider<c_2> courseApi, Provider<com.nj.baijiayun.module_public.e.c_2> publicApi) {
        this.courseApi = courseApi;
        this.publicApi = publicApi;
    }

    public static p a(Provider<c_2> courseApi, Provider<com.nj.baijiayun.module_public.e.c_2> publicApi) {
        return new p(courseApi, publicApi);
    }

    @Override
    public o get() {
        return new o(courseApi.get(), publicApi.get());
    }
}
