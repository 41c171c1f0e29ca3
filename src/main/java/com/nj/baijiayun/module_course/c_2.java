package com.nj.baijiayun.module_course;

import com.nj.baijiayun.module_course.ui.wx.learnCalendar.LearnCalendarNewActivty;

import dagger.android.AndroidInjector;

/** Subcomponent that injects the learning calendar screen. */
public interface c_2 extends AndroidInjector<LearnCalendarNewActivty> {

    /** Builds the subcomponent, seeded with the instance it injects. */
    abstract class a extends AndroidInjector.Builder<LearnCalendarNewActivty> {
    }
}
