package com.nj.baijiayun.module_common.base;

import androidx.fragment.app.Fragment;

import dagger.android.d_2;

/** Sets what the component injects into a {@link BaseAppActivity}. */
public final class f_2 {

    public static <P> void a(BaseAppActivity<P> instance, P presenter) {
        instance.presenter = presenter;
    }

    public static void b(BaseAppActivity<?> instance, d_2<Fragment> fragmentInjector) {
        instance.fragmentInjector = fragmentInjector;
    }
}
