/*
 * Model that posts test answers through the inherited ApiHelper and passes the raw response string
 * to the UI callback without parsing it. Unlike the other request methods in this package,
 * submitAnswer forwards success and failure without checking isDestory.
 */
package com.ixleto.common.mvp.model.api.volunteer;

import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import com.ixleto.common.mvp.base.BaseModel;
import com.ixleto.common.mvp.base.IModel;

import javax.inject.Inject;

import org.xutils.http.RequestParams;

public class TfTestModelImp extends BaseModel implements ITfTestModel {

    @Inject
    public TfTestModelImp(PreferencesHelper preferencesHelper, ApiHelper apiHelper) {
        super(preferencesHelper, apiHelper);
    }

    /**
     * Empty override, so BaseModel.onDestroy is not invoked for this model.
     */
    @Override
    public void onDestroy() {
    }

    @Override
    public void submitAnswer(RequestParams params, final IModel.DataCallbackToUi<String> callbackToUi) {

        // POST request whose body comes entirely from the caller's params.
        apiHelper.postData(params, false, new ApiHelper.ApiCallback() {
            @Override
            public void onRequestSuccess(String result) {
                // The response text is passed on unchanged; the caller must interpret it.
                callbackToUi.onSuccess(result);
            }

            @Override
            public void onRequestFailed(int code, String msg) {
                callbackToUi.onFail(code, msg);
            }

            @Override
            public void onRefreshTokenSuccess() {

            }
        });
    }
}
