/*
 * Base for configuration loaders: each subclass implements load, and those backed by a setting
 * code call requestConfig, which fetches that setting and hands its data to onLoadData or the
 * error to onLoadError. Both hooks do nothing by default. The optional callback is held untyped
 * and read by subclasses through getCallback.
 */
package com.nj.baijiayun.module_public.helper.config.task;

import android.annotation.SuppressLint;

import com.nj.baijiayun.module_common.util.RxHelper;
import com.nj.baijiayun.module_public.api.PublicApiHelper;
import com.nj.baijiayun.module_public.helper.config.ConfigCallback;

public abstract class ConfigTask {

    private ConfigCallback callback;

    public ConfigCallback getCallback() {
        return callback;
    }

    public abstract void load();

    @SuppressLint("CheckResult")
    public void requestConfig(String code) {
        PublicApiHelper.getService()
                .getSetting(code)
                .compose(RxHelper.applySchedulers())
                .subscribe(response -> onLoadData(response.getData()), throwable -> onLoadError(throwable));
    }

    protected void onLoadData(Object o) {

    }

    protected void onLoadError(Throwable throwable) {

    }

    public <T> void setCallback(ConfigCallback<T> callback) {
        this.callback = callback;
    }
}
