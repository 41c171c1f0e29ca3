/*
 * Fetches the common_setting entry, keeps its full JSON text in ConfigManager and extracts
 * customer_service_link as a separate setting.
 */
package com.nj.baijiayun.module_public.helper.config.task;

import com.google.gson.annotations.SerializedName;
import com.nj.baijiayun.logger.log.Logger;
import com.nj.baijiayun.module_common.util.GsonHelper;
import com.nj.baijiayun.module_public.helper.config.ConfigManager;

public class PersonServiceTask extends ConfigTask {

    @Override
    protected void onLoadData(Object o) {

        try {
            Logger.d("PersonServiceTask jsonObject" + o);
            // The JSON is stored before the link is read: if parsing returns null, the common
            // settings are still saved and the null dereference lands in the catch, which sets the
            // link to an empty string.
            String json = GsonHelper.getGson().toJson(o);
            PersonServiceData jsonObject = GsonHelper.getGson().fromJson(json, PersonServiceData.class);
            ConfigManager.getInstance().setCommonSettingJson(json);
            ConfigManager.getInstance().setCustomerServiceLink(jsonObject.customerServiceLink);
        }catch (Exception e){
            Logger.d("PersonServiceTask"+e.getMessage());
            ConfigManager.getInstance().setCustomerServiceLink("");
        }
    }

    @Override
    public void load() {
        requestConfig("common_setting");
    }

    private static class PersonServiceData{

        /**
         * When the key is absent this stays null and is stored as null, unlike the empty string
         * set on errors.
         */
        @SerializedName("customer_service_link")
        String customerServiceLink;
    }
}
