/*
 * Holds one Drawable field that MobileLogoTarget writes.
 */
package com.nj.baijiayun.module_public.helper.config;

import android.graphics.drawable.Drawable;

/** Base of the config loaders: holds the mobile logo once it is fetched. */
public class ConfigManagerBase {

    /**
     * Package-private so MobileLogoTarget can set it; null until the image loads.
     */
    Drawable mobileLogo;
}
