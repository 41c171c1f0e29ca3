package com.nj.baijiayun.module_course.f;

/** The app's course HTTP API, as a Retrofit service. */
public interface CourseApiService {
}
