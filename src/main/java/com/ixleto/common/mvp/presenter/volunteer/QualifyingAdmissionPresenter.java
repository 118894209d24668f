/*
 * Serves two lookups for a qualifying-admission view. The first is a paged list of admission
 * records between a floor ratio and a top ratio, which flows from readData or readDataByType
 * through getMatriculateWithinRankParams and the model call into processData(int, List). pageNum
 * is the state shared between building a request and handling its reply. The second fetches a
 * single famous-university record and opens SchoolAdmissionDetailActivity_ with it. Requests are
 * asynchronous, so pageNum changes only when a reply arrives.
 */
package com.ixleto.common.mvp.presenter.volunteer;

import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.ixleto.common.mvp.base.BaseNewPresenter;
import com.ixleto.common.mvp.base.IModel;
import com.ixleto.common.mvp.model.api.volunteer.IQualifyingAdmissionModel;
import com.ixleto.common.mvp.model.bean.volunteer.FamousUniversities;
import com.ixleto.common.mvp.model.bean.volunteer.MatriculateDetail;
import com.ixleto.common.mvp.view.volunteer.IQualifyingAdmissionView;
import com.ixleto.common.ui.activity.volunteer.SchoolAdmissionDetailActivity_;
import com.ixleto.common.utils.AccountInfoUtil;
import com.ixleto.common.utils.ActTo;
import com.ixleto.common.utils.IHttpUtils;
import com.ixleto.common.utils.JListKit;

import java.util.List;

import javax.inject.Inject;

import org.xutils.http.RequestParams;


public class QualifyingAdmissionPresenter extends BaseNewPresenter<IQualifyingAdmissionModel, IQualifyingAdmissionView> {

    /**
     * Holds the next page to request for calls that are not refreshes. Initial and refresh replies
     * reset it to 1, and it advances only after a full page of 10 rows.
     */
    private int pageNum = 1;

    /**
     * Request types: 2 is the first load, 3 appends the next page and 4 reloads from page 1. The
     * type decides which page is sent and whether the list is cleared.
     */
    public static final int POST_TYPE_READTASKLIST = 2;
    public static final int POST_TYPE_READTASKLIST_LOADMORE = 3;
    public static final int POST_TYPE_READTASKLIST_REFRESH = 4;

    @Inject
    public QualifyingAdmissionPresenter(IQualifyingAdmissionModel iQualifyingAdmissionModel, IQualifyingAdmissionView iQualifyingAdmissionView) {
        super(iQualifyingAdmissionModel, iQualifyingAdmissionView);
    }

    @Override
    public boolean useEventBus() {
        return false;
    }


    /**
     * Shows the loading state, then sends type 2 with the current pageNum.
     */
    public void readData(int artOrScience, final float floorRatio, float topRatio) {
        mRootView.showLoading();
        readDataByType(POST_TYPE_READTASKLIST, artOrScience, floorRatio, topRatio);
    }

    /**
     * Any type other than 2 or 4 behaves like load-more, both in the params builder and in
     * processData.
     */
    public void readDataByType(final int type, int artOrScience, float floorRatio, float topRatio) {
        mModel.getGetMatriculateWithinRank(getMatriculateWithinRankParams(type, artOrScience, floorRatio, topRatio), new IModel.DataCallbackToUi<List<MatriculateDetail>>() {
            @Override
            public void onSuccess(List<MatriculateDetail> matriculateWithinRankResponse) {
                processData(type, matriculateWithinRankResponse);
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                // On failure, refreshing stops and load-more is switched off for every type. Only
                // the first load also shows the no-data view, and every type shows a toast.
                mRootView.stopRefreshing();
                mRootView.setRecyclerViewLoadmore(false);
                if (type == POST_TYPE_READTASKLIST) {
                    mRootView.showNoData(errorMsg);
                }
                mRootView.showToast(errorMsg);
            }

            @Override
            public void onRefreshTokenSuccess() {

            }
        });
    }

    private void processData(int type, List<MatriculateDetail> matriculateWithinRankResponse) {
        mRootView.stopRefreshing();
        // Initial and refresh replies clear the list and reset pageNum before adding rows, so a
        // refresh does not append to old rows.
        if (type == POST_TYPE_READTASKLIST || type == POST_TYPE_READTASKLIST_REFRESH) {
            pageNum = 1;
            mRootView.clearRecyclerView();
        }
        if (!JListKit.isEmpty(matriculateWithinRankResponse)) {
            mRootView.showLoadSuccess();
            mRootView.processListData(matriculateWithinRankResponse);

            // The page size is 10, so fewer than 10 rows marks the last page. For example, a first
            // reply with 10 rows sets pageNum to 2 and turns load-more on. A later load-more reply
            // with 4 rows appends them, turns load-more off and leaves pageNum at 2.
            if (matriculateWithinRankResponse.size() < 10) {
                mRootView.setRecyclerViewLoadmore(false);
            } else {
                pageNum++;
                mRootView.setRecyclerViewLoadmore(true);
            }


        } else {
            // An empty load-more reply only stops further paging; the rows already shown stay.
            mRootView.setRecyclerViewLoadmore(false);
            if (type == POST_TYPE_READTASKLIST || type == POST_TYPE_READTASKLIST_REFRESH) {
                mRootView.showNoData("数据为空");
            }

        }
    }

    private RequestParams getMatriculateWithinRankParams(int type, int artOrScience, float floorRatio, float topRatio) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("artOrScience", artOrScience);
        jsonObject.put("studentId", AccountInfoUtil.getStudentAccountId(mRootView.getContext()));
        jsonObject.put("floorRatio", floorRatio);
        jsonObject.put("cityId", AccountInfoUtil.getCityId(mRootView.getContext()));
        jsonObject.put("gradeId", AccountInfoUtil.getStudentGradeId(mRootView.getContext()));
        jsonObject.put("topRatio", topRatio);
        jsonObject.put("pageSize", 10);
        // Only a refresh forces page 1. The first-load type sends pageNum as it stands, and
        // processData resets it when the reply arrives.
        if (type == POST_TYPE_READTASKLIST_REFRESH) {
            jsonObject.put("pageNumber", 1);
        } else {
            jsonObject.put("pageNumber", pageNum);
        }
        IHttpUtils iHttpUtils = new IHttpUtils();
        RequestParams requestParams = iHttpUtils.getParams(mModel.GET_MATRICULATE_WITHIN_RANK_API, jsonObject.toJSONString());
        return requestParams;
    }

    /**
     * cityRatio is not sent to the server. It is only carried through to the detail screen's
     * Bundle, together with matriculateId.
     */
    public void getFamousUniversityMatriculateInfo(final float cityRatio, int artOrScience, final String matriculateId, String region, String schoolType, String schoolName) {
        mModel.getFamousUniversityMatriculateInfo(getFamousUniversityMatriculateInfoParams(artOrScience,
                matriculateId, region, schoolType, schoolName), new IModel.DataCallbackToUi<List<FamousUniversities>>() {
            @Override
            public void onSuccess(List<FamousUniversities> famousUniversitiesList) {
                processData(famousUniversitiesList, cityRatio, matriculateId);
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                mRootView.showToast(errorMsg);
            }

            @Override
            public void onRefreshTokenSuccess() {

            }
        });
    }

    /**
     * An empty list opens nothing. Expects a decimal-integer matriculateId. Integer.valueOf throws
     * NumberFormatException for any other string.
     */
    private void processData(List<FamousUniversities> famousUniversitiesList, float cityRatio, String matriculateId) {
        if (JListKit.isEmpty(famousUniversitiesList)) {
            mRootView.showToast("数据为空");
            return;
        }
        // The Bundle carries cityRatio, the parsed matriculateId and the first record (as a
        // Serializable) to SchoolAdmissionDetailActivity_. Only element 0 is used, which matches
        // the request's page size of 1.
        Bundle bundle = new Bundle();
        bundle.putFloat("cityRatio", cityRatio);
        bundle.putInt("matriculateId", Integer.valueOf(matriculateId));
        bundle.putSerializable("bean", famousUniversitiesList.get(0));
        ActTo.toAct(mRootView.getContext(), SchoolAdmissionDetailActivity_.class, bundle);
    }


    private RequestParams getFamousUniversityMatriculateInfoParams(int artOrScience, String matriculateId, String region, String schoolType, String schoolName) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("artOrScience", artOrScience);
        jsonObject.put("studentId", AccountInfoUtil.getStudentAccountId(mRootView.getContext()));
        jsonObject.put("matriculateId", matriculateId);
        // A null filter is not added to the JSON.
        if (region != null) {
            jsonObject.put("region", region);
        }
        if (schoolName != null) {
            jsonObject.put("schoolName", schoolName);
        }
        if (schoolType != null) {
            jsonObject.put("schoolType", schoolType);
        }
        jsonObject.put("cityId", AccountInfoUtil.getCityId(mRootView.getContext()));
        // Requests a single row from page 1, because only the first record is used.
        jsonObject.put("pageSize", 1);
        jsonObject.put("pageNumber", 1);
        IHttpUtils iHttpUtils = new IHttpUtils();
        RequestParams requestParams = iHttpUtils.getParams(mModel.GET_FAMOUS_UNIVERSITY_MATRICULATE_INFO_API, jsonObject.toJSONString());
        return requestParams;
    }

}
