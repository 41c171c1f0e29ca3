/*
 * Assigns the select-course presenter straight to the fragment's package-private field, so this
 * class must stay in the fragment's package.
 */
package com.nj.baijiayun.module_main.o;

import com.nj.baijiayun.module_main.q.a.SelectCourseContract;

/** Sets what the component injects into the select-course fragment beyond its base. */
public final class SelectCourseFragment_MembersInjector {

    public static void injectSelectCoursePresenter(SelectCourseFragment instance, SelectCourseContract selectCoursePresenter) {
        instance.selectCoursePresenter = selectCoursePresenter;
    }
}
