/*
 * Contract for submitting test answers to an endpoint on the PAY_HDKT base and getting the raw
 * response string back through a UI callback.
 */
package com.ixleto.common.mvp.model.api.volunteer;

import cn.belmeria.android.base.net.ApiConstants;

import com.ixleto.common.mvp.base.IModel;

import org.xutils.http.RequestParams;

/**
 * 天分测试
 */
public interface ITfTestModel extends IModel {
    String submit_answers = ApiConstants.PAY_HDKT + "/api/ability_evaluate_report/submit_answers";//提交答案

    void submitAnswer(RequestParams params, DataCallbackToUi<String> callbackToUi);
}
