/*
 * Fetches the public other-settings data with retries on the IO scheduler and stores it in
 * ConfigManager when the response reports success. Failures are dropped: onFail and onFinish are
 * empty, there is no callback notification, and a response whose isSuccess is false is neither
 * stored nor reported, so ConfigManager keeps whatever it held before.
 */
package com.nj.baijiayun.module_public.helper.config.task;

import com.nj.baijiayun.module_common.base.BaseObserver;
import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_public.api.PublicApiHelper;
import com.nj.baijiayun.module_public.bean.PublicOtherSettingBean;
import com.nj.baijiayun.module_public.helper.RetryFunction;
import com.nj.baijiayun.module_public.helper.config.ConfigManager;

import io.reactivex.schedulers.Schedulers;

public class OtherSettingTask extends ConfigTask {

    @Override
    public void load() {
        PublicApiHelper.getService().getOtherSetting()
                .retryWhen(new RetryFunction())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<BaseResponse<PublicOtherSettingBean>>() {
                    @Override
                    public void onFail(Exception e) {

                    }

                    @Override
                    public void onFinish() {

                    }


                    @Override
                    public void onNext(BaseResponse<PublicOtherSettingBean> publicOther) {
                        // onSuccess is called directly from here, so this check alone decides
                        // whether the data is stored.
                        if (publicOther.isSuccess()) {
                            onSuccess(publicOther);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse<PublicOtherSettingBean> publicOther) {
                        // getData is passed on as received, including when a successful response
                        // carries null data.
                        ConfigManager.getInstance().setOtherSetting(publicOther.getData());

                    }
                });
    }
}
