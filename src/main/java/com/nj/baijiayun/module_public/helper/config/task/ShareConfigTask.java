/*
 * Keeps the share dialog's item list and configuration in step with ConfigManager's share
 * settings. load applies the current values at once, fetches share availability with retries on
 * the IO scheduler, stores it in ConfigManager on a successful response and applies again; on
 * failure it reapplies the existing values. The dialog settings are set through static methods on
 * CommonShareDialog, so each apply replaces the previous values.
 */
package com.nj.baijiayun.module_public.helper.config.task;

import com.nj.baijiayun.logger.log.Logger;
import com.nj.baijiayun.module_common.base.BaseObserver;
import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_common.widget.dialog.CommonShareDialog;
import com.nj.baijiayun.module_public.bean.PublicShareAvaiableBean;
import com.nj.baijiayun.module_public.helper.RetryFunction;
import com.nj.baijiayun.module_public.helper.config.ConfigManager;

import io.reactivex.schedulers.Schedulers;

public class ShareConfigTask extends ConfigTask {

    @Override
    public void load() {
        // Applied before the request so the dialog has settings while the request is in flight or
        // if it fails.
        applyShareConfig();
        ConfigManager.getInstance().getApiService().getShareAvailableConfig()
                .retryWhen(new RetryFunction())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<BaseResponse<PublicShareAvaiableBean>>() {
                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onFail(Exception e) {
                        applyShareConfig();
                    }

                    @Override
                    public void onNext(BaseResponse<PublicShareAvaiableBean> publicShareAvaiableBean) {
                        // A response whose isSuccess is false stores nothing and does not reapply,
                        // leaving the first apply in effect.
                        if (publicShareAvaiableBean.isSuccess()) {
                            onSuccess(publicShareAvaiableBean);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse<PublicShareAvaiableBean> publicShareAvaiableBean) {
                        ConfigManager.getInstance().setShareAvailable(publicShareAvaiableBean.getData());
                        // Reapplies after storing so the dialog takes whatever ConfigManager
                        // reports once the new data is stored.
                        applyShareConfig();
                    }
                });
    }

    private void applyShareConfig() {
        Logger.d("setShareConfig");
        // Items and config are read from ConfigManager at each call, not cached in this task.
        CommonShareDialog.setShareItems(ConfigManager.getInstance().getShareItems());
        CommonShareDialog.setShareConfig(ConfigManager.getInstance().getShareConfig());
    }
}
