/*
 * Retrofit interface of GET endpoints, each returning an RxJava Observable that makes the request
 * only when subscribed.
 */
package com.nj.baijiayun.module_public.api;

import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_public.bean.PublicOauthBean;
import com.nj.baijiayun.module_public.bean.PublicOtherSettingBean;
import com.nj.baijiayun.module_public.bean.PublicShareAvaiableBean;
import com.nj.baijiayun.module_public.bean.response.AppConfigResponse;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;

/** The app's public settings endpoints. */
public interface PublicApiService {

    /**
     * The code fills the path segment, so getSetting("x") requests api/app/setting/x; the response
     * data stays an untyped Object.
     */
    @GET("api/app/setting/{code}")
    Observable<BaseResponse<Object>> getSetting(@Path("code") String code);

    /**
     * Returns AppConfigResponse, whose data is kept as a raw JsonObject rather than a bean.
     */
    @GET("api/app/config")
    Observable<AppConfigResponse> getAppConfig();

    @GET("api/app/other_setting")
    Observable<BaseResponse<PublicOtherSettingBean>> getOtherSetting();

    @GET("api/app/oauth")
    Observable<BaseResponse<PublicOauthBean>> getPublicOauth();

    @GET("api/app/share_available")
    Observable<BaseResponse<PublicShareAvaiableBean>> getShareAvailableConfig();

    /**
     * Typed only as Object, so the caller must convert the data into whatever shape it needs.
     */
    @GET("api/app/system_web_config")
    Observable<BaseResponse<Object>> getSystemWebConfig();
}
