package com.nj.baijiayun.module_course.ui.wx.mylearnlist;

import dagger.android.AndroidInjector;

/** Subcomponent that injects the my course list fragment. */
public interface n extends AndroidInjector<k_2> {

    /** Builds the subcomponent, seeded with the instance it injects. */
    abstract class a extends AndroidInjector.Builder<k_2> {
    }
}
