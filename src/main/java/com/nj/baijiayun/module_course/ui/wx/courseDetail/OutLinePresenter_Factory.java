/*
 * Builds a new outline presenter on each get by pulling a course API service, a public API service
 * and a course id from the three providers it was created with. Factories come only from create,
 * since the constructor is private.
 */
package com.nj.baijiayun.module_course.ui.wx.courseDetail;

import com.nj.baijiayun.module_course.f.CourseApiService;
import com.nj.baijiayun.module_public.api.PublicApiService;

import javax.inject.Provider;

/** Builds {@link OutLinePresenter} from its providers. */
public final class OutLinePresenter_Factory implements Provider<OutLinePresenter> {

    private final Provider<CourseApiService> courseApi;
    private final Provider<PublicApiService> publicApi;
    private final Provider<Integer> courseId;

    private OutLinePresenter_Factory(Provider<CourseApiService> courseApi, Provider<PublicApiService> publicApi, Provider<Integer> courseId) {
        this.courseApi = courseApi;
        this.publicApi = publicApi;
        this.courseId = courseId;
    }

    public static OutLinePresenter_Factory create(Provider<CourseApiService> courseApi, Provider<PublicApiService> publicApi, Provider<Integer> courseId) {
        return new OutLinePresenter_Factory(courseApi, publicApi, courseId);
    }

    @Override
    public OutLinePresenter get() {
        // Each provider is asked again on every call, so whether instances are shared depends on
        // those providers.
        return new OutLinePresenter(courseApi.get(), publicApi.get(), courseId.get());
    }
}
