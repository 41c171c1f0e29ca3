/*
 * Gson bean that reads only mobile_logo from the system web config.
 */
package com.nj.baijiayun.module_public.bean;

import com.google.gson.annotations.SerializedName;

/** The system web config; the app reads the address of its mobile logo. */
public class SystemWebConfigBean {

    /**
     * Null if the JSON has no mobile_logo key.
     */
    @SerializedName("mobile_logo")
    private String mobileLogo;

    public String getMobileLogo() {
        return mobileLogo;
    }
}
