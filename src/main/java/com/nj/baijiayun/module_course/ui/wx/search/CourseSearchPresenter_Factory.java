/*
 * Builds a new course search presenter on each get, handing it the public API service its provider
 * returns on that call; factories come from create.
 */
package com.nj.baijiayun.module_course.ui.wx.search;

import com.nj.baijiayun.module_public.api.PublicApiService;

import javax.inject.Provider;

/** Builds {@link CourseSearchPresenter} from its providers. */
public final class CourseSearchPresenter_Factory implements Provider<CourseSearchPresenter> {

    private final Provider<PublicApiService> publicApi;

    private CourseSearchPresenter_Factory(Provider<PublicApiService> publicApi) {
        this.publicApi = publicApi;
    }

    public static CourseSearchPresenter_Factory create(Provider<PublicApiService> publicApi) {
        return new CourseSearchPresenter_Factory(publicApi);
    }

    @Override
    public CourseSearchPresenter get() {
        return new CourseSearchPresenter(publicApi.get());
    }
}
