/*
 * Holds the course and public API services the learning calendar presenter is built with; both are
 * final, set once in the constructor and stored as given.
 */
package com.nj.baijiayun.module_course.ui.wx.learnCalendar;

import com.nj.baijiayun.module_course.f.CourseApiService;
import com.nj.baijiayun.module_public.api.PublicApiService;

/** Presenter of the learning calendar; holds what its factory hands it. */
public class LearnCalendarPresenter implements LearnCalendarContract {

    final CourseApiService courseApi;
    final PublicApiService publicApi;

    public LearnCalendarPresenter(CourseApiService courseApi, PublicApiService publicApi) {
        this.courseApi = courseApi;
        this.publicApi = publicApi;
    }
}
