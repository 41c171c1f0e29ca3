/*
 * Singleton that stores the privacy-consent flag in the "account" preferences through SpUtil.
 */
package com.nj.baijiayun.module_public.helper.config;

import com.nj.baijiayun.basic.utils.SpUtil;
import com.nj.baijiayun.module_public.BaseApp;

/** The user's account state on this device; holds whether the privacy policy was agreed to. */
public class AccountManager {

    private static final AccountManager INSTANCE = new AccountManager();

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    public boolean shouldShowPrivacyDialog() {
        // The flag defaults to false when nothing is stored, so a fresh install shows the dialog.
        return !SpUtil.getBoolean(BaseApp.getInstance(), "account", "privacy_agreed", false);
    }

    public void agreePrivacy() {
        // Needs BaseApp.onCreate to have run first, because the context comes from getInstance.
        SpUtil.putBoolean(BaseApp.getInstance(), "account", "privacy_agreed", true);
    }
}
