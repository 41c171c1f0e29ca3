/*
 * Static, app-wide settings: the last call to each setter wins. The list and map are kept as
 * passed, so later changes to them show through.
 */
package com.nj.baijiayun.module_common.widget.dialog;

import java.util.List;
import java.util.Map;

/**
 * The app's share dialog settings: the platforms it offers and the share config it hands to the
 * share SDKs (which are not part of this build).
 */
public class CommonShareDialog {

    static List<String> shareItems;
    static Map<String, String> shareConfig;

    public static void setShareItems(List<String> items) {
        shareItems = items;
    }

    public static void setShareConfig(Map<String, String> config) {
        shareConfig = config;
    }
}
