/*
 * Config cache bound to the preference key "system_web_config", with SystemWebConfigBean as its
 * in-memory type.
 */
package com.nj.baijiayun.module_public.helper.config;

import com.nj.baijiayun.module_public.bean.SystemWebConfigBean;

/** Cache of the system web config, under "system_web_config". */
public class SystemWebConfigCache extends ConfigCache<SystemWebConfigBean> {

    public SystemWebConfigCache() {
        super("system_web_config");
    }
}
