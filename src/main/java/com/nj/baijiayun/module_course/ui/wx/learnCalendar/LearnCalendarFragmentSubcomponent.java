package com.nj.baijiayun.module_course.ui.wx.learnCalendar;

import dagger.android.AndroidInjector;

/** Subcomponent that injects the learning calendar fragment. */
public interface LearnCalendarFragmentSubcomponent extends AndroidInjector<LearnCalendarFragment> {

    /** Builds the subcomponent, seeded with the instance it injects. */
    abstract class Builder extends AndroidInjector.Builder<LearnCalendarFragment> {
    }
}
