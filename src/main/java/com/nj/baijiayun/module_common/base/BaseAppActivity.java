/*
 * Holds the presenter of type P that the activity's subcomponent sets. It hands its
 * DispatchingAndroidInjector to fragments that look for a host injector.
 */
package com.nj.baijiayun.module_common.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import javax.inject.Inject;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

/**
 * Base of the injected activities: the app's activity injector fills it as it is created, before
 * anything else; it then injects the fragments it hosts.
 */
public abstract class BaseAppActivity<P> extends AppCompatActivity implements HasSupportFragmentInjector {

    @Inject
    protected P presenter;

    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection comes before super.onCreate because fragments restored from saved state attach
        // inside that call and ask this activity for fragmentInjector, which must already be set.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }
}
