package com.nj.baijiayun.module_course.ui.wx.mylearnlist;

import dagger.android.AndroidInjector;

/** Subcomponent that injects the my course list fragment. */
public interface MyCourseFragmentSubcomponent extends AndroidInjector<MyCourseFragment> {

    /** Builds the subcomponent, seeded with the instance it injects. */
    abstract class Builder extends AndroidInjector.Builder<MyCourseFragment> {
    }
}
