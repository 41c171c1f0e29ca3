/*
 * One Gson, made once and shared by every caller.
 */
package com.nj.baijiayun.module_common.util;

import com.google.gson.Gson;

/** The app's shared Gson. */
public class GsonHelper {

    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }
}
