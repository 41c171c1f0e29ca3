package com.nj.baijiayun.module_public;

import android.app.Application;

import com.nj.baijiayun.module_public.helper.config.ConfigManager;

/** The app's Application base; the running instance serves as the app-wide Context. */
public class BaseApp extends Application {

    private static BaseApp instance;

    public static BaseApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ConfigManager.getInstance().loadOnLaunch();
    }
}
