/*
 * Implements the publish-analysis contract with two calls. postFile uploads a file through
 * ApiHelper.posFile and forwards success, failure and progress. publishAnalysis posts the
 * caller-built RequestParams and hands the raw response string to the UI unparsed. Every callback
 * first checks the inherited isDestory flag, so results arriving after the model is torn down,
 * progress ticks included, are dropped.
 */
package com.ixleto.common.mvp.model.api.analysis;

import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.net.bean.FileInfoBean;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import com.ixleto.common.mvp.base.BaseModel;
import com.ixleto.common.mvp.base.IModel;

import javax.inject.Inject;

import org.xutils.http.RequestParams;

public class PublishAnalysisModelImp extends BaseModel implements IPublishAnalysisModel {

    @Inject
    public PublishAnalysisModelImp(PreferencesHelper preferencesHelper, ApiHelper apiHelper) {
        super(preferencesHelper, apiHelper);
    }

    /**
     * 上传文件
     *
     * @param fBean
     * @param callbackToUi
     */
    @Override
    public void postFile(FileInfoBean fBean, final UploadCallbackToUi<FileInfoBean> callbackToUi) {
        // The upload callback receives its own FileInfoBean from ApiHelper, and that object, not
        // fBean, is what onSuccess forwards.
        apiHelper.posFile(fBean, new ApiHelper.OssCallback() {
            @Override
            public void onUploadSuccess(FileInfoBean fileInfoBeen) {
                if (isDestory) {
                    return;
                }
                callbackToUi.onSuccess(fileInfoBeen);
            }

            @Override
            public void onUploadFailed(int code, String message) {
                if (isDestory) {
                    return;
                }
                callbackToUi.onFail(code, message);
            }

            @Override
            public void onUploadPrograss(int prograss) {
                // Progress is guarded too, so a screen left mid-upload gets no further progress
                // updates after the model is destroyed.
                if (isDestory) {
                    return;
                }
                callbackToUi.onUploadPrograss(prograss);
            }
        });
    }

    /**
     * 发布答案
     *
     * @param params
     * @param callbackToUi
     */
    @Override
    public void publishAnalysis(final RequestParams params, final DataCallbackToUi<String> callbackToUi) {
        apiHelper.postData(params, false, new ApiHelper.ApiCallback() {
            @Override
            public void onRequestSuccess(String result) {
                if (isDestory) {
                    return;
                }
                // The body is forwarded as-is; turning it into data is left to the caller.
                callbackToUi.onSuccess(result);
            }

            @Override
            public void onRequestFailed(int code, String message) {
                if (isDestory) {
                    return;
                }
                callbackToUi.onFail(code, message);
            }

            // Token refresh needs no handling here; the UI callback is not notified.
            @Override
            public void onRefreshTokenSuccess() {

            }
        });
    }


}
