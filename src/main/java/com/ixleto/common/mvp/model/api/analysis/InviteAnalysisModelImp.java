/*
 * Implements the invite contract on top of ApiHelper.postData: each method sends the caller-built
 * RequestParams and relays the outcome to the UI callback. Both callbacks first check the
 * inherited isDestory flag, so once the model is torn down, late responses are dropped and no UI
 * callback fires. readMemberList parses the JSON reply into InvitePersionDataBean with fastjson,
 * while invite ignores the body and reports true.
 */
package com.ixleto.common.mvp.model.api.analysis;

import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import com.alibaba.fastjson.JSON;
import com.ixleto.common.mvp.base.BaseModel;
import com.ixleto.common.mvp.base.IModel;
import com.ixleto.common.mvp.model.bean.analysis.InvitePersionDataBean;

import javax.inject.Inject;

import org.xutils.http.RequestParams;

public class InviteAnalysisModelImp extends BaseModel implements IInviteAnalysisModel {

    @Inject
    public InviteAnalysisModelImp(PreferencesHelper preferencesHelper, ApiHelper apiHelper) {
        super(preferencesHelper, apiHelper);
    }

    /**
     * 请求数据
     *
     * @param callbackToUi
     */
    @Override
    public void readMemberList(RequestParams params, final DataCallbackToUi<InvitePersionDataBean> callbackToUi) {
        apiHelper.postData(params, false, new ApiHelper.ApiCallback() {
            @Override
            public void onRequestSuccess(String result) {
                if (isDestory) {
                    return;
                }
                // fastjson maps the raw response string onto the bean; a body that is not valid
                // JSON throws here, inside the network callback, instead of reaching onFail.
                InvitePersionDataBean bean = JSON.parseObject(result, InvitePersionDataBean.class);

                callbackToUi.onSuccess(bean);

            }

            @Override
            public void onRequestFailed(int code, String message) {
                if (isDestory) {
                    return;
                }
                callbackToUi.onFail(code, message);
            }

            // Token refresh needs no follow-up here, so nothing is re-sent or reported to the UI.
            @Override
            public void onRefreshTokenSuccess() {

            }
        });
    }

    @Override
    public void invite(RequestParams params, final DataCallbackToUi<Boolean> callbackToUi) {
        apiHelper.postData(params, false, new ApiHelper.ApiCallback() {
            @Override
            public void onRequestSuccess(String result) {
                if (isDestory) {
                    return;
                }
                // Any successful reply counts as a completed invite; the body is not inspected, so
                // the caller learns only success, or a failure code and message.
                callbackToUi.onSuccess(true);
            }

            @Override
            public void onRequestFailed(int code, String message) {
                if (isDestory) {
                    return;
                }
                callbackToUi.onFail(code, message);
            }

            @Override
            public void onRefreshTokenSuccess() {

            }
        });
    }
}
