package com.nj.baijiayun.module_course.ui.wx.courseDetail;

import com.nj.baijiayun.module_course.f.c_2;

import javax.inject.Provider;

/** Builds {@link f0} from its providers. */
public final class g0 implements Provider<f0> {

    private final Provider<c_2> courseApi;
    private final Provider<com.nj.baijiayun.module_public.e.c_2> publicApi;
    private final Provider<Integer> courseId;

    private g0(Provider<c_2> courseApi, Provider<com.nj.baijiayun.module_public.e.c_2> publicApi, Provider<Integer> courseId) {
        this.courseApi = courseApi;
        this.publicApi = publicApi;
        this.courseId = courseId;
    }

    public static g0 a(Provider<c_2> courseApi, Provider<com.nj.baijiayun.module_public.e.c_2> publicApi, Provider<Integer> courseId) {
        return new g0(courseApi, publicApi, courseId);
    }

    @Override
    public f0 get() {
        return new f0(courseApi.get(), publicApi.get(), courseId.get());
    }
}
