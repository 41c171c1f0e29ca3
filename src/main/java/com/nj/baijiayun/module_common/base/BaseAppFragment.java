/*
 * Holds the presenter of type P set by the fragment's subcomponent. It gives its own
 * DispatchingAndroidInjector to child fragments, which find it before their activity.
 */
package com.nj.baijiayun.module_common.base;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.AndroidSupportInjection;
import dagger.android.support.HasSupportFragmentInjector;

/**
 * Base of the injected fragments: its host's fragment injector fills it when it is attached; it
 * then injects the fragments nested in it.
 */
public abstract class BaseAppFragment<P> extends Fragment implements HasSupportFragmentInjector {

    @Inject
    protected P presenter;

    @Inject
    DispatchingAndroidInjector<Fragment> childFragmentInjector;

    @Override
    public void onAttach(@NonNull Context context) {
        // Injects before super.onAttach. AndroidSupportInjection looks for an injector on a parent
        // fragment, then the activity, then the application, so that host must already be
        // injected.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return childFragmentInjector;
    }
}
