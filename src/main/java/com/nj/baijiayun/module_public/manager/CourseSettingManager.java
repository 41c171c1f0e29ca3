/*
 * Eager singleton that holds one int course setting, which starts at 1 and changes only through
 * the setter.
 */
package com.nj.baijiayun.module_public.manager;

/** Course settings read from the API. */
public class CourseSettingManager {

    private static final CourseSettingManager INSTANCE = new CourseSettingManager();

    /** What a tap on a recorded lesson does; 1 until the setting is loaded. */
    int recordedResponseEvent = 1;

    public static CourseSettingManager getInstance() {
        return INSTANCE;
    }

    /**
     * Stores the value exactly as given, with no range check.
     */
    public void setRecordedResponseEvent(int recordedResponseEvent) {
        this.recordedResponseEvent = recordedResponseEvent;
    }
}
