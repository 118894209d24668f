/*
 * Implements the personal-page model on top of the shared ApiHelper. Teacher binding info and the
 * child list are fetched with getData and parsed by fastjson, and setting the default child goes
 * through postData, whose reply must read as true. File upload is handed to posFile, with its
 * success, failure and progress events forwarded one to one. Every call is asynchronous and
 * answers only through the callback it is given.
 */
package com.ixleto.common.mvp.model.api.me.imp;

import android.util.Log;

import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.net.bean.FileInfoBean;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import com.alibaba.fastjson.JSON;
import com.ixleto.common.mvp.base.BaseModel;
import com.ixleto.common.mvp.model.api.me.contact.IMeModel;
import com.ixleto.common.mvp.model.bean.bind.TeacherBindInfoBean;
import com.ixleto.common.mvp.model.bean.me.KidListBean;

import java.util.List;

import javax.inject.Inject;

import org.xutils.http.RequestParams;

public class MeModelImpl extends BaseModel implements IMeModel {
    /**
     * Log tag for the debug line written by meTest.
     */
    private static final String TAG = "MeModelImpl";

    /**
     * Package-private, so only code in this package, such as MeModelImpl_Factory, can call it.
     */
    @Inject
    MeModelImpl(PreferencesHelper preferencesHelper, ApiHelper apiHelper) {
        super(preferencesHelper, apiHelper);

    }

    @Override
    public void getTeacherBindInfo(RequestParams params, final DataCallbackToUi<TeacherBindInfoBean> callbackToUi) {
        apiHelper.getData(params, false, new ApiHelper.ApiCallback() {
            @Override
            public void onRequestSuccess(String result) {
                // The reply is read as one JSON object; fields of TeacherBindInfoBean missing from
                // it keep their default values.
                TeacherBindInfoBean bindInfoBean = JSON.parseObject(result, TeacherBindInfoBean.class);
                callbackToUi.onSuccess(bindInfoBean);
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
    public void readTestListData(RequestParams params, final DataCallbackToUi<List<KidListBean>> callbackToUi) {
        apiHelper.getData(params, false, new ApiHelper.ApiCallback() {
            @Override
            public void onRequestSuccess(String result) {
                // The reply must be a JSON array of children, parsed the same way as in
                // KidListModelImp.
                List<KidListBean> list = JSON.parseArray(result, KidListBean.class);
                callbackToUi.onSuccess(list);
            }

            @Override
            public void onRequestFailed(int resultCode, String errMsg) {
                callbackToUi.onFail(resultCode, errMsg);
            }

            // Empty: a token refresh triggers no retry and no UI callback.
            @Override
            public void onRefreshTokenSuccess() {
            }
        });
    }

    @Override
    public void setDefKid(RequestParams params, final DataCallbackToUi<Boolean> callbackToUi) {
        apiHelper.postData(params, false, new ApiHelper.ApiCallback() {
            @Override
            public void onRequestSuccess(String result) {
                try {
                    // Example: "True" leads to onSuccess(true), while "ok" leads to onFail(0,
                    // ...), because parseBoolean accepts only a case-insensitive "true".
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

    @Override
    public void postFile(FileInfoBean fileInfoBean, final UploadCallbackToUi<FileInfoBean> callbackToUi) {
        // Takes no RequestParams: the FileInfoBean alone describes the upload, and the
        // FileInfoBean that arrives on success is passed to the caller as is.
        apiHelper.posFile(fileInfoBean, new ApiHelper.OssCallback() {
            @Override
            public void onUploadSuccess(FileInfoBean ossUrl) {
                callbackToUi.onSuccess(ossUrl);
            }

            @Override
            public void onUploadFailed(int resultCode, String errMsg) {
                callbackToUi.onFail(resultCode, errMsg);
            }

            @Override
            public void onUploadPrograss(int percent) {
                // The percent is forwarded unchanged; its range is whatever ApiHelper reports.
                callbackToUi.onUploadPrograss(percent);
            }
        });
    }

    @Override
    public void meTest() {
        // Makes no request and only writes a debug log line.
        Log.d(TAG, "meTest: success");
    }
}
