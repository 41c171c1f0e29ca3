package com.nj.baijiayun.module_common.demo;

import javax.inject.Provider;

/** Builds {@link h_2} from its providers. */
public final class i_2 implements Provider<h_2> {

    private final Provider<String> taskId;
    private final Provider<String> taskId2;

    private i_2(Provider<String> taskId, Provider<String> taskId2) {
        this.taskId = taskId;
        this.taskId2 = taskId2;
    }

    public static i_2 a(Provider<String> taskId, Provider<String> taskId2) {
        return new i_2(taskId, taskId2);
    }

    @Override
    public h_2 get() {
        return new h_2(taskId.get(), taskId2.get());
    }
}
