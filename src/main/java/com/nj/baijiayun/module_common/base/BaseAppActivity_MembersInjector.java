/*
 * Static setters that write a BaseAppActivity's injected fields directly. Being in the same
 * package lets them reach the package-private fragmentInjector. Each call overwrites what the
 * field held.
 */
package com.nj.baijiayun.module_common.base;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

/** Sets what the component injects into a {@link BaseAppActivity}. */
public final class BaseAppActivity_MembersInjector {

    public static <P> void injectPresenter(BaseAppActivity<P> instance, P presenter) {
        instance.presenter = presenter;
    }

    public static void injectFragmentInjector(BaseAppActivity<?> instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
        instance.fragmentInjector = fragmentInjector;
    }
}
