/*
 * Fetches the site's web configuration from the public API on each call and saves it through a
 * lazily created cache, then loads the mobile logo with Glide into a target that is given this
 * loader. The request runs on the IO scheduler with RetryFunction deciding retries, results are
 * handled on the main thread, and errors that reach the subscriber are passed to Logger.e. One
 * shared loader is reached through getInstance.
 */
package com.nj.baijiayun.module_public.helper.config;

import android.annotation.SuppressLint;

import com.bumptech.glide.Glide;
import com.nj.baijiayun.lib_http.manager.NetManager;
import com.nj.baijiayun.logger.log.Logger;
import com.nj.baijiayun.module_common.util.GsonHelper;
import com.nj.baijiayun.module_public.BaseApp;
import com.nj.baijiayun.module_public.api.PublicApiService;
import com.nj.baijiayun.module_public.bean.SystemWebConfigBean;
import com.nj.baijiayun.module_public.helper.RetryFunction;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class SystemConfigLoader extends ConfigManagerBase {

    private static SystemConfigLoader instance = null;

    /**
     * The second null check inside the class lock stops two threads that both saw null from each
     * creating a loader.
     */
    public static SystemConfigLoader getInstance() {
        if (instance == null) {
            synchronized (SystemConfigLoader.class) {
                if (instance == null)
                    instance = new SystemConfigLoader();
            }
        }
        return instance;
    }

    private SystemWebConfigCache configCallback;

    @SuppressLint("CheckResult")
    public void loadSystemConfig() {
        NetManager.getInstance().getClient().create(PublicApiService.class)
                .getSystemWebConfig()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryFunction())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(systemWebConfigResponse -> {
                    // The data is serialized and parsed again as SystemWebConfigBean, so the cache
                    // receives both the typed bean and the exact JSON text it came from.
                    String data = GsonHelper.getGson().toJson(systemWebConfigResponse.getData());
                    //通过 JSON 转换为 SystemWebConfigBean
                    SystemWebConfigBean bean = GsonHelper.getGson().fromJson(data, SystemWebConfigBean.class);
                    getConfigCallback().save(bean, data);
                    // save has already run by this point, so it also receives the bean when Gson
                    // returns null for JSON null data; only the logo load is skipped in that case.
                    if (bean != null) {
                        Glide.with(BaseApp.getInstance())
                                .load(bean.getMobileLogo())
                                .into(new MobileLogoTarget(SystemConfigLoader.this));
                    }
                }, Logger::e);
    }


    public ConfigCache<SystemWebConfigBean> getConfigCallback() {
        // Created on first use and reused afterwards, so save here and later reads through this
        // getter share one cache.
        if (configCallback == null)
            configCallback = new SystemWebConfigCache();
        return configCallback;
    }

}
