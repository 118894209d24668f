/*
 * Fetches practice homework data with the shared apiHelper and passes the parsed result to a UI
 * callback. Each read method sends the caller's RequestParams through apiHelper.getData, then
 * parses the response string with fastjson. readPracticeResourceInfo parses it into a list and
 * readPracticeMarkingList into a single bean. The result goes to onSuccess, or the error code and
 * message go to onFail. Both paths first check the inherited isDestory flag.
 */
package com.ixleto.common.mvp.model.api.practice;

import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import com.alibaba.fastjson.JSON;
import com.ixleto.common.mvp.base.BaseModel;
import com.ixleto.common.mvp.model.bean.practice.PracticeMarkDataBean;
import com.ixleto.common.mvp.model.bean.practice.PracticeResourceDataBean;

import java.util.List;

import javax.inject.Inject;

import org.xutils.http.RequestParams;

/**
 * 巩固提升作业
 */

public class PracticeAnswerModelImp extends BaseModel implements IPracticeAnswerModel {

    @Inject
    public PracticeAnswerModelImp(PreferencesHelper preferencesHelper, ApiHelper apiHelper) {
        super(preferencesHelper, apiHelper);
    }

    @Override
    public void readPracticeResourceInfo(RequestParams params,
                                         final DataCallbackToUi<List<PracticeResourceDataBean>> callbackToUi) {
        // The false argument is passed unchanged by every request in this file; the response is
        // expected to be a JSON array, so an array of three objects yields a three-element list.
        apiHelper.getData(params, false, new ApiHelper.ApiCallback() {
            @Override
            public void onRequestSuccess(String result) {
                // Once isDestory is set, a late response is dropped and the callback gets neither
                // onSuccess nor onFail.
                if(!isDestory){
                    List<PracticeResourceDataBean> list = JSON.parseArray(result, PracticeResourceDataBean.class);
                    callbackToUi.onSuccess(list);
                }

            }

            @Override
            public void onRequestFailed(int code, String errorMsg) {
                if(!isDestory)
                    callbackToUi.onFail(code, errorMsg);
            }

            // Nothing happens after a token refresh, so the UI callback only ever hears onSuccess
            // or onFail.
            @Override
            public void onRefreshTokenSuccess() {

            }
        });
    }

    @Override
    public void readPracticeMarkingList(RequestParams params,
                                        final DataCallbackToUi<PracticeMarkDataBean> callbackToUi) {
        apiHelper.getData(params, false, new ApiHelper.ApiCallback() {
            @Override
            public void onRequestSuccess(String result) {
                if(!isDestory){
                    // Unlike the resource call, the marking response is parsed as one JSON object
                    // into a single bean.
                    PracticeMarkDataBean bean = JSON.parseObject(result, PracticeMarkDataBean.class);
                    callbackToUi.onSuccess(bean);
                }

            }

            @Override
            public void onRequestFailed(int code, String errorMsg) {
                if(!isDestory)
                    callbackToUi.onFail(code, errorMsg);
            }

            @Override
            public void onRefreshTokenSuccess() {

            }
        });
    }
}
