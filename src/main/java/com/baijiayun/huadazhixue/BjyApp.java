/*
 * Application whose injector is a new app component built around this instance. DaggerApplication
 * asks applicationInjector for it while the app starts and injects the app with it.
 */
package com.baijiayun.huadazhixue;

import com.nj.baijiayun.module_public.BaseApp;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;

/** The app's Application, registered in the manifest; the component injects it as it starts. */
public class BjyApp extends BaseApp {

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        return DaggerAppComponent.builder().application(this).build();
    }
}
