/*
 * Assigns a resolved course presenter to a home main fragment's field; the caller must supply both
 * the fragment and the presenter.
 */
package com.nj.baijiayun.module_main.o;

import com.nj.baijiayun.module_public.i.a.CourseContract;

/** Sets what the component injects into the home main page beyond its base. */
public final class HomeMainFragment_MembersInjector {

    public static void injectCoursePresenter(HomeMainFragment instance, CourseContract coursePresenter) {
        instance.coursePresenter = coursePresenter;
    }
}
