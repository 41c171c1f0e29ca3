/*
 * Reads the "taskId2" extra from the current intent of the activity its provider returns.
 */
package com.nj.baijiayun.module_common.demo;

import javax.inject.Provider;

/** Provides the second task id from the intent that started {@link DemoActivity}. */
public final class ProvideTaskId2Factory implements Provider<String> {

    private final Provider<DemoActivity> activity;

    private ProvideTaskId2Factory(Provider<DemoActivity> activity) {
        this.activity = activity;
    }

    public static ProvideTaskId2Factory create(Provider<DemoActivity> activity) {
        return new ProvideTaskId2Factory(activity);
    }

    @Override
    public String get() {
        // getStringExtra returns null when the intent has no such extra, so the presenter can get
        // null.
        return activity.get().getIntent().getStringExtra("taskId2");
    }
}
