/*
 * Posts a praise request through the shared ApiHelper and turns the text reply into a Boolean for
 * the UI callback. The inherited isDestory flag gates both the success and the failure path, so a
 * reply that arrives after it is set reaches no one.
 */
package com.ixleto.common.mvp.model.api.html;

import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import com.ixleto.common.mvp.base.BaseModel;

import javax.inject.Inject;

import org.xutils.http.RequestParams;

public class HtmlModelImp extends BaseModel implements IHtmlModel {

    @Inject
    public HtmlModelImp(PreferencesHelper preferencesHelper, ApiHelper apiHelper) {
        super(preferencesHelper, apiHelper);
    }

    @Override
    public void praise(RequestParams requestParams, final DataCallbackToUi<Boolean> callbackToUi) {
        apiHelper.postData(requestParams, false, new ApiHelper.ApiCallback() {
            @Override
            public void onRequestSuccess(String result) {
                if (!isDestory) {
                    try {
                        // Boolean.parseBoolean is true only for "true" in any letter case: "TRUE"
                        // gives true, while "1", "yes" or null give false. Any other body is
                        // therefore reported as not praised.
                        boolean success = Boolean.parseBoolean(result);
                        callbackToUi.onSuccess(success);
                    } catch (Exception e) {
                        callbackToUi.onSuccess(false);
                    }
                }
            }

            @Override
            public void onRequestFailed(int httpCode, String httpMessage) {
                if (!isDestory) {
                    callbackToUi.onFail(httpCode, httpMessage);
                }
            }

            @Override
            public void onRefreshTokenSuccess() {

            }
        });
    }

}
