/*
 * Holds one provider and builds a new CoursePresenter on every get, resolving the public API
 * service at that call.
 */
package com.nj.baijiayun.module_public.mvp.presenter;

import com.nj.baijiayun.module_public.api.PublicApiService;

import javax.inject.Provider;

/** Builds {@link CoursePresenter} from its providers. */
public final class CoursePresenter_Factory implements Provider<CoursePresenter> {

    private final Provider<PublicApiService> publicApi;

    private CoursePresenter_Factory(Provider<PublicApiService> publicApi) {
        this.publicApi = publicApi;
    }

    /**
     * Static entry point, since the constructor is private.
     */
    public static CoursePresenter_Factory create(Provider<PublicApiService> publicApi) {
        return new CoursePresenter_Factory(publicApi);
    }

    @Override
    public CoursePresenter get() {
        // No caching, so each call returns a separate presenter.
        return new CoursePresenter(publicApi.get());
    }
}
