/*
 * Loads a paged list of university admission entries and a region list, and hands the results to
 * the view. readData shows the loading state and then runs readDataByType. readDataByType builds
 * the request from the filters, the stored student id and city id, and the page number.
 * processData then either clears the list or appends to it, and decides whether more pages can be
 * loaded. pageNum is the only state kept across calls: it is reset on an initial or refresh result
 * and advanced after each full page of 10. Load-more requests therefore rely on an earlier
 * successful load.
 */
package com.ixleto.common.mvp.presenter.volunteer;

import com.alibaba.fastjson.JSONObject;
import com.ixleto.common.mvp.base.BaseNewPresenter;
import com.ixleto.common.mvp.base.IModel;
import com.ixleto.common.mvp.model.api.volunteer.ISchoolAdmissionModel;
import com.ixleto.common.mvp.model.bean.volunteer.FamousUniversities;
import com.ixleto.common.mvp.model.bean.volunteer.Provinces;
import com.ixleto.common.mvp.view.volunteer.ISchoolAdmissionView;
import com.ixleto.common.utils.AccountInfoUtil;
import com.ixleto.common.utils.IHttpUtils;
import com.ixleto.common.utils.JListKit;

import java.util.List;

import javax.inject.Inject;

import org.xutils.http.RequestParams;

public class SchoolAdmissionPresenter extends BaseNewPresenter<ISchoolAdmissionModel, ISchoolAdmissionView> {
    public static final int POST_TYPE_READTASKLIST = 2;//读取数据
    public static final int POST_TYPE_READTASKLIST_LOADMORE = 3;//加载更多数据
    public static final int POST_TYPE_READTASKLIST_REFRESH = 4;//刷新加载最新的数据
    /**
     * Next page to request. It starts at 1, is set back to 1 by processData on initial or refresh
     * results, and is increased only after a full page arrives.
     */
    private int pageNum = 1;

    @Inject
    public SchoolAdmissionPresenter(ISchoolAdmissionModel iSchoolAdmissionModel, ISchoolAdmissionView iSchoolAdmissionView) {
        super(iSchoolAdmissionModel, iSchoolAdmissionView);
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    /**
     * Only this first-load entry shows the loading indicator. Refresh and load-more calls go
     * straight to readDataByType.
     */
    public void readData(int artOrScience, String matriculateId, String region, String schoolType, String schoolName){
        mRootView.showLoading();
        readDataByType(POST_TYPE_READTASKLIST, artOrScience, matriculateId, region, schoolType, schoolName);
    }

    /**
     * type is captured by the callback, so each response is handled under the same mode that sent
     * it. A refresh always asks for page 1; initial and load-more requests use pageNum.
     */
    public void readDataByType(final int type, int artOrScience, String matriculateId, String region, String schoolType, String schoolName) {
        mModel.getFamousUniversityMatriculateInfo(getFamousUniversityMatriculateInfoParams(type, artOrScience, matriculateId, region, schoolType, schoolName), new IModel.DataCallbackToUi<List<FamousUniversities>>() {
            @Override
            public void onSuccess(List<FamousUniversities> objects) {
                processData(type, objects);
            }

            @Override
            public void onFail(int code, String msg) {
                mRootView.stopRefreshing();
                mRootView.setRecyclerViewLoadmore(false);
                // Only a failed initial load replaces the list with the empty state. A failed
                // refresh or load-more keeps the rows already shown.
                if(type == POST_TYPE_READTASKLIST){
                    mRootView.showNoData(msg);
                }
            }

            @Override
            public void onRefreshTokenSuccess() {

            }
        });
    }

    private void processData(int type, List<FamousUniversities> famousUniversitiesList){
        mRootView.stopRefreshing();
        // pageNum is reset before the rows are handled, so a full first page moves it to 2 below.
        if(type == POST_TYPE_READTASKLIST || type == POST_TYPE_READTASKLIST_REFRESH){
            pageNum = 1;
            //清除所有数据
            mRootView.clearRecyclerView();
        }
        if(!JListKit.isEmpty(famousUniversitiesList)){//有数据
            mRootView.showLoadSuccess();
            mRootView.processListData(famousUniversitiesList);
            // A page counts as the last when it holds fewer rows than the pageSize of 10 sent in
            // the request. For example, 10 rows on page 1 set pageNum to 2 and keep load-more on,
            // while 7 rows turn it off. A final page of exactly 10 rows still allows one more
            // request, which then comes back empty.
            if(famousUniversitiesList.size() < 10){//当前数据已为最后的数据
                mRootView.setRecyclerViewLoadmore(false);
            }else{
                pageNum++;
                mRootView.setRecyclerViewLoadmore(true);
            }
        }else{
            mRootView.setRecyclerViewLoadmore(false);
            // An empty load-more result only turns off further loading and leaves the existing
            // rows on screen.
            if(type == POST_TYPE_READTASKLIST || type == POST_TYPE_READTASKLIST_REFRESH){
                mRootView.showNoData("数据为空");
            }
        }
    }

    public void getRegion() {
        RequestParams requestParams = new RequestParams(ISchoolAdmissionModel.GET_REGIONS_API);
        mModel.getRegions(requestParams, new IModel.DataCallbackToUi<List<Provinces>>() {
            @Override
            public void onSuccess(List<Provinces> objects) {
                mRootView.onRequestSuccess(objects, false);
            }

            // Failures are ignored here, so the view gets neither a region list nor an error.
            @Override
            public void onFail(int code, String msg) {

            }

            @Override
            public void onRefreshTokenSuccess() {

            }
        });
    }

    /**
     * Builds the JSON request body. A null region, schoolName or schoolType is skipped by the
     * checks below, while matriculateId is put whatever its value.
     */
    private RequestParams getFamousUniversityMatriculateInfoParams(int type, int artOrScience, String matriculateId, String region, String schoolType, String schoolName){
        JSONObject paramsObject = new JSONObject();
        paramsObject.put("artOrScience", artOrScience);
        paramsObject.put("studentId", AccountInfoUtil.getStudentAccountId(mRootView.getContext()));
        paramsObject.put("matriculateId", matriculateId);
        if(region != null){
            paramsObject.put("region", region);
        }
        if(schoolName != null){
            paramsObject.put("schoolName", schoolName);
        }
        if(schoolType != null){
            paramsObject.put("schoolType", schoolType);
        }
        paramsObject.put("cityId", AccountInfoUtil.getCityId(mRootView.getContext()));
        paramsObject.put("pageSize", 10);
        // A refresh requests page 1 directly because pageNum is only reset once the refresh
        // response arrives in processData.
        if(type == POST_TYPE_READTASKLIST_REFRESH){
            paramsObject.put("pageNumber", 1);
        }else{
            paramsObject.put("pageNumber", pageNum);
        }
        IHttpUtils httpUtils = new IHttpUtils();
        return httpUtils.getParams(ISchoolAdmissionModel.GET_FAMOUS_UNIVERSITY_MATRICULATE_INFO_API, paramsObject.toJSONString());
    }
}
