package com.nj.baijiayun.module_public.bean.response;

import com.google.gson.JsonObject;
import com.nj.baijiayun.module_common.base.BaseResponse;

/** The app config answer; its data is kept as the JSON object it came as. */
public class AppConfigResponse extends BaseResponse<JsonObject> {
}
