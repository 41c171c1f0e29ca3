/*
 * Builds a new learning calendar presenter on every get from a course API provider and a public
 * API provider, each queried on that call; create is the only way to obtain a factory.
 */
package com.nj.baijiayun.module_course.ui.wx.learnCalendar;

import com.nj.baijiayun.module_course.f.CourseApiService;
import com.nj.baijiayun.module_public.api.PublicApiService;

import javax.inject.Provider;

/** Builds {@link LearnCalendarPresenter} from its providers. */
public final class LearnCalendarPresenter_Factory implements Provider<LearnCalendarPresenter> {

    private final Provider<CourseApiService> courseApi;
    private final Provider<PublicApiService> publicApi;

    private LearnCalendarPresenter_Factory(Provider<CourseApiService> courseApi, Provider<PublicApiService> publicApi) {
        this.courseApi = courseApi;
        this.publicApi = publicApi;
    }

    public static LearnCalendarPresenter_Factory create(Provider<CourseApiService> courseApi, Provider<PublicApiService> publicApi) {
        return new LearnCalendarPresenter_Factory(courseApi, publicApi);
    }

    @Override
    public LearnCalendarPresenter get() {
        // Arguments follow the presenter constructor's order: course API first, then public API.
        return new LearnCalendarPresenter(courseApi.get(), publicApi.get());
    }
}
