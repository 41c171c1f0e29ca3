/*
 * Logs each recorded event name at debug level.
 */
package com.nj.baijiayun.module_public.helper;

import com.nj.baijiayun.logger.log.Logger;

/** Records app events; the analytics SDK is not part of this build, so events go to the log. */
public class AnalyticsHelper {

    public static void record(String event) {
        // A null event is logged as "record null".
        Logger.d("record " + event);
    }
}
