/*
 * Each get takes a Retrofit from its provider and makes a new service from it. Fed by
 * ProvideRetrofitFactory, the service follows the current base URL setting.
 */
package com.nj.baijiayun.module_course.f;

import javax.inject.Provider;

import retrofit2.Retrofit;

/** Provides the course API service, made by the app's Retrofit. */
public final class ProvideCourseApiFactory implements Provider<CourseApiService> {

    private final Provider<Retrofit> retrofit;

    private ProvideCourseApiFactory(Provider<Retrofit> retrofit) {
        this.retrofit = retrofit;
    }

    public static ProvideCourseApiFactory create(Provider<Retrofit> retrofit) {
        return new ProvideCourseApiFactory(retrofit);
    }

    @Override
    public CourseApiService get() {
        // create requires CourseApiService to be an interface, which it is.
        return retrofit.get().create(CourseApiService.class);
    }
}
