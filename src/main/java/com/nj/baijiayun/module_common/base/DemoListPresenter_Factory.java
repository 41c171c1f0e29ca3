/*
 * get builds a new DemoListPresenter on every call, so no two injections share one. The
 * constructor is private, so create() is the only way to make the factory.
 */
package com.nj.baijiayun.module_common.base;

import javax.inject.Provider;

/** Builds {@link DemoListPresenter} from its providers. */
public final class DemoListPresenter_Factory implements Provider<DemoListPresenter> {

    private DemoListPresenter_Factory() {
    }

    public static DemoListPresenter_Factory create() {
        return new DemoListPresenter_Factory();
    }

    @Override
    public DemoListPresenter get() {
        return new DemoListPresenter();
    }
}
