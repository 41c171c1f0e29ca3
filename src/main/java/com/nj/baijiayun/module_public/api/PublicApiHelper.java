/*
 * Asks the NetManager client to create a PublicApiService each time getService is called.
 */
package com.nj.baijiayun.module_public.api;

import com.nj.baijiayun.lib_http.manager.NetManager;

public class PublicApiHelper {

    public static PublicApiService getService() {
        return NetManager.getInstance().getClient().create(PublicApiService.class);
    }
}
