/*
 * Uploads a file through ApiHelper.posFile and passes its success, failure and progress events on
 * to the caller's callback unchanged, returning at once. Its upload logic matches
 * ClipAvatarModelImp.postFile event for event.
 */
package com.ixleto.common.mvp.model.api.setting.imp;

import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.net.bean.FileInfoBean;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import com.ixleto.common.mvp.base.BaseModel;
import com.ixleto.common.mvp.base.IModel;
import com.ixleto.common.mvp.model.api.setting.contact.ISettingModel;

import javax.inject.Inject;

public class SettingModelImpl extends BaseModel implements ISettingModel {
    /**
     * The constructor is package-private, so only code in this package, such as
     * SettingModelImpl_Factory, can call it; the helpers go to BaseModel, which supplies
     * apiHelper.
     */
    @Inject
    SettingModelImpl(PreferencesHelper preferencesHelper, ApiHelper  apiHelper) {
        super(preferencesHelper,apiHelper);
    }

    @Override
    public void postFile(FileInfoBean fileInfoBean, final UploadCallbackToUi<FileInfoBean> callbackToUi) {
        // Progress values are forwarded as ApiHelper reports them, with no scaling or throttling.
        apiHelper.posFile(fileInfoBean,new ApiHelper.OssCallback() {
            @Override
            public void onUploadSuccess(FileInfoBean data) {
                callbackToUi.onSuccess(data);
            }

            @Override
            public void onUploadFailed(int code, String error) {
                callbackToUi.onFail(code,error);
            }

            @Override
            public void onUploadPrograss(int prograss) {
                callbackToUi.onUploadPrograss(prograss);
            }
        });
    }
}
