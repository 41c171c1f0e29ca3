/*
 * Base for per-key config caches: save stores the bean in memory and writes its JSON under the
 * subclass's key.
 */
package com.nj.baijiayun.module_public.helper.config;

import android.content.Context;

import com.nj.baijiayun.module_public.BaseApp;

/** Keeps a loaded config: the bean in memory and its JSON in the "config_cache" prefs. */
public abstract class ConfigCache<T> {

    private final String key;
    /**
     * Package-private and set only by save.
     */
    T bean;

    protected ConfigCache(String key) {
        this.key = key;
    }

    public void save(T bean, String json) {
        this.bean = bean;
        // apply writes asynchronously, so the in-memory bean is already updated before the
        // preference write completes.
        BaseApp.getInstance().getSharedPreferences("config_cache", Context.MODE_PRIVATE)
                .edit().putString(key, json).apply();
    }
}
