/*
 * Boolean settings kept in a private SharedPreferences file chosen by name. apply() updates the
 * in-memory values at once and writes to disk later, so a getBoolean right after putBoolean
 * already sees the new value.
 */
package com.nj.baijiayun.basic.utils;

import android.content.Context;

/** Reads and writes values in a named SharedPreferences file. */
public class SpUtil {

    public static boolean getBoolean(Context context, String file, String key, boolean defValue) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String file, String key, boolean value) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
