/*
 * Holds one provider and builds a new SelectCoursePresenter each time get is called, resolving the
 * service at each call.
 */
package com.nj.baijiayun.module_main.q.c;

import com.nj.baijiayun.module_main.n.MainApiService;

import javax.inject.Provider;

/** Builds {@link SelectCoursePresenter} from its providers. */
public final class SelectCoursePresenter_Factory implements Provider<SelectCoursePresenter> {

    private final Provider<MainApiService> mainApi;

    private SelectCoursePresenter_Factory(Provider<MainApiService> mainApi) {
        this.mainApi = mainApi;
    }

    /**
     * Static entry point, since the constructor is private.
     */
    public static SelectCoursePresenter_Factory create(Provider<MainApiService> mainApi) {
        return new SelectCoursePresenter_Factory(mainApi);
    }

    @Override
    public SelectCoursePresenter get() {
        // No caching here: two get calls give two separate presenters.
        return new SelectCoursePresenter(mainApi.get());
    }
}
