/*
 * Loads a paged list for the signed-in user's classes and feeds it to the view, with a first load,
 * a refresh and a load-more. Each call builds a JSON request from account data, the view's level
 * choice and a page number. It sends the request through the model, and processData then either
 * replaces or appends rows and decides whether more pages may follow. The page counter pageNum is
 * the only state kept between calls. It advances only after a full page of ten rows arrives.
 */
package com.ixleto.common.mvp.presenter;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixleto.common.mvp.base.BaseNewPresenter;
import com.ixleto.common.mvp.base.IModel;
import com.ixleto.common.mvp.model.JsonUtils;
import com.ixleto.common.mvp.model.api.realques.IRealQuesModel;
import com.ixleto.common.mvp.model.bean.realques.RealQuesInfoDataBean;
import com.ixleto.common.mvp.model.bean.realques.RealQuesListBean;
import com.ixleto.common.mvp.view.IRealQuesView;
import com.ixleto.common.utils.AccountInfoUtil;
import com.ixleto.common.utils.IHttpUtils;
import com.ixleto.common.utils.JListKit;
import com.ixleto.common.utils.RoleUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.xutils.http.RequestParams;

public class RealQuesPresenter  extends BaseNewPresenter<IRealQuesModel, IRealQuesView> {
    @Override
    public boolean useEventBus() {
        return false;
    }
    /**
     * Request kinds passed to readDataByType. They decide which page is asked for, whether
     * existing rows are cleared, and whether an empty or failed result shows a full-page state.
     */
    public static final int POST_TYPE_READTASKLIST = 2;

    public static final int POST_TYPE_READTASKLIST_LOADMORE = 3;

    public static final int POST_TYPE_READTASKLIST_REFRESH = 4;

    /**
     * Next page to ask for on load-more. It is reset to 1 whenever a first load or refresh
     * succeeds.
     */
    private int pageNum=1;

    @Inject
    public RealQuesPresenter(IRealQuesModel model, IRealQuesView rootView) {
        super(model, rootView);
    }

    public void readData(){
        mRootView.showLoading();
        readDataByType(POST_TYPE_READTASKLIST);
    }

    /**
     * Shows a blocking dialog instead of the loading page, and always asks for page 1 whatever
     * pageNum holds.
     */
    public void readByLevel(){
        mRootView.showProgressDialog("正在读取数据...");
        readDataByType(POST_TYPE_READTASKLIST_REFRESH);
    }

    public void readDataByType(final int type){
        mModel.readRealQuesListData(getActivityAllListParms(type), new IModel.DataCallbackToUi<RealQuesInfoDataBean>() {
            @Override
            public void onSuccess(RealQuesInfoDataBean objects) {
                // The dialog is closed on every success, while refresh spinners are stopped inside
                // processData.
                mRootView.dismissProgressDialog();
                processData(type,objects);
            }

            @Override
            public void onRefreshTokenSuccess() {

            }

            @Override
            public void onFail(int code, String message) {
                mRootView.setRecyclerViewLoadmore(false);
                mRootView.dismissProgressDialog();
                mRootView.stopRefreshing();
                // Only the initial load shows a failure page. A failed refresh or load-more just
                // stops the spinner and turns off further loading.
                if (type==POST_TYPE_READTASKLIST){
                    mRootView.showLoadFail(message);
                }
            }
        });
    }

    /**
     * For a first load or refresh, the list is cleared before new rows go in; otherwise rows are
     * appended. Each entry gets a list of its subject names before the view sees it. Ten or more
     * rows count as a full page. For example, a first load returning 10 rows moves pageNum from 1
     * to 2 and enables load-more. A following load-more returning 4 rows appends them and disables
     * load-more, with pageNum still 2.
     */
    private void processData(int type, RealQuesInfoDataBean objects) {
        mRootView.stopRefreshing();
        if (type==POST_TYPE_READTASKLIST || type==POST_TYPE_READTASKLIST_REFRESH){
            pageNum=1;
            mRootView.clearRecyclerView();
        }
        if (!JListKit.isEmpty(objects.getDataList())){
            mRootView.showLoadSuccess();
            for (RealQuesListBean bean:objects.getDataList()){
                List<String> strlist=new ArrayList<>();
                for (RealQuesListBean.ZtSubjectResourceDTOSBean rbean:bean.getZtSubjectResourceDTOS()){
                    strlist.add(rbean.getSubjectName());
                }
                bean.setStrlist(strlist);
            }
            mRootView.processTestListData(objects.getDataList());
            if (objects.getDataList().size()<10){
                mRootView.setRecyclerViewLoadmore(false);
            }else{
                pageNum++;
                mRootView.setRecyclerViewLoadmore(true);
            }
        }else{
            // An empty load-more result only turns off further loading and keeps the rows already
            // shown.
            mRootView.setRecyclerViewLoadmore(false);
            if (type==POST_TYPE_READTASKLIST || type==POST_TYPE_READTASKLIST_REFRESH){
                mRootView.showNoData("数据为空");
            }
        }
    }

    /**
     * Builds the body from classIds, areaId, an optional level and a pageableDto of size 10. Any
     * exception while reading account data is swallowed, so the request can go out without
     * classIds or areaId. classIds is put only once the list is complete.
     */
    private RequestParams getActivityAllListParms(int type) {
        JSONObject json=new JSONObject();

        JSONArray classIds=new JSONArray();
        try {
            // A student sends the single class id of the account; every other role sends all class
            // ids from the teacher list, or an empty array if there are none.
            if (RoleUtils.getRoleType()==RoleUtils.STUDENT){
                classIds.add(AccountInfoUtil.getClassId(mRootView.getContext()));
            }else{
                List<String> classIdList=AccountInfoUtil.getTeacherClassidList(mRootView.getContext());
                if (!JListKit.isEmpty(classIdList)){
                    for (String classId:classIdList){
                        classIds.add(classId);
                    }
                }
            }
            json.put("classIds", classIds);
            json.put("areaId", AccountInfoUtil.getSchoolId(mRootView.getContext()));
        }catch (Exception e){ }

        // A view type of 0 sends no level filter. Otherwise the level is one less than the type,
        // so type 2 sends level 1.
        if (mRootView.getType()!=0){
            json.put("level", mRootView.getType()-1);
        }

        // Refresh results replace the whole list, so the request starts from page 1.
        if (type==POST_TYPE_READTASKLIST_REFRESH){
            json.put("pageableDto",JsonUtils.getPageJsonObject(1,10));
        }else{
            json.put("pageableDto",JsonUtils.getPageJsonObject(pageNum,10));
        }

        return new IHttpUtils().getParams(IRealQuesModel.search_ztpaper_list,json.toJSONString());
    }
}
