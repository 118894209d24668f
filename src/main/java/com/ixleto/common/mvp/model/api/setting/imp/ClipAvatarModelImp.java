/*
 * Implements avatar upload and avatar binding on top of ApiHelper. postFile hands the file to
 * ApiHelper.posFile and passes each upload event on to the caller's callback unchanged. bindAvatar
 * posts the avatar address as a JSON body to CommonApi.update_portrait and turns the server's text
 * reply into success or failure. Both methods return at once, and results arrive only through the
 * callbacks.
 */
package com.ixleto.common.mvp.model.api.setting.imp;

import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.net.CommonApi;
import cn.belmeria.android.base.net.bean.FileInfoBean;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import com.alibaba.fastjson.JSONObject;
import com.ixleto.common.mvp.base.BaseModel;
import com.ixleto.common.mvp.base.IModel;
import com.ixleto.common.mvp.model.api.setting.contact.IClipAvatarModel;
import com.ixleto.common.mvp.model.bean.BaseBean;
import com.ixleto.common.utils.IHttpUtils;

import javax.inject.Inject;

import org.xutils.http.RequestParams;

public class ClipAvatarModelImp extends BaseModel implements IClipAvatarModel {
    /**
     * Both helpers go to BaseModel, which supplies the apiHelper that the methods below use.
     */
    @Inject
    public ClipAvatarModelImp(PreferencesHelper preferencesHelper, ApiHelper  apiHelper) {
        super(preferencesHelper,apiHelper);
    }

    @Override
    public void postFile(FileInfoBean fileInfoBean, final UploadCallbackToUi<FileInfoBean> callbackToUi) {
        // Nothing is retried or remapped: the caller sees exactly the codes, messages and progress
        // values that ApiHelper reports.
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

    @Override
    public void bindAvatar(String avatarUrl, String userId, DataCallbackToUi<BaseBean> callbackToUi) {
        // The body holds a single "url" key carrying avatarUrl, and it is serialised to a string
        // before IHttpUtils builds the request parameters.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("url",avatarUrl);
        RequestParams params = new IHttpUtils().getParams(CommonApi.update_portrait,jsonObject.toJSONString());
        apiHelper.postData(params, false, new ApiHelper.ApiCallback() {
            @Override
            public void onRequestSuccess(String data) {
                // Only a reply equal to "true", ignoring case, counts as bound, and since success
                // carries no data, onSuccess receives null.
                if("true".equalsIgnoreCase(data)){
                    callbackToUi.onSuccess(null);
                }else{
                    // Any other reply, such as "false", goes down the same failure path as a
                    // network error, with code 200 and a fixed message, so callers handle a
                    // rejected binding in onFail alone.
                    onRequestFailed(200,"头像修改失败！");
                }
            }

            @Override
            public void onRequestFailed(int code, String error) {
                callbackToUi.onFail(code, error);
            }

            @Override
            public void onRefreshTokenSuccess() {

            }
        });
    }
}
