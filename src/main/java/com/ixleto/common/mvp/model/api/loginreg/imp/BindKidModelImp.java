/*
 * Implements the binding calls by handing the caller's RequestParams, URL included, to ApiHelper.
 * The two reads use getData and parse the JSON body into a bean with fastjson, while bindStudent
 * uses postData and ignores the body. Every callback checks the inherited isDestory flag first and
 * drops the result when it is set. getTeacherBindInfo follows the same steps as getStudentBindInfo
 * but targets a different bean type.
 */
package com.ixleto.common.mvp.model.api.loginreg.imp;

import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import com.alibaba.fastjson.JSON;
import com.ixleto.common.mvp.base.BaseModel;
import com.ixleto.common.mvp.model.api.loginreg.contact.IBindKidModel;
import com.ixleto.common.mvp.model.bean.bind.StudentBindInfoBean;
import com.ixleto.common.mvp.model.bean.bind.TeacherBindInfoBean;

import javax.inject.Inject;

import org.xutils.http.RequestParams;

public class BindKidModelImp extends BaseModel implements IBindKidModel {

    @Inject
    public BindKidModelImp(PreferencesHelper preferencesHelper,ApiHelper apiHelper){
        super(preferencesHelper, apiHelper);
    }

    @Override
    public void getStudentBindInfo(RequestParams requestParams, final DataCallbackToUi<StudentBindInfoBean> callbackToUi) {
        apiHelper.getData(requestParams, false, new ApiHelper.ApiCallback() {
            @Override
            public void onRequestSuccess(String result) {
                if (!isDestory) {
                    // fastjson maps JSON keys onto the bean's properties. Malformed text throws
                    // from parseObject, nothing in this method catches it, and so onSuccess is not
                    // called in that case.
                    StudentBindInfoBean bindInfoBean = JSON.parseObject(result, StudentBindInfoBean.class);
                    callbackToUi.onSuccess(bindInfoBean);
                }
            }

            @Override
            public void onRequestFailed(int httpCode, String httpMessage) {
                if (!isDestory) {
                    // The HTTP code and message pass through unchanged, so the UI receives the
                    // server's own failure details.
                    callbackToUi.onFail(httpCode, httpMessage);
                }
            }

            @Override
            public void onRefreshTokenSuccess() {

            }
        });
    }

    @Override
    public void bindStudent(RequestParams requestParams, final DataCallbackToUi<Boolean> callbackToUi) {
        // Binding goes out as a POST; the request URL and fields are whatever the caller placed in
        // requestParams.
        apiHelper.postData(requestParams, false, new ApiHelper.ApiCallback() {
            @Override
            public void onRequestSuccess(String result) {
                if (!isDestory) {
                    // Any successful reply yields true; the body text is not inspected.
                    callbackToUi.onSuccess(true);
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

    @Override
    public void getTeacherBindInfo(RequestParams requestParams, final DataCallbackToUi<TeacherBindInfoBean> callbackToUi) {
        apiHelper.getData(requestParams, false, new ApiHelper.ApiCallback() {
            @Override
            public void onRequestSuccess(String result) {
                // This reply is delivered only while the model has not been destroyed.
                if (!isDestory) {
                    // Parsed the same way as the student read, but into TeacherBindInfoBean.
                    TeacherBindInfoBean bindInfoBean = JSON.parseObject(result, TeacherBindInfoBean.class);
                    callbackToUi.onSuccess(bindInfoBean);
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
