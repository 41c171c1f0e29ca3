package com.nj.baijiayun.module_common.demo;

import javax.inject.Provider;

/** Provides the task id from the intent that started {@link DemoActivity}. */
public final class g_2 implements Provider<String> {

    private final Provider<DemoActivity> activity;

    private g_2(Provider<DemoActivity> activity) {
        this.activity = activity;
    }

    public static g_2 a(Provider<DemoActivity> activity) {
        return new g_2(activity);
    }

    @Override
    public String get() {
        return activity.get().getIntent().getStringExtra("taskId");
    }
}
