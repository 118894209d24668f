/*
 * Fetches the history test list by POSTing the given params through ApiHelper with its flag set to
 * false. The JSON body is parsed into an XbTestInfoDataBean, and either that bean or the failure
 * code and message goes to the caller. When the inherited isDestory flag is true, both outcomes
 * are dropped without notice.
 */
package com.ixleto.common.mvp.model.api.superstudent;

import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import com.alibaba.fastjson.JSON;
import com.ixleto.common.mvp.base.BaseModel;
import com.ixleto.common.mvp.model.bean.superstudent.XbTestInfoDataBean;

import javax.inject.Inject;

import org.xutils.http.RequestParams;

public class HistoryTestModelImp extends BaseModel implements IHistoryTestModel {
    @Inject
    public HistoryTestModelImp(PreferencesHelper preferencesHelper, ApiHelper apiHelper) {
        super(preferencesHelper, apiHelper);
    }

    @Override
    public void readTestListData(RequestParams params, DataCallbackToUi<XbTestInfoDataBean> callbackToUi) {
        apiHelper.postData(params, false, new ApiHelper.ApiCallback() {
            @Override
            public void onRequestSuccess(String result) {
                // Parsing sits inside the check, so no work is done once the model is marked
                // destroyed.
                if (!isDestory) {
                    XbTestInfoDataBean bean = JSON.parseObject(result, XbTestInfoDataBean.class);
                    callbackToUi.onSuccess(bean);
                }
            }

            @Override
            public void onRequestFailed(int error, String msg) {
                if (!isDestory) {
                    callbackToUi.onFail(error, msg);
                }
            }

            // Token refresh is ignored, and no retry is issued from here.
            @Override
            public void onRefreshTokenSuccess() {

            }
        });
    }
}
