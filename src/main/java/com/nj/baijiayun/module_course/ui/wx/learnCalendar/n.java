package com.nj.baijiayun.module_course.ui.wx.learnCalendar;

import dagger.android.AndroidInjector;

/** Subcomponent that injects the learning calendar fragment. */
public interface n extends AndroidInjector<m> {

    /** Builds the subcomponent, seeded with the instance it injects. */
    abstract class a extends AndroidInjector.Builder<m> {
    }
}
