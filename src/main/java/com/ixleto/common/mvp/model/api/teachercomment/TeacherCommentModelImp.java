/*
 * Implements the comment model. Each of its three methods POSTs the caller's params through the
 * shared ApiHelper with the flag false and converts the ApiCallback into a DataCallbackToUi. The
 * list and detail calls parse the body with fastjson into their beans, while createComment hands
 * back the raw response. Every success and failure path first checks the inherited isDestory flag
 * and drops the result when it is true, so a caller may get no callback at all.
 */
package com.ixleto.common.mvp.model.api.teachercomment;

import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import com.alibaba.fastjson.JSON;
import com.ixleto.common.mvp.base.BaseModel;
import com.ixleto.common.mvp.model.bean.teachercomment.ParentCommentDataBean;
import com.ixleto.common.mvp.model.bean.teachercomment.TeacherCommentInfoBean;

import javax.inject.Inject;

import org.xutils.http.RequestParams;

public class TeacherCommentModelImp extends BaseModel implements ITeacherCommentModel {
    @Inject
    public TeacherCommentModelImp(PreferencesHelper preferencesHelper, ApiHelper apiHelper) {
        super(preferencesHelper, apiHelper);
    }

    /**
     * Despite the method name, this reads the comment list, parsed as a ParentCommentDataBean.
     */
    @Override
    public void readTestListData(RequestParams params, DataCallbackToUi<ParentCommentDataBean> callbackToUi) {
        apiHelper.postData(params, false, new ApiHelper.ApiCallback() {
            @Override
            public void onRequestSuccess(String result) {
                if (!isDestory) {
                    // fastjson throws on a body that is not a JSON object; that exception escapes
                    // the callback instead of reaching onFail.
                    ParentCommentDataBean bean = JSON.parseObject(result, ParentCommentDataBean.class);
                    callbackToUi.onSuccess(bean);
                }
            }

            @Override
            public void onRequestFailed(int error, String msg) {
                if (!isDestory) {
                    callbackToUi.onFail(error, msg);
                }
            }

            @Override
            public void onRefreshTokenSuccess() {

            }
        });
    }

    @Override
    public void readTeacherCommentInfo(RequestParams params, DataCallbackToUi<TeacherCommentInfoBean> callbackToUi) {
        // Same flow as the list call, but the body is parsed into a TeacherCommentInfoBean.
        apiHelper.postData(params, false, new ApiHelper.ApiCallback() {
            @Override
            public void onRequestSuccess(String result) {
                if (!isDestory) {
                    TeacherCommentInfoBean bean = JSON.parseObject(result, TeacherCommentInfoBean.class);
                    callbackToUi.onSuccess(bean);
                }
            }

            @Override
            public void onRequestFailed(int error, String msg) {
                if (!isDestory) {
                    callbackToUi.onFail(error, msg);
                }
            }

            @Override
            public void onRefreshTokenSuccess() {

            }
        });
    }

    /**
     * 创建评论
     *
     * @param params
     * @param callbackToUi
     */
    @Override
    public void createComment(RequestParams params, DataCallbackToUi<String> callbackToUi) {
        apiHelper.postData(params, false, new ApiHelper.ApiCallback() {
            @Override
            public void onRequestSuccess(String result) {
                if (!isDestory) {
                    // The body is forwarded unparsed, so the caller must interpret whatever the
                    // create endpoint returns.
                    callbackToUi.onSuccess(result);
                }
            }

            @Override
            public void onRequestFailed(int error, String msg) {
                if (!isDestory) {
                    callbackToUi.onFail(error, msg);
                }
            }

            // Empty: nothing is retried or reported after a token refresh.
            @Override
            public void onRefreshTokenSuccess() {

            }
        });
    }
}
