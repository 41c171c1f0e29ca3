package com.nj.baijiayun.module_course.ui.wx.mylearnddetail;

import com.nj.baijiayun.module_course.f.c_2;

import javax.inject.Provider;

/** Builds {@link f0} from its providers. */
public final class g0 implements Provider<f0> {

    private final Provider<Integer> courseId;
    private final Provider<Integer> courseType;
    private final Provider<c_2> courseApi;

    private g0(Provider<Integer> courseId, Provider<Integer> courseType, Provider<c_2> courseApi) {
        this.courseId = courseId;
        this.courseType = courseType;
        this.courseApi = courseApi;
    }

    public static g0 a(Provider<Integer> courseId, Provider<Integer> courseType, Provider<c_2> courseApi) {
        return new g0(courseId, courseType, courseApi);
    }

    @Override
    public f0 get() {
        return new f0(courseId.get(), courseType.get(), courseApi.get());
    }
}
