package com.nj.baijiayun.module_course;

import com.nj.baijiayun.module_course.ui.wx.learnCalendar.LearnCalendarNewActivty;

import dagger.android.AndroidInjector;

/** Subcomponent that injects the learning calendar screen. */
public interface LearnCalendarNewActivtySubcomponent extends AndroidInjector<LearnCalendarNewActivty> {

    /** Builds the subcomponent, seeded with the instance it injects. */
    abstract class Builder extends AndroidInjector.Builder<LearnCalendarNewActivty> {
    }
}
