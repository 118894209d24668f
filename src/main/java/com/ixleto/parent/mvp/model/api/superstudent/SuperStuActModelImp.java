/*
 * Implements ISuperStuActModel on top of BaseModel's apiHelper. Each method posts the caller's
 * RequestParams, parses the JSON body with fastjson into the declared type and hands it to the UI
 * callback. Both the success and failure handlers first check the inherited isDestory flag and
 * drop the outcome when it is set, so no callback reaches the caller after that.
 */
package com.ixleto.parent.mvp.model.api.superstudent;

import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import com.alibaba.fastjson.JSON;
import com.ixleto.common.mvp.base.BaseModel;
import com.ixleto.common.mvp.base.IModel;
import com.ixleto.common.mvp.model.bean.superstudent.IsXbStuBean;
import com.ixleto.common.mvp.model.bean.superstudent.XbSubjectListBean;

import java.util.List;

import javax.inject.Inject;

import org.xutils.http.RequestParams;

public class SuperStuActModelImp extends BaseModel implements ISuperStuActModel {

    @Inject
    public SuperStuActModelImp(PreferencesHelper preferencesHelper, ApiHelper apiHelper) {
        super(preferencesHelper, apiHelper);
    }

    @Override
    public void readIsXbStudent(RequestParams postParams, final DataCallbackToUi<IsXbStuBean> dataCallbackToUi) {
        // The outcome comes back only through this anonymous ApiCallback, and
        // onRefreshTokenSuccess does nothing here.
        apiHelper.postData(postParams, false, new ApiHelper.ApiCallback() {
            @Override
            public void onRefreshTokenSuccess() {

            }

            @Override
            public void onRequestSuccess(String result) {
                // This is checked inside the callback, not before posting. A request made before
                // the flag was set is still sent, and only its answer is dropped.
                if (isDestory) {
                    return;
                }
                // parseObject maps the JSON object onto IsXbStuBean. It is not wrapped in a try,
                // so a parse exception never turns into an onFail call.
                IsXbStuBean isXbStuBean = JSON.parseObject(result, IsXbStuBean.class);
                dataCallbackToUi.onSuccess(isXbStuBean);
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
    public void readSubjectList(RequestParams postParams, final DataCallbackToUi<List<XbSubjectListBean>> dataCallbackToUi) {
        apiHelper.postData(postParams, false, new ApiHelper.ApiCallback() {
            @Override
            public void onRefreshTokenSuccess() {

            }

            @Override
            public void onRequestSuccess(String result) {
                if (isDestory) {
                    return;
                }
                // parseArray expects a JSON array body; for example, two subject objects give a
                // list of size 2.
                List<XbSubjectListBean> xbSubjectListBeans = JSON.parseArray(result, XbSubjectListBean.class);
                dataCallbackToUi.onSuccess(xbSubjectListBeans);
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
