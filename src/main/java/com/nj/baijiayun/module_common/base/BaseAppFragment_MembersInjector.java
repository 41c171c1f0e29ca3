/*
 * Static setters that write a BaseAppFragment's injected fields directly. The same package lets
 * them reach the package-private childFragmentInjector. Each call overwrites the field.
 */
package com.nj.baijiayun.module_common.base;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

/** Sets what the component injects into a {@link BaseAppFragment}. */
public final class BaseAppFragment_MembersInjector {

    public static void injectChildFragmentInjector(BaseAppFragment<?> instance, DispatchingAndroidInjector<Fragment> childFragmentInjector) {
        instance.childFragmentInjector = childFragmentInjector;
    }

    public static <P> void injectPresenter(BaseAppFragment<P> instance, P presenter) {
        instance.presenter = presenter;
    }
}
