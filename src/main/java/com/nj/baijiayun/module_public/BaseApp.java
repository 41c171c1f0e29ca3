/*
 * Application base that publishes itself as a static instance and then sets up config loading,
 * which waits for a launch event before fetching anything.
 */
package com.nj.baijiayun.module_public;

import com.nj.baijiayun.module_public.helper.config.ConfigManager;

import dagger.android.DaggerApplication;

/**
 * The app's Application base; the running instance serves as the app-wide Context. It is
 * injected by the component its subclass gives, before its onCreate returns.
 */
public abstract class BaseApp extends DaggerApplication {

    /**
     * Null until onCreate runs.
     */
    private static BaseApp instance;

    public static BaseApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before config loading is set up, so helpers that call getInstance, such as
        // AccountManager and ConfigCache, find a context.
        instance = this;
        ConfigManager.getInstance().loadOnLaunch();
    }
}
