/*
 * Implements IWorkListModel over BaseModel's apiHelper. readTaskTopListData posts and parses a
 * WorkListDataBean object, while readSubjectListData goes through apiHelper.getData and parses a
 * SubjectListBean array. Both drop their results and errors once the inherited isDestory flag is
 * set, so DataCallbackToUi hears nothing after that.
 */
package com.ixleto.parent.mvp.model.api.work;

import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import com.alibaba.fastjson.JSON;
import com.ixleto.common.mvp.base.BaseModel;
import com.ixleto.common.mvp.base.IModel;
import com.ixleto.common.mvp.model.bean.SubjectListBean;
import com.ixleto.common.mvp.model.bean.data.WorkListDataBean;

import java.util.List;

import javax.inject.Inject;

import org.xutils.http.RequestParams;

public class WorkListModelImp extends BaseModel implements IWorkListModel {

    @Inject
    public WorkListModelImp(PreferencesHelper preferencesHelper, ApiHelper apiHelper) {
        super(preferencesHelper, apiHelper);
    }

    @Override
    public void readTaskTopListData(RequestParams postParams, final DataCallbackToUi<WorkListDataBean> dataCallbackToUi) {
        // The outcome arrives only through this ApiCallback; the method itself returns nothing.
        apiHelper.postData(postParams, false, new ApiHelper.ApiCallback() {
            @Override
            public void onRefreshTokenSuccess() {

            }

            @Override
            public void onRequestSuccess(String result) {
                // Keeps data from reaching the caller once isDestory is set, even though the
                // request itself has already been made.
                if (isDestory) {
                    return;
                }
                // The body has to be a single JSON object for this parse to produce a
                // WorkListDataBean.
                WorkListDataBean messageListDataBeen = JSON.parseObject(result, WorkListDataBean.class);
                dataCallbackToUi.onSuccess(messageListDataBeen);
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
    public void readSubjectListData(RequestParams postParams, final DataCallbackToUi<List<SubjectListBean>> dataCallbackToUi) {
        // Uses getData where readTaskTopListData uses postData; either way the params object is
        // handed over unchanged.
        apiHelper.getData(postParams, false, new ApiHelper.ApiCallback() {
            @Override
            public void onRefreshTokenSuccess() {

            }

            @Override
            public void onRequestSuccess(String result) {
                if (isDestory) {
                    return;
                }
                // Expects a JSON array body; for example, three subject objects give a list of
                // three SubjectListBean.
                List<SubjectListBean> messageListDataBeen = JSON.parseArray(result, SubjectListBean.class);
                dataCallbackToUi.onSuccess(messageListDataBeen);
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
