/*
 * Implements the child-list model by sending the caller's RequestParams through the shared
 * ApiHelper and turning each raw string reply into what the UI callback expects. A read becomes a
 * parsed list, while delete and set-default become a boolean. Each method makes one request
 * through getData, deleteData or postData, always with the flag false, and answers asynchronously,
 * so the params, including the target URL, must be complete before the call. Server failures reach
 * the UI with their code and message unchanged.
 */
package com.ixleto.common.mvp.model.api.me.imp;

import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import com.alibaba.fastjson.JSON;
import com.ixleto.common.mvp.base.BaseModel;
import com.ixleto.common.mvp.model.api.me.contact.IKidListModel;
import com.ixleto.common.mvp.model.bean.me.KidListBean;

import java.util.List;

import javax.inject.Inject;

import org.xutils.http.RequestParams;

public class KidListModelImp extends BaseModel implements IKidListModel {
    /**
     * Both helpers go to BaseModel; the methods below reach the ApiHelper through the inherited
     * apiHelper field.
     */
    @Inject
    public KidListModelImp(PreferencesHelper preferencesHelper, ApiHelper apiHelper) {
        super(preferencesHelper, apiHelper);
    }


    @Override
    public void readTestListData(RequestParams params, final DataCallbackToUi<List<KidListBean>> callbackToUi) {
        apiHelper.getData(params, false, new ApiHelper.ApiCallback() {
            @Override
            public void onRequestSuccess(String result) {
                // fastjson reads the reply as a JSON array of KidListBean; text it cannot parse
                // throws here, before onSuccess is reached.
                List<KidListBean> list = JSON.parseArray(result, KidListBean.class);
                callbackToUi.onSuccess(list);
            }

            @Override
            public void onRequestFailed(int resultCode, String errMsg) {
                callbackToUi.onFail(resultCode, errMsg);
            }

            // Empty: nothing is retried after a token refresh, so the UI callback gets no answer
            // from this path.
            @Override
            public void onRefreshTokenSuccess() {
            }
        });
    }

    @Override
    public void delKid(RequestParams params, DataCallbackToUi<Boolean> callbackToUi) {
        apiHelper.deleteData(params, false, new ApiHelper.ApiCallback() {
            @Override
            public void onRequestSuccess(String result) {
                try {
                    // Boolean.parseBoolean never throws and returns true only for "true" in any
                    // letter case, so "TRUE" gives onSuccess(true), while "false", "1" or null
                    // give onFail with code 0.
                    boolean isSucc = Boolean.parseBoolean(result);
                    if (isSucc) {
                        callbackToUi.onSuccess(true);
                    } else {
                        // Code 0 and a fixed message report a reply that did not read as true.
                        callbackToUi.onFail(0, "删除失败");
                    }
                } catch (Exception e) {
                }

            }

            @Override
            public void onRequestFailed(int resultCode, String errMsg) {
                callbackToUi.onFail(resultCode, errMsg);
            }

            @Override
            public void onRefreshTokenSuccess() {
            }
        });
    }

    @Override
    public void setDefKid(RequestParams params, DataCallbackToUi<Boolean> callbackToUi) {
        apiHelper.postData(params, false, new ApiHelper.ApiCallback() {
            @Override
            public void onRequestSuccess(String result) {
                try {
                    // Same rule as delKid: only a case-insensitive "true" reply counts as success,
                    // and anything else fails with code 0.
                    boolean isSucc = Boolean.parseBoolean(result);
                    if (isSucc) {
                        callbackToUi.onSuccess(true);
                    } else {
                        callbackToUi.onFail(0, "设置失败");
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onRequestFailed(int resultCode, String errMsg) {
                callbackToUi.onFail(resultCode, errMsg);
            }

            @Override
            public void onRefreshTokenSuccess() {
            }
        });
    }
}
