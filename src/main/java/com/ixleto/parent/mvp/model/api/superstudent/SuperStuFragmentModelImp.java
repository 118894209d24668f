/*
 * Implements ISuperStuFragmentModel over BaseModel's apiHelper. All three methods post the
 * caller's RequestParams and report back through DataCallbackToUi, but each treats the response
 * body differently: readListData parses it into XbTopicInfoDataBean, praise discards it, and jubao
 * passes it through raw. Every success and failure handler returns early when the inherited
 * isDestory flag is set, so after that the caller hears nothing, not even a failure.
 */
package com.ixleto.parent.mvp.model.api.superstudent;

import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import com.alibaba.fastjson.JSON;
import com.ixleto.common.mvp.base.BaseModel;
import com.ixleto.common.mvp.base.IModel;
import com.ixleto.common.mvp.model.bean.superstudent.XbTopicInfoDataBean;

import javax.inject.Inject;

import org.xutils.http.RequestParams;

public class SuperStuFragmentModelImp extends BaseModel implements ISuperStuFragmentModel {

    @Inject
    public SuperStuFragmentModelImp(PreferencesHelper preferencesHelper, ApiHelper apiHelper) {
        super(preferencesHelper, apiHelper);
    }

    @Override
    public void readListData(RequestParams postParams, final DataCallbackToUi<XbTopicInfoDataBean> dataCallbackToUi) {
        // onRefreshTokenSuccess is empty in all three callbacks, so only the success and failure
        // paths do any work.
        apiHelper.postData(postParams, false, new ApiHelper.ApiCallback() {
            @Override
            public void onRefreshTokenSuccess() {

            }

            @Override
            public void onRequestSuccess(String result) {
                // The check sits inside the callback rather than before posting, so a request
                // already made is still sent and only its answer is dropped.
                if (isDestory) {
                    return;
                }
                XbTopicInfoDataBean xbTopicInfoDataBeans = JSON.parseObject(result, XbTopicInfoDataBean.class);
                dataCallbackToUi.onSuccess(xbTopicInfoDataBeans);
            }

            @Override
            public void onRequestFailed(int code, String msg) {
                if (isDestory) {
                    return;
                }
                dataCallbackToUi.onFail(code, msg);
            }
        });
    }

    @Override
    public void praise(RequestParams postParams, final DataCallbackToUi<Boolean> dataCallbackToUi) {
        apiHelper.postData(postParams, false, new ApiHelper.ApiCallback() {
            @Override
            public void onRefreshTokenSuccess() {

            }

            @Override
            public void onRequestSuccess(String result) {
                if (isDestory) {
                    return;
                }
                // The body is ignored: any response that reaches onRequestSuccess is reported as
                // true, and false is never sent.
                dataCallbackToUi.onSuccess(true);
            }

            @Override
            public void onRequestFailed(int code, String msg) {
                if (isDestory) {
                    return;
                }
                dataCallbackToUi.onFail(code, msg);
            }
        });
    }

    @Override
    public void jubao(RequestParams postParams, final DataCallbackToUi<String> dataCallbackToUi) {
        apiHelper.postData(postParams, false, new ApiHelper.ApiCallback() {
            @Override
            public void onRefreshTokenSuccess() {

            }

            @Override
            public void onRequestSuccess(String result) {
                if (isDestory) {
                    return;
                }
                // The unparsed body string goes straight to the caller, which has to interpret it
                // itself.
                dataCallbackToUi.onSuccess(result);
            }

            @Override
            public void onRequestFailed(int code, String msg) {
                if (isDestory) {
                    return;
                }
                dataCallbackToUi.onFail(code, msg);
            }
        });
    }
}
