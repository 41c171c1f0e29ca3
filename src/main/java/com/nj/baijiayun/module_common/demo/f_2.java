package com.nj.baijiayun.module_common.demo;

import javax.inject.Provider;

/** Provides the second task id from the intent that started {@link DemoActivity}. */
public final class f_2 implements Provider<String> {

    private final Provider<DemoActivity> activity;

    private f_2(Provider<DemoActivity> activity) {
        this.activity = activity;
    }

    public static f_2 a(Provider<DemoActivity> activity) {
        return new f_2(activity);
    }

    @Override
    public String get() {
        return activity.get().getIntent().getStringExtra("taskId2");
    }
}
