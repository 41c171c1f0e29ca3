package com.nj.baijiayun.module_course.ui.wx.search;

import javax.inject.Provider;

/** Builds {@link CourseSearchPresenter} from its providers. */
public final class CourseSearchPresenter_Factory implements Provider<CourseSearchPresenter> {

    private final Provider<com.nj.baijiayun.module_public.api.PublicApiService> publicApi;

    private CourseSearchPresenter_Factory(Provider<com.nj.baijiayun.module_public.api.PublicApiService> publicApi) {
        this.publicApi = publicApi;
    }

    public static CourseSearchPresenter_Factory create(Provider<com.nj.baijiayun.module_public.api.PublicApiService> publicApi) {
        return new CourseSearchPresenter_Factory(publicApi);
    }

    @Override
    public CourseSearchPresenter get() {
        return new CourseSearchPresenter(publicApi.get());
    }
}
