/*
 * Returns a new FragmentHostPresenter on every call; nothing is shared.
 */
package com.nj.baijiayun.module_common.base;

/** Makes a {@link FragmentHostPresenter}. */
public final class FragmentHostPresenter_Factory {

    public static FragmentHostPresenter newInstance() {
        return new FragmentHostPresenter();
    }
}
