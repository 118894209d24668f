/*
 * Fetches four lists and makes two other requests through the injected ApiHelper, then hands the
 * results to the caller's DataCallbackToUi. Each method passes the caller's RequestParams to the
 * helper, and the anonymous ApiCallback turns the raw result string into the type the callback
 * expects. The term, subject, period and class reads parse a JSON array into beans. bindTeacher
 * reports only that the request succeeded, and checkBinding returns the raw text. Helper failures
 * are forwarded unchanged as code and message. The class keeps no state of its own, and results
 * arrive only through the callback, never as return values.
 */
package com.ixleto.common.mvp.model.api.loginreg.imp;

import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import com.alibaba.fastjson.JSON;
import com.ixleto.common.mvp.base.BaseModel;
import com.ixleto.common.mvp.base.IModel;
import com.ixleto.common.mvp.model.api.loginreg.contact.IBindTeacherInfoModel;
import com.ixleto.common.mvp.model.bean.SubjectListBean;
import com.ixleto.common.mvp.model.bean.bind.ClassListBean;
import com.ixleto.common.mvp.model.bean.bind.PeriodListBean;
import com.ixleto.common.mvp.model.bean.bind.TermListBean;

import java.util.List;

import javax.inject.Inject;

import org.xutils.http.RequestParams;

public class BindTeacherInfoModelImp extends BaseModel implements IBindTeacherInfoModel {
    @Inject
    public BindTeacherInfoModelImp(PreferencesHelper preferencesHelper, ApiHelper apiHelper) {
        super(preferencesHelper, apiHelper);
    }

    @Override
    public void readTermData(RequestParams params, final IModel.DataCallbackToUi<List<TermListBean>> callbackToUi) {
        // readTermData, readSubjectData and readPeriodData use getData, while readClassData,
        // bindTeacher and checkBinding use postData.
        apiHelper.getData(params, false, new ApiHelper.ApiCallback() {
            @Override
            public void onRequestSuccess(String result) {
                // fastjson builds one TermListBean per element of the JSON array, so a body of
                // "[{...},{...}]" gives a two-element list and "[]" gives an empty one.
                List<TermListBean> teacherList = JSON.parseArray(result, TermListBean.class);
                callbackToUi.onSuccess(teacherList);
            }

            @Override
            public void onRequestFailed(int code, String message) {
                // Server or network errors reach the UI with the helper's own code and message,
                // with nothing added or rewritten.
                callbackToUi.onFail(code, message);
            }

            @Override
            public void onRefreshTokenSuccess() {

            }
        });
    }

    @Override
    public void readSubjectData(RequestParams params, final IModel.DataCallbackToUi<List<SubjectListBean>> callbackToUi) {
        apiHelper.getData(params, false, new ApiHelper.ApiCallback() {
            @Override
            public void onRequestSuccess(String result) {
                // Parsed the same way as the term list, one SubjectListBean per array element.
                List<SubjectListBean> teacherList = JSON.parseArray(result, SubjectListBean.class);
                callbackToUi.onSuccess(teacherList);
            }

            @Override
            public void onRequestFailed(int code, String message) {
                callbackToUi.onFail(code, message);
            }

            @Override
            public void onRefreshTokenSuccess() {

            }
        });
    }

    @Override
    public void readPeriodData(RequestParams params, final IModel.DataCallbackToUi<List<PeriodListBean>> callbackToUi) {
        apiHelper.getData(params, false, new ApiHelper.ApiCallback() {
            @Override
            public void onRequestSuccess(String result) {
                // Parsed the same way as the term list, one PeriodListBean per array element.
                List<PeriodListBean> teacherList = JSON.parseArray(result, PeriodListBean.class);
                callbackToUi.onSuccess(teacherList);
            }

            @Override
            public void onRequestFailed(int code, String message) {
                callbackToUi.onFail(code, message);
            }

            @Override
            public void onRefreshTokenSuccess() {

            }
        });
    }

    @Override
    public void readClassData(RequestParams params, final IModel.DataCallbackToUi<List<ClassListBean>> callbackToUi) {
        // Unlike the three reads above, the class list is requested with POST, though its body is
        // parsed the same way into ClassListBean elements.
        apiHelper.postData(params, false, new ApiHelper.ApiCallback() {
            @Override
            public void onRequestSuccess(String result) {
                List<ClassListBean> teacherList = JSON.parseArray(result, ClassListBean.class);
                callbackToUi.onSuccess(teacherList);
            }

            @Override
            public void onRequestFailed(int code, String message) {
                callbackToUi.onFail(code, message);
            }

            @Override
            public void onRefreshTokenSuccess() {

            }
        });
    }

    @Override
    public void bindTeacher(RequestParams params, final IModel.DataCallbackToUi<Boolean> callbackToUi) {
        apiHelper.postData(params, false, new ApiHelper.ApiCallback() {
            @Override
            public void onRequestSuccess(String result) {
                // The response body is never read, so any success from the helper counts as a
                // completed binding and the UI only ever receives true here.
                callbackToUi.onSuccess(true);
            }

            @Override
            public void onRequestFailed(int code, String message) {
                callbackToUi.onFail(code, message);
            }

            @Override
            public void onRefreshTokenSuccess() {

            }
        });
    }

    @Override
    public void checkBinding(RequestParams params, final IModel.DataCallbackToUi<String> callbackToUi) {
        apiHelper.postData(params, false, new ApiHelper.ApiCallback() {
            @Override
            public void onRequestSuccess(String result) {
                // The response string is passed on unparsed and left for the caller to interpret.
                // The catch turns an exception thrown from the UI's own onSuccess into onFail with
                // code -1 and a fixed message.
                try {
                    callbackToUi.onSuccess(result);
                } catch (Exception e) {
                    callbackToUi.onFail(-1,"数据错误");
                }
            }

            @Override
            public void onRequestFailed(int code, String message) {
                callbackToUi.onFail(code, message);
            }

            @Override
            public void onRefreshTokenSuccess() {

            }
        });
    }
}
