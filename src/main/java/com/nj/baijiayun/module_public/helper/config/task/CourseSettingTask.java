/*
 * Fetches the course_setting entry and passes its recorded_response_event value to
 * CourseSettingManager.
 */
package com.nj.baijiayun.module_public.helper.config.task;

import com.google.gson.annotations.SerializedName;
import com.nj.baijiayun.logger.log.Logger;
import com.nj.baijiayun.module_common.util.GsonHelper;
import com.nj.baijiayun.module_public.manager.CourseSettingManager;

public class CourseSettingTask extends ConfigTask {

    @Override
    protected void onLoadData(Object o) {

        try {
            // The untyped data is round-tripped through JSON to map it onto CourseSettingData; any
            // failure, including a null parse result for JSON null data, is only logged and leaves
            // the manager unchanged.
            String json = GsonHelper.getGson().toJson(o);
            CourseSettingData jsonObject = GsonHelper.getGson().fromJson(json, CourseSettingData.class);
            CourseSettingManager.getInstance().setRecordedResponseEvent(jsonObject.recordedResponseEvent);
            Logger.d("CourseSettingTask jsonObject" + jsonObject.recordedResponseEvent);
        }catch (Exception e){
            Logger.d("CourseSettingTask"+e.getMessage());
        }
    }

    @Override
    public void load() {
        requestConfig("course_setting");
    }

    /**
     * Gson runs this class's no-arg constructor, so a response without the key keeps the
     * initializer's 1.
     */
    private static class CourseSettingData{

        //录播点击回应，默认1
        @SerializedName("recorded_response_event")
        int recordedResponseEvent = 1;

    }
}
