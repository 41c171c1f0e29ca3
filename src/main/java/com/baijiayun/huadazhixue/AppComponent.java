package com.baijiayun.huadazhixue;

import android.app.Application;

import dagger.android.b_2;

/** The app's root component: injects {@link BjyApp}; built by {@link DaggerAppComponent#builder()}. */
public interface AppComponent extends b_2<BjyApp> {

    @Override
    void inject(BjyApp app);

    /** Takes the application, then builds the component. */
    interface Builder {

        Builder application(Application application);

        AppComponent build();
    }
}
