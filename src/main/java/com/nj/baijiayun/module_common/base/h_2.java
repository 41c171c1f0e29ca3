package com.nj.baijiayun.module_common.base;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

/** Sets what the component injects into a {@link BaseAppFragment}. */
public final class h_2 {

    public static void a(BaseAppFragment<?> instance, DispatchingAndroidInjector<Fragment> childFragmentInjector) {
        instance.childFragmentInjector = childFragmentInjector;
    }

    public static <P> void b(BaseAppFragment<P> instance, P presenter) {
        instance.presenter = presenter;
    }
}
