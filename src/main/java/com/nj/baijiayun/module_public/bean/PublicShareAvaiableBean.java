/*
 * Gson bean filled from the share_items and share_config JSON keys and read through two getters.
 */
package com.nj.baijiayun.module_public.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/** Which share platforms are offered, and the share config handed to them. */
public class PublicShareAvaiableBean {

    /**
     * Null when the key is missing from the JSON, because Gson leaves absent fields unset.
     */
    @SerializedName("share_items")
    private List<String> shareItems;

    @SerializedName("share_config")
    private Map<String, String> shareConfig;

    public List<String> getShareItems() {
        return shareItems;
    }

    /**
     * Keys and values are both strings, and the method returns the map Gson built, not a copy.
     */
    public Map<String, String> getShareConfig() {
        return shareConfig;
    }
}
