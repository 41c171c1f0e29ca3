package com.nj.baijiayun.module_course.ui.wx.learnCalendar;

import com.nj.baijiayun.module_course.f.CourseApiService;

/** Presenter of the learning calendar; holds what its factory hands it. */
public class LearnCalendarPresenter implements LearnCalendarContract {

    final CourseApiService courseApi;
    final com.nj.baijiayun.module_public.api.PublicApiService publicApi;

    public LearnCalendarPresenter(CourseApiService courseApi, com.nj.baijiayun.module_public.api.PublicApiService publicApi) {
        this.courseApi = courseApi;
        this.publicApi = publicApi;
    }
}
