/*
 * Fetches the public OAuth settings with retries on the IO scheduler and stores the data in
 * ConfigManager through setPublicOauth. There is no callback notification and no failure handling,
 * so errors and unsuccessful responses leave ConfigManager's previous value in place.
 */
package com.nj.baijiayun.module_public.helper.config.task;

import com.nj.baijiayun.module_common.base.BaseObserver;
import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_public.api.PublicApiHelper;
import com.nj.baijiayun.module_public.bean.PublicOauthBean;
import com.nj.baijiayun.module_public.helper.RetryFunction;
import com.nj.baijiayun.module_public.helper.config.ConfigManager;

import io.reactivex.schedulers.Schedulers;

public class PublicOauthTask extends ConfigTask {


    @Override
    public void load() {
        PublicApiHelper.getService().getPublicOauth()
                .retryWhen(new RetryFunction())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<BaseResponse<PublicOauthBean>>() {
                    @Override
                    public void onFail(Exception e) {

                    }

                    @Override
                    public void onFinish() {

                    }


                    @Override
                    public void onNext(BaseResponse<PublicOauthBean> publicOauth) {
                        // A response whose isSuccess is false is dropped here and never reaches
                        // onFail.
                        if (publicOauth.isSuccess()) {
                            onSuccess(publicOauth);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse<PublicOauthBean> publicOauth) {
                        // getData is passed on as received, including null from a successful
                        // response.
                        ConfigManager.getInstance().setPublicOauth(publicOauth.getData());

                    }
                });
    }
}
