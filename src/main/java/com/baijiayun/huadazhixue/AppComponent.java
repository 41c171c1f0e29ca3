/*
 * Root dependency graph of the app, seeded with the Application. BjyApp calls application(this)
 * and then build() to get the component that injects it.
 */
package com.baijiayun.huadazhixue;

import android.app.Application;

import dagger.android.AndroidInjector;

/** The app's root component: injects {@link BjyApp}; built by {@link DaggerAppComponent#builder()}. */
public interface AppComponent extends AndroidInjector<BjyApp> {

    @Override
    void inject(BjyApp app);

    /** Takes the application, then builds the component. */
    interface Builder {

        Builder application(Application application);

        AppComponent build();
    }
}
