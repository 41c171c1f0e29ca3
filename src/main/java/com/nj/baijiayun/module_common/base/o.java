package com.nj.baijiayun.module_common.base;

import javax.inject.Provider;

/** Builds {@link n} from its providers. */
public final class o implements Provider<n> {

    private o() {
    }

    public static o a() {
        return new o();
    }

    @Override
    public n get() {
        return new n();
    }
}
