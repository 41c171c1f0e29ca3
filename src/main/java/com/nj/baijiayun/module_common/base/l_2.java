package com.nj.baijiayun.module_common.base;

/** Makes a {@link k_2}. */
public final class l_2 {

    public static k_2 a() {
        return new k_2();
    }
}
