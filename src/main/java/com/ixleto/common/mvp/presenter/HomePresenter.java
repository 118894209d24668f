/*
 * Drives the home screen by showing cached data first and then refreshing it from the network. It
 * hands the handler to the model, whose handleMessage renders the cached HomeInfoBean and then
 * calls refreshData. A refresh sends four requests: banner, module list, the role-specific newest
 * publication and the first page of recommendations. Each request's callback reports to
 * processReadState, which counts finished requests and, after the fourth, decides whether to show
 * a failure page. Recommendations are paged ten at a time through pageNum, and page one is written
 * back to the cache. Other methods run one-off actions, and network-change events arrive through
 * EventBus.
 */
package com.ixleto.common.mvp.presenter;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import cn.belmeria.android.base.cache.SxwCache;
import cn.belmeria.android.base.ui.BaseApplication;
import cn.belmeria.android.base.utils.NetworkUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixleto.common.event.NetChangeEvent;
import com.ixleto.common.mvp.base.BaseNewPresenter;
import com.ixleto.common.mvp.base.IModel;
import com.ixleto.common.mvp.model.api.home.contact.IHomeModel;
import com.ixleto.common.mvp.model.bean.HomeInfoBean;
import com.ixleto.common.mvp.model.bean.home.HomeBannerBean;
import com.ixleto.common.mvp.model.bean.home.HomeBannerListBean;
import com.ixleto.common.mvp.model.bean.home.ModuleListBean;
import com.ixleto.common.mvp.model.bean.home.NewPublishBean;
import com.ixleto.common.mvp.model.bean.home.RecommendTopicListResponseBean;
import com.ixleto.common.mvp.model.bean.home.TeacherNewPublishBean;
import com.ixleto.common.mvp.model.bean.superstudent.IsXbStuBean;
import com.ixleto.common.mvp.model.bean.volunteer.VolunteerInfoBean;
import com.ixleto.common.mvp.view.IHomeView;
import com.ixleto.common.ui.activity.volunteer.TfTestNoteActivity_;
import com.ixleto.common.ui.activity.xb.XbNoExamActivity_;
import com.ixleto.common.utils.AccountInfoUtil;
import com.ixleto.common.utils.ActTo;
import com.ixleto.common.utils.AndroidUtils;
import com.ixleto.common.utils.IHttpUtils;
import com.ixleto.common.utils.JListKit;
import com.ixleto.common.utils.MacUtil;
import com.ixleto.common.utils.ProcessUtils;
import com.ixleto.common.utils.PushUtils;
import com.ixleto.common.utils.RoleUtils;
import com.ixleto.common.utils.StringUtils;
import com.ixleto.common.utils.VersionUtils;
import com.ixleto.common.widget.customdialog.TFTestDialog;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

public class HomePresenter extends BaseNewPresenter<IHomeModel, IHomeView> {
    //读本地
    public static final int POST_TYPE_READTASKLIST = 2;
    //加载更多
    public static final int POST_TYPE_READTASKLIST_LOADMORE = 3;
    //刷新
    public static final int POST_TYPE_READTASKLIST_REFRESH = 4;
    /**
     * Set once any cached or fetched home content has been shown. It decides whether a failed or
     * offline refresh shows a full failure page or only a toast.
     */
    boolean isExistCache=false;
    /**
     * Set when at least one request of the current refresh round succeeds. refreshData clears it
     * at the start of each round.
     */
    boolean isExsitReadSuccess= false;
    /**
     * Counts the refresh requests that have finished, whether they succeeded or failed. The round
     * is treated as complete when this reaches 4.
     */
    int readCount=0;
    /**
     * The next recommendation page to request. It starts at 1 and advances only after a full page
     * of 10 arrives.
     */
    private int pageNum=1;
    @Inject
    HomePresenter(IHomeModel iHomeImp, IHomeView iHomeView) {
        super(iHomeImp, iHomeView);
    }

    /**
     * Entry point for the screen. The model gets the handler, and handleMessage expects a
     * HomeInfoBean in msg.obj. Cached content is therefore drawn before any network data arrives.
     */
    public void readDataFrist() {
        mModel.readHomeInfoBean(handler);
    }

    public void refreshData() {
        // With no network nothing is requested. If nothing has been shown yet, the page shows a
        // failure. Otherwise the cached content stays and only a toast appears.
        if (!NetworkUtils.isNetworkConnected(mRootView.getContext())) {
                mRootView.stopRefreshing();
            if (!isExistCache) {
                mRootView.showLoadFail("网络错误");
            } else {
                mRootView.showToast("网络错误"+"，请检查您的网络");
            }
        } else {
            // The counters are reset before the requests start, so processReadState counts only
            // this round.
            readCount = 0;
            isExsitReadSuccess = false;
            getBanner();
            readModuleListData();
             // Only one of the two publish requests runs, so each round still totals four
             // requests.
             if (RoleUtils.getRoleType() == RoleUtils.TEACHER) {
                getTeacherNewPublish();
            } else {
                getMewPublish();
            }
            getRecommentList(POST_TYPE_READTASKLIST_REFRESH);
        }
    }

    /**
     * The no-argument Handler constructor binds to the Looper of the thread that creates the
     * presenter, so handleMessage runs on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mRootView.showLoading();
            HomeInfoBean infoBean = (HomeInfoBean) msg.obj;
            // The cache counts as empty when the bean is null, or when every part is missing:
            // banner, both publish beans, recommendations and the module list. In that case the
            // loading state stays.
            if (infoBean == null || (infoBean.getBannerListBean() == null && infoBean.getPublishBean() == null && infoBean.getTeacherNewPublishBean()==null&&infoBean.getTopicListResponseBean()==null && JListKit.isEmpty(infoBean.getModuleListBeans()))) {
                mRootView.showLoading();
            } else {
                // Marking the cache as present means a later failed or offline refresh keeps this
                // content and only shows a toast.
                isExistCache = true;
                mRootView.showLoadSuccess();
                mRootView.setTeacherNewPuhblishView(infoBean.getTeacherNewPublishBean());
                mRootView.setNewPublishView(infoBean.getPublishBean());
                if(infoBean.getBannerListBean()!=null) {
                    mRootView.setBannerView(infoBean.getBannerListBean().getDataList());
                }
                // POST_TYPE_READTASKLIST is neither refresh type, so processRecommendInfoBean
                // keeps pageNum. While pageNum is 1, it writes the same data back to the cache.
                processRecommendInfoBean(POST_TYPE_READTASKLIST, infoBean.getTopicListResponseBean());
            }
            // A network refresh always follows, whether the cache was empty or not.
            refreshData();
        }
    };

    /**
     * Called once for each finished refresh request. Example: the banner fails and the other three
     * requests succeed. On the fourth call readCount is 4, so refreshing stops. No failure page
     * appears, because isExsitReadSuccess is true. The failure page appears only when all four
     * fail and nothing was cached.
     */
    private void processReadState(boolean isSuccess){
        if(isSuccess) {
            isExsitReadSuccess = true;
            isExistCache = true;
            mRootView.showLoadSuccess();
        }
        ++readCount;
        // The == test fires exactly once per round, when the fourth result arrives.
        if(readCount==4){
            mRootView.stopRefreshing();
            if(!isExistCache&&!isExsitReadSuccess){
                mRootView.showLoadFail("数据加载失败，请稍后再试");
            }
        }
    }

    //获取老师首页发布信息
    public void getTeacherNewPublish() {
        // Under isVectorLogin no request is sent. The slot is still counted by raising readCount
        // directly, without calling processReadState.
        if(AccountInfoUtil.isVectorLogin(mRootView.getContext())) {
            ++readCount;
        }else {
            RequestParams requestParams = new RequestParams(IHomeModel.GET_TEACHER_CLASS_NEW_EXAMS);
            Log.d("tjy", "-------classid=" + AccountInfoUtil.getTeacherClassidList(BaseApplication.getContext()));
            // classIds is the teacher's class id list joined by StringUtils. limit 1 asks for a
            // single item.
            requestParams.addQueryStringParameter("classIds", StringUtils.getStringByList(AccountInfoUtil.getTeacherClassidList(BaseApplication.getContext())));
            requestParams.addQueryStringParameter("limit",String.valueOf(1));
            requestParams.addQueryStringParameter("isJustPublish",String.valueOf(true));
            mModel.getTeacherNewPublish(requestParams, new IModel.DataCallbackToUi<TeacherNewPublishBean>() {
                @Override
                public void onSuccess(TeacherNewPublishBean teacherNewPublishBean) {
                    mRootView.setTeacherNewPuhblishView(teacherNewPublishBean);
                    processReadState(true);
                    Log.d("tjy","-----teacherNewPublishBean="+teacherNewPublishBean);
                }

                @Override
                public void onFail(int status, String msg) {
                    // A failure still counts toward the round, and the server message is shown.
                    processReadState(false);
                    mRootView.showToast(msg);
                }

                @Override
                public void onRefreshTokenSuccess() {

                }
            });
        }
    }

    //获取学生首页发布信息
    public void getMewPublish() {
        if(AccountInfoUtil.isVectorLogin(mRootView.getContext())) {
            ++readCount;
        }else {
            RequestParams requestParams = new RequestParams(IHomeModel.NEW_PUBLISHEXAM_API);
            // isParent is sent as "true" or "false". A parent sends the default child's id and the
            // parent's class id, while others send their own ids.
            requestParams.addQueryStringParameter("isParent", String.valueOf(RoleUtils.getRoleType() == RoleUtils.PARENT));
            // Any exception while reading account data is swallowed. The request then goes out
            // with whatever parameters were added before it.
            try {
                if (RoleUtils.getRoleType() == RoleUtils.PARENT) {
                    requestParams.addQueryStringParameter("studentId", AccountInfoUtil.getDefaultKidUid(BaseApplication.getInstance()).getUserSimpleDTO().getId());
                    requestParams.addQueryStringParameter("classId", AccountInfoUtil.getParentClassId(BaseApplication.getInstance()));
                } else {
                    requestParams.addQueryStringParameter("studentId", AccountInfoUtil.getAccountInfoBean(BaseApplication.getInstance()).getUserSimpleDTO().getId());
                    requestParams.addQueryStringParameter("classId", AccountInfoUtil.getClassId(BaseApplication.getInstance()));
                }
            } catch (Exception e) {
            }
            mModel.getNewPublish(requestParams, new IModel.DataCallbackToUi<NewPublishBean>() {
                @Override
                public void onSuccess(NewPublishBean newPublishBean) {
                    mRootView.setNewPublishView(newPublishBean);
                    processReadState(true);
                }

                @Override
                public void onFail(int status, String msg) {
                    processReadState(false);
                    // This status code clears the publish view instead of showing a toast. Both
                    // paths still count toward the round.
                    if(status==81520002){
                        mRootView.setNewPublishView(null);
                    }else {
                        mRootView.showToast(msg);
                    }
                }

                @Override
                public void onRefreshTokenSuccess() {

                }
            });
        }
    }

    //获取Banner信息
    public void getBanner() {
        RequestParams requestParams = new RequestParams(IHomeModel.BANNER_API);
        // appType carries the numeric role. cityId is added only when isVectorLogin is false.
        requestParams.addQueryStringParameter("appType", "" + RoleUtils.getRoleType());
        if(!AccountInfoUtil.isVectorLogin(mRootView.getContext())){
            requestParams.addQueryStringParameter("cityId", AccountInfoUtil.getCityId(mRootView.getContext()));
        }
        mModel.getBanner(requestParams, new IModel.DataCallbackToUi<HomeBannerListBean>() {
            @Override
            public void onSuccess(HomeBannerListBean homeBannerListBean) {
                processReadState(true);
                mRootView.setBannerView(homeBannerListBean.getDataList());
            }

            @Override
            public void onFail(int status, String msg) {
                processReadState(false);
                mRootView.showToast(msg);
            }

            @Override
            public void onRefreshTokenSuccess() {

            }
        });
    }

    public void readModuleListData() {
        // The module list endpoint is the base path with the role type appended. The returned list
        // is not passed on; the view only gets processModuleListData.
        String s = IHomeModel.get_by_apptype_and_area + RoleUtils.getRoleType();
        RequestParams params = new RequestParams(s);
        mModel.readModuleListData(params, new IModel.DataCallbackToUi<List<ModuleListBean>>() {

            @Override
            public void onSuccess(List<ModuleListBean> objects) {
                mRootView.processModuleListData();
                processReadState(true);
            }

            @Override
            public void onFail(int status, String msg) {
                processReadState(false);
            }

            @Override
            public void onRefreshTokenSuccess() {

            }
        });
    }

    //获取推荐列表
    public void getRecommentList(final int type) {
        Log.d("tjy","-----------getRecommentList");
        // type decides which page is requested and whether the result counts toward a refresh
        // round. Load-more results (type 3) never touch readCount.
        mModel.getRecommentList(getBodyRecommentJson(type), new IModel.DataCallbackToUi<RecommendTopicListResponseBean>() {
            @Override
            public void onSuccess(RecommendTopicListResponseBean recommendTopicListResponseBean) {
                Log.d("tjy","-----------getRecommentList-----onSuccess");
                if (type==POST_TYPE_READTASKLIST_REFRESH) {
                    processReadState(true);
                }
                processRecommendInfoBean(type,recommendTopicListResponseBean);
            }

            @Override
            public void onFail(int status, String msg) {
                if (type==POST_TYPE_READTASKLIST_REFRESH) {
                    processReadState(false);
                }
                mRootView.showToast(msg);
            }

            @Override
            public void onRefreshTokenSuccess() {

            }
        });
    }

    /**
     * Shared by the cache, refresh and load-more paths. A refresh resets paging to page one and
     * clears the list before the new items are added.
     */
    private void processRecommendInfoBean(int type,RecommendTopicListResponseBean recommendTopicListResponseBean){
        mRootView.stopRefreshing();
        if (type==POST_TYPE_READTASKLIST_REFRESH) {
            pageNum=1;
            mRootView.clearRecyclerView();
        }
        // Whenever pageNum is 1, the response, even null, is serialized into SxwCache. The key is
        // built from the student account id and the role.
        if (pageNum == 1) {
            String PUBLISH_TASK_KEY = "RECOMMEND_INFO" + AccountInfoUtil.getStudentAccountId(BaseApplication.getInstance()) + RoleUtils.getRoleType();
            SxwCache.get(BaseApplication.getInstance()).put(PUBLISH_TASK_KEY, JSON.toJSONString(recommendTopicListResponseBean));
        }
        if (recommendTopicListResponseBean == null||JListKit.isEmpty(recommendTopicListResponseBean.getDataList())) {
            mRootView.setRecyclerViewLoadmore(false);
        } else {
            mRootView.showLoadSuccess();
            mRootView.processRecommendList(recommendTopicListResponseBean.getDataList());
            // Fewer than 10 items, the page size set in getBodyRecommentJson, means this is the
            // last page. Example: a refresh returns 10 items, so pageNum becomes 2 and load-more
            // is enabled, and the next load-more asks for page 2.
            if(recommendTopicListResponseBean.getDataList().size()<10){
                mRootView.setRecyclerViewLoadmore(false);
            }else {
                ++pageNum;
                mRootView.setRecyclerViewLoadmore(true);
            }
        }
    }

    /**
     * Builds the JSON body for the recommendation request. A refresh always asks for page 1, and
     * other types use the current pageNum.
     */
    private RequestParams getBodyRecommentJson(int type) {
        JSONObject json = new JSONObject();
        json.put("areaId", AccountInfoUtil.getAreaId(mRootView.getContext()));
        json.put("appType", RoleUtils.getRoleType());
        if (type==POST_TYPE_READTASKLIST_REFRESH) {
            json.put("pageNumber", 1);
        } else {
            json.put("pageNumber", pageNum);
        }
        json.put("pageSize", 10);
        RequestParams requestParams = new IHttpUtils().getNewParams(IHomeModel.LIST_RECOMEND_TOPICS_API,json.toJSONString());
        return requestParams;
    }

    public void readIsXb() {
        // A parent without a default child is stopped with a toast before any request, because
        // getIsXbParms reads that child's ids.
        if (RoleUtils.getRoleType() == RoleUtils.PARENT && AccountInfoUtil.getDefaultKidUid(mRootView.getContext()) == null) {
            mRootView.showToast("您还没有设置默认孩子，请前往个人中心设置");
        } else {
            mRootView.showProgressDialog("正在读取数据...");
            mModel.readIsXbStudent(getIsXbParms(), new IModel.DataCallbackToUi<IsXbStuBean>() {
                @Override
                public void onSuccess(IsXbStuBean objects) {
                    mRootView.dismissProgressDialog();
                    mRootView.processIsXb(objects);
                }

                @Override
                public void onFail(int status, String msg) {
                    mRootView.dismissProgressDialog();
                    // This status code opens XbNoExamActivity_ instead of showing a toast.
                    if(status==81520005){
                        ActTo.toAct(mRootView.getContext(), XbNoExamActivity_.class);
                    }else {
                        mRootView.showToast(msg);
                    }
                }

                @Override
                public void onRefreshTokenSuccess() {

                }
            });
        }
    }

    private RequestParams getIsXbParms() {
        RequestParams params = new RequestParams(IHomeModel.is_xb_student);
        // scoreExamId is always sent empty. The student and class ids come from the student's own
        // account or from the parent's default child. For other roles, or when an exception is
        // swallowed, only the parameters added so far are sent.
        params.addParameter("scoreExamId", "");
        try {
            if (RoleUtils.getRoleType() == RoleUtils.STUDENT) {
                params.addParameter("studentId", AccountInfoUtil.getAccountInfoBean(mRootView.getContext()).getUserSimpleDTO().getId());
                params.addParameter("classId", AccountInfoUtil.getClassId(mRootView.getContext()));
            } else if (RoleUtils.getRoleType() == RoleUtils.PARENT) {
                params.addParameter("studentId", AccountInfoUtil.getDefaultKidUid(mRootView.getContext()).getUserSimpleDTO().getId());
                params.addParameter("classId", AccountInfoUtil.getDefaultKidUid(mRootView.getContext()).getClassComplexDTO().getClassSimpleDTO().getId());
            }
        } catch (Exception e) {
        }
        return params;
    }

    public void uploadDeviceInfo() {
        // The upload runs only while PushUtils reports it is needed. It is recorded as done only
        // when the server answers true, so a failure or a false answer leaves it to be sent on a
        // later call.
        if (PushUtils.isUploadDeviceInfo(mRootView.getContext())) {
            RequestParams params = new IHttpUtils().getParams(IHomeModel.device_info, getHeaderLoginJson());
            mModel.uploadDeviceInfo(params, new IModel.DataCallbackToUi<Boolean>() {
                @Override
                public void onSuccess(Boolean objects) {
                    if (objects) {
                        PushUtils.saveUploadDeviceInfo(mRootView.getContext());
                    }
                }

                @Override
                public void onFail(int status, String msg) {
                }

                @Override
                public void onRefreshTokenSuccess() {

                }
            });
        }
    }

    /**
     * Returns an empty string if building the JSON throws.
     */
    private String getHeaderLoginJson() {
        String s = "";
        try {
            JSONObject headerJson = new JSONObject();
            headerJson.put("mac", MacUtil.getLocalMacAddressFromIp());
            String imei = AndroidUtils.getDeviceId(mRootView.getContext());
            // An empty device id is replaced by a fixed default, so the imei field is always
            // present.
            if (TextUtils.isEmpty(imei)) {
                imei = "000000000000000";
            }
            headerJson.put("imei", imei);
            headerJson.put("version", VersionUtils.getVersionName(mRootView.getContext()));
            headerJson.put("versionCode", VersionUtils.getVersionCode(mRootView.getContext()));
            // pushId is left out when no client id is stored.
            if (!TextUtils.isEmpty(AccountInfoUtil.getClientId(mRootView.getContext())))
                headerJson.put("pushId", AccountInfoUtil.getClientId(mRootView.getContext()));
            s = headerJson.toJSONString();
        } catch (Exception e) {
        }
        return s;
    }

    public void scan(HomeBannerBean bannerBean) {
        // Reports the banner operation to the server. Both callbacks are empty, so the caller gets
        // no feedback.
        mModel.praise(getShareParms(bannerBean), new IModel.DataCallbackToUi<Boolean>() {
            @Override
            public void onSuccess(Boolean objects) {
            }

            @Override
            public void onFail(int status, String msg) {
            }

            @Override
            public void onRefreshTokenSuccess() {

            }
        });
    }

    /**
     * bannerBean must not be null. contentType, event and type are fixed codes sent for every
     * banner.
     */
    private RequestParams getShareParms(HomeBannerBean topicListBean) {
        JSONObject json = new JSONObject();
        json.put("contentId", topicListBean.getId());
        json.put("contentType", 4);
        json.put("event", 4);
        json.put("type", 1);
        RequestParams requestParams = new IHttpUtils().getParams(IHomeModel.create_operation, json.toString());
        return requestParams;
    }

    //获取中招考试信息
    public void readVolunteerInfo(){
        // The progress dialog is dismissed on both success and failure.
        mRootView.showProgressDialog("数据加载中...");
        mModel.readVolunteerInfo(getVolunteerInfoParams(), new IModel.DataCallbackToUi<VolunteerInfoBean>() {
            @Override
            public void onSuccess(VolunteerInfoBean objects) {
                mRootView.dismissProgressDialog();
                mRootView.processVolunteerInfo(objects);
            }

            @Override
            public void onFail(int status, String msg) {
                mRootView.dismissProgressDialog();
                mRootView.showToast(msg);
            }

            @Override
            public void onRefreshTokenSuccess() {

            }
        });
    }

    /**
     * The body is built from the stored student's artOrScience value, grade id, account id and
     * city id.
     */
    private RequestParams getVolunteerInfoParams(){
        JSONObject object = new JSONObject();
        object.put("artOrScience",AccountInfoUtil.getartOrScience(mRootView.getContext()));
        object.put("gradeId",AccountInfoUtil.getStudentGradeId(mRootView.getContext()));
        object.put("studentId",AccountInfoUtil.getStudentAccountId(mRootView.getContext()));
        object.put("cityId",AccountInfoUtil.getCityId(mRootView.getContext()));
        RequestParams requestParams = new IHttpUtils().getParams(IHomeModel.get_exam_and_matriculate_info,object.toJSONString());
        return requestParams;
    }

    public void showTfDialog(){
        // The dialog is shown at most once. The flag is saved before the dialog is built, so it is
        // not offered again even if building or showing it throws.
        if(!ProcessUtils.isShowTfDialog(BaseApplication.getInstance())){
            try {
                ProcessUtils.saveIsTfDialog(BaseApplication.getInstance(),true);
                TFTestDialog dialog = new TFTestDialog(mRootView.getContext(), new TFTestDialog.OnTestListener() {
                    @Override
                    public void startTest() {
                        // Starting the test opens TfTestNoteActivity_.
                        ActTo.toAct(mRootView.getContext(), TfTestNoteActivity_.class);
                    }
                });
                dialog.showDialog();
            }catch (Exception e){}
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//在UI线程执行
    public void onMessageEvent(NetChangeEvent event) {
        // Guards against a null view before updating the network indicator.
        if (mRootView != null) {
            mRootView.setNetView(event.isConnected());
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }
}
