/*
 * Loads an exam's subject list into an ISuperStuActView. readData shows loading and then either
 * reuses the view's stored IsXbStuBean or, given an exam id, first fetches that bean and hands it
 * to the view. Both paths end in readSubjectListData, whose request combines the bean's exam id,
 * the default child's id and its artOrScience value. The callbacks switch the view to success,
 * no-data or failure.
 */
package com.ixleto.parent.mvp.presenter.superstudent;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.ixleto.common.mvp.base.BaseNewPresenter;
import com.ixleto.common.mvp.base.IModel;
import com.ixleto.common.mvp.model.bean.superstudent.IsXbStuBean;
import com.ixleto.common.mvp.model.bean.superstudent.XbSubjectListBean;
import com.ixleto.common.utils.AccountInfoUtil;
import com.ixleto.common.utils.IHttpUtils;
import com.ixleto.common.utils.JListKit;
import com.ixleto.parent.mvp.model.api.superstudent.ISuperStuActModel;
import com.ixleto.parent.mvp.view.superstudent.ISuperStuActView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.xutils.http.RequestParams;

public class SuperStuActPresenter extends BaseNewPresenter<ISuperStuActModel, ISuperStuActView> {


    @Inject
    public SuperStuActPresenter(ISuperStuActModel iSuperStuActModel, ISuperStuActView iSuperStuActView) {
        super(iSuperStuActModel, iSuperStuActView);
    }

    @Override
    public boolean useEventBus() {
        return false;
    }


    public void readData(String examId) {
        mRootView.showLoading();


        // A null or empty exam id skips the status request and reuses the bean that the view
        // already holds.
        if (TextUtils.isEmpty(examId)) {

            readSubjectListData(mRootView.getIsXbStuBean());
        } else {
            mModel.readIsXbStudent(getIsXbParms(examId), new IModel.DataCallbackToUi<IsXbStuBean>() {
                @Override
                public void onSuccess(IsXbStuBean objects) {
                    mRootView.processIsXbStuData(objects);
                    // The chained request uses the freshly fetched bean, so its exam id comes from
                    // the response rather than from the examId argument.
                    readSubjectListData(objects);
                }

                @Override
                public void onFail(int code, String message) {
                    mRootView.showLoadFail(message);
                }

                @Override
                public void onRefreshTokenSuccess() {

                }
            });
        }
    }

    private RequestParams getIsXbParms(String examId) {
        RequestParams params = new RequestParams(ISuperStuActModel.is_xb_student);
        params.addParameter("scoreExamId", examId);
        // Exceptions are ignored here, so the request still goes out. If the studentId lookup
        // throws, classId is never added either.
        try {
            params.addParameter("studentId", AccountInfoUtil.getDefaultKidUid(mRootView.getContext()).getUserSimpleDTO().getId());
            params.addParameter("classId", AccountInfoUtil.getParentClassId(mRootView.getContext()));
        } catch (Exception e) {
        }
        return params;
    }

    private void readSubjectListData(IsXbStuBean object) {
        mModel.readSubjectList(getSubjectListParms(object), new IModel.DataCallbackToUi<List<XbSubjectListBean>>() {
            @Override
            public void onSuccess(List<XbSubjectListBean> objects) {
                // An empty result shows the no-data state instead of success.
                if (JListKit.isEmpty(objects)) {
                    mRootView.showNoData("数据为空");
                } else {
                    mRootView.showLoadSuccess();
                    // Builds a name list in the same order as the beans, so index i in both lists
                    // refers to the same subject; for example, subjects A and B give [name of A,
                    // name of B].
                    List<String> strList = new ArrayList<>();
                    for (XbSubjectListBean bean : objects) {
                        strList.add(bean.getName());
                    }
                    mRootView.processSubjectData(objects, strList);
                }
            }

            @Override
            public void onFail(int code, String message) {
                mRootView.showLoadFail(message);
            }

            @Override
            public void onRefreshTokenSuccess() {

            }
        });
    }

    private RequestParams getSubjectListParms(IsXbStuBean object) {
        JSONObject json = new JSONObject();
        // If this lookup fails, only artOrScience is left out of the JSON; the other fields are
        // still set.
        try {
            json.put("artOrScience", AccountInfoUtil.getDefaultKidUid(mRootView.getContext()).
                    getClassComplexDTO().getClassSimpleDTO().getArtOrScience());
        } catch (Exception e) {
        }
        json.put("scoreExamId", object.getExamId());
        // This lookup has no try block, so any exception it raises propagates out to the caller.
        json.put("studentId", AccountInfoUtil.getDefaultKidUid(mRootView.getContext()).getUserSimpleDTO().getId());
        IHttpUtils utils = new IHttpUtils();
        return utils.getParams(ISuperStuActModel.list_xbs_exam_course, json.toJSONString());

    }


}
