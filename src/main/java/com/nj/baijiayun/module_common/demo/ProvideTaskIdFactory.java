/*
 * Reads the "taskId" extra from the current intent of the activity its provider returns.
 */
package com.nj.baijiayun.module_common.demo;

import javax.inject.Provider;

/** Provides the task id from the intent that started {@link DemoActivity}. */
public final class ProvideTaskIdFactory implements Provider<String> {

    private final Provider<DemoActivity> activity;

    private ProvideTaskIdFactory(Provider<DemoActivity> activity) {
        this.activity = activity;
    }

    public static ProvideTaskIdFactory create(Provider<DemoActivity> activity) {
        return new ProvideTaskIdFactory(activity);
    }

    @Override
    public String get() {
        // getStringExtra returns null when the extra is missing, and that null reaches the
        // presenter.
        return activity.get().getIntent().getStringExtra("taskId");
    }
}
