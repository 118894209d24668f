/*
 * Loads one school's list of admitted majors for the current student and passes it to a fragment
 * view. getMajorMatriculateInfo builds a JSON request in getMajorMatriculateInfoParams and hands
 * it to the inherited model mModel. The success callback then sends the list through processData
 * to the inherited view mRootView. Student and city ids are read through AccountInfoUtil with the
 * view's Context, so the view must have a Context before any request is built.
 */
package com.ixleto.common.mvp.presenter.volunteer;

import com.alibaba.fastjson.JSONObject;
import com.ixleto.common.mvp.base.BaseNewPresenter;
import com.ixleto.common.mvp.base.IModel;
import com.ixleto.common.mvp.model.api.volunteer.IMajorAdmitionModel;
import com.ixleto.common.mvp.model.bean.volunteer.Majors;
import com.ixleto.common.mvp.view.volunteer.IMajorAdmitionFragmentView;
import com.ixleto.common.utils.AccountInfoUtil;
import com.ixleto.common.utils.IHttpUtils;
import com.ixleto.common.utils.JListKit;

import java.util.List;

import javax.inject.Inject;

import org.xutils.http.RequestParams;


public class MajorAdmitionPresenter extends BaseNewPresenter<IMajorAdmitionModel, IMajorAdmitionFragmentView> {

    @Inject
    public MajorAdmitionPresenter(IMajorAdmitionModel iMajorAdmitionModel, IMajorAdmitionFragmentView iMajorAdmitionFragmentView) {
        super(iMajorAdmitionModel, iMajorAdmitionFragmentView);
    }

    @Override
    public boolean useEventBus() {
        return false;
    }


    /**
     * Sends one request and returns at once, and the result arrives later through the callback.
     * Only a successful call with a non-empty list changes the view.
     */
    public void getMajorMatriculateInfo(int artOrScience, int matriculateId, String schoolCode) {
        mModel.getMajorMatriculateInfo(getMajorMatriculateInfoParams(artOrScience, matriculateId, schoolCode), new IModel.DataCallbackToUi<List<Majors>>() {
            @Override
            public void onSuccess(List<Majors> majorsList) {
                processData(majorsList);
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
            }

            @Override
            public void onRefreshTokenSuccess() {

            }
        });
    }

    private void processData(List<Majors> majorsList) {
        // A null or empty list leaves the view as it was. A non-empty list is shown and load-more
        // is switched off, because the request asks for a single page of up to 100 rows and never
        // asks for a second one.
        if (!JListKit.isEmpty(majorsList)) {
            mRootView.processListData(majorsList);
            mRootView.setRecyclerViewLoadmore(false);

        }
    }


    private RequestParams getMajorMatriculateInfoParams(int artOrScience, int matriculateId, String schoolCode) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("artOrScience", artOrScience);
        jsonObject.put("studentId", AccountInfoUtil.getStudentAccountId(mRootView.getContext()));
        jsonObject.put("cityId", AccountInfoUtil.getCityId(mRootView.getContext()));
        jsonObject.put("schoolCode", schoolCode);
        jsonObject.put("matriculateId", matriculateId);
        // The page is always 1 and the size always 100, so each call fetches at most 100 majors.
        jsonObject.put("pageNumber", 1);
        jsonObject.put("pageSize", 100);
        IHttpUtils iHttpUtils = new IHttpUtils();
        RequestParams requestParams = iHttpUtils.getParams(mModel.GET_MAJOR_MATRICULATE_INFO_API, jsonObject.toJSONString());
        return requestParams;
    }

}
