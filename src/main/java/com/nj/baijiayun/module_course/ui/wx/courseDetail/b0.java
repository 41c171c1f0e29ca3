package com.nj.baijiayun.module_course.ui.wx.courseDetail;

import com.nj.baijiayun.module_course.f.c_2;

import javax.inject.Provider;

/** Builds {@link a0} from its providers. */
public final class b0 implements Provider<a0> {

    private final Provider<c_2> courseApi;
    private final Provider<com.nj.baijiayun.module_public.e.c_2> publicApi;
    private final Provider<Integer> courseId;
    private final Provider<Integer> lastPageSystemCourseId;

    private b0(Provider<c_2> courseApi, Provider<com.nj.baijiayun.module_public.e.c_2> publicApi, Provider<Integer> courseId, Provider<Integer> lastPageSystemCourseId) {
        this.courseApi = courseApi;
        this.publicApi = publicApi;
        this.courseId = courseId;
        this.lastPageSystemCourseId = lastPageSystemCourseId;
    }

    public static b0 a(Provider<c_2> courseApi, Provider<com.nj.baijiayun.module_public.e.c_2> publicApi, Provider<Integer> courseId, Provider<Integer> lastPageSystemCourseId) {
        return new b0(courseApi, publicApi, courseId, lastPageSystemCourseId);
    }

    @Override
    public a0 get() {
        return new a0(courseApi.get(), publicApi.get(), courseId.get(), lastPageSystemCourseId.get());
    }
}
