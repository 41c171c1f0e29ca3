/*
 * Loads the app configuration from the public API on the IO scheduler, notifying the registered
 * callback, if any, before the request and on success or failure. A successful response goes to
 * the callback first and is then stored in ConfigManager. A response whose isSuccess is false is
 * turned into an exception and sent through onFail, the same path as request errors.
 */
package com.nj.baijiayun.module_public.helper.config.task;

import android.util.Log;

import com.nj.baijiayun.module_common.base.BaseObserver;
import com.nj.baijiayun.module_public.api.PublicApiHelper;
import com.nj.baijiayun.module_public.bean.response.AppConfigResponse;
import com.nj.baijiayun.module_public.helper.config.ConfigManager;

import io.reactivex.schedulers.Schedulers;

public class AppConfigTask extends ConfigTask {
    @Override
    public void load() {
        // preLoad runs synchronously on the caller's thread before the request is subscribed.
        if (getCallback() != null)
            getCallback().preLoad();
        PublicApiHelper.getService().getAppConfig()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<AppConfigResponse>() {
                    @Override
                    public void onFail(Exception e) {
                        // No observeOn is applied, so this and the success path do not switch to
                        // the main thread; callback code must not assume it.
                        Log.d("TAG", "getAppConfigFail" + e.getMessage());
                        if (getCallback() != null)
                            getCallback().loadFail(e);
                    }

                    @Override
                    public void onNext(AppConfigResponse responseBody) {
                        // An unsuccessful response is reported as a failure.
                        if (responseBody.isSuccess()) {
                            onSuccess(responseBody);
                        } else {
                            onFail(new Exception("unsuccessful response"));
                        }
                    }

                    @Override
                    public void onSuccess(AppConfigResponse response) {
                        if (getCallback() != null)
                            getCallback().loadSuccess(response.getData());
                        // The store comes after the callback, so a loadSuccess that reads
                        // ConfigManager still sees the previous app config.
                        ConfigManager.getInstance().setAppConfig(response.getData());
                    }
                });
    }
}
