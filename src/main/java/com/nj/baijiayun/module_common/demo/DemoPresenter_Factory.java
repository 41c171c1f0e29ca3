/*
 * Keeps providers rather than values, so each get reads both providers anew and builds a new
 * DemoPresenter.
 */
package com.nj.baijiayun.module_common.demo;

import javax.inject.Provider;

/** Builds {@link DemoPresenter} from its providers. */
public final class DemoPresenter_Factory implements Provider<DemoPresenter> {

    private final Provider<String> taskId;
    private final Provider<String> taskId2;

    private DemoPresenter_Factory(Provider<String> taskId, Provider<String> taskId2) {
        this.taskId = taskId;
        this.taskId2 = taskId2;
    }

    public static DemoPresenter_Factory create(Provider<String> taskId, Provider<String> taskId2) {
        return new DemoPresenter_Factory(taskId, taskId2);
    }

    @Override
    public DemoPresenter get() {
        // taskId is read before taskId2. Both are String providers, so passing them to create in
        // swapped order still compiles but swaps the ids.
        return new DemoPresenter(taskId.get(), taskId2.get());
    }
}
