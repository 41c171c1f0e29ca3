/*
 * Singleton that sets up config loading and stores the results. loadOnLaunch subscribes to
 * EventBus, and each true LaunchEvent runs six config tasks in a fixed order and then the system
 * config loader. The setters keep values in package-private fields, which read as null until they
 * are set. The share getters also return null until a share bean has been set.
 */
package com.nj.baijiayun.module_public.helper.config;

import com.google.gson.JsonObject;
import com.nj.baijiayun.basic.bus.EventBus;
import com.nj.baijiayun.module_public.api.PublicApiHelper;
import com.nj.baijiayun.module_public.api.PublicApiService;
import com.nj.baijiayun.module_public.bean.PublicOauthBean;
import com.nj.baijiayun.module_public.bean.PublicOtherSettingBean;
import com.nj.baijiayun.module_public.bean.PublicShareAvaiableBean;
import com.nj.baijiayun.module_public.event.LaunchEvent;
import com.nj.baijiayun.module_public.helper.config.task.AppConfigTask;
import com.nj.baijiayun.module_public.helper.config.task.ConfigTask;
import com.nj.baijiayun.module_public.helper.config.task.CourseSettingTask;
import com.nj.baijiayun.module_public.helper.config.task.OtherSettingTask;
import com.nj.baijiayun.module_public.helper.config.task.PersonServiceTask;
import com.nj.baijiayun.module_public.helper.config.task.PublicOauthTask;
import com.nj.baijiayun.module_public.helper.config.task.ShareConfigTask;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

/** Holds the settings the config tasks load from the app's HTTP API. */
public class ConfigManager {

    /**
     * Eager singleton, created when the class loads.
     */
    private static final ConfigManager INSTANCE = new ConfigManager();

    JsonObject appConfig;
    PublicOtherSettingBean otherSetting;
    PublicOauthBean publicOauth;
    PublicShareAvaiableBean shareAvailable;
    String commonSettingJson;
    String customerServiceLink;
    /**
     * Kept so that a repeat call to loadOnLaunch can dispose the earlier subscription.
     */
    private Disposable launchSubscription;

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    /**
     * Once a launch event comes (the user has agreed to the privacy policy), loads every config; a
     * later call replaces the earlier subscription.
     */
    public void loadOnLaunch() {
        // Disposing the old subscription stops a repeat call from leaving two listeners, which
        // would load every config twice per event.
        if (launchSubscription != null) {
            launchSubscription.dispose();
        }
        // The filter drops events whose flag is false; every true event that arrives reloads all
        // configs, not only the first one.
        launchSubscription = EventBus.getInstance().toObservable(LaunchEvent.class).filter(LaunchEvent::isLaunch).subscribe(event -> {
            // New task objects are made for each event, and load is called on each in array order.
            for (ConfigTask task : new ConfigTask[]{new AppConfigTask(), new OtherSettingTask(), new PublicOauthTask(),
                    new ShareConfigTask(), new CourseSettingTask(), new PersonServiceTask()}) {
                task.load();
            }
            // Runs only after all six load calls have returned.
            SystemConfigLoader.getInstance().loadSystemConfig();
        });
    }

    /**
     * Holds no service itself and delegates to PublicApiHelper on every call.
     */
    public PublicApiService getApiService() {
        return PublicApiHelper.getService();
    }

    public void setAppConfig(JsonObject appConfig) {
        this.appConfig = appConfig;
    }

    public void setOtherSetting(PublicOtherSettingBean otherSetting) {
        this.otherSetting = otherSetting;
    }

    public void setPublicOauth(PublicOauthBean publicOauth) {
        this.publicOauth = publicOauth;
    }

    public void setShareAvailable(PublicShareAvaiableBean shareAvailable) {
        this.shareAvailable = shareAvailable;
    }

    public List<String> getShareItems() {
        // Null-safe on the bean: returns null before setShareAvailable is called, and also when
        // the JSON had no share_items key.
        return shareAvailable == null ? null : shareAvailable.getShareItems();
    }

    public Map<String, String> getShareConfig() {
        return shareAvailable == null ? null : shareAvailable.getShareConfig();
    }

    public void setCommonSettingJson(String commonSettingJson) {
        this.commonSettingJson = commonSettingJson;
    }

    public void setCustomerServiceLink(String customerServiceLink) {
        this.customerServiceLink = customerServiceLink;
    }
}
