/*
 * Reads and writes the eye-protection flag as a boolean under key protect_eyes in the
 * simple_config preferences store.
 */
package com.nj.baijiayun.module_public.helper.config;

import com.nj.baijiayun.basic.utils.SpUtil;
import com.nj.baijiayun.module_public.BaseApp;

public class EyeProtectSettings {

    public static boolean isProtectEyes() {
        // Returns false when no value has been stored yet.
        return SpUtil.getBoolean(BaseApp.getInstance(), "simple_config", "protect_eyes", false);
    }

    public static void setProtectEyes(boolean flag) {
        SpUtil.putBoolean(BaseApp.getInstance(), "simple_config", "protect_eyes", flag);
    }
}
