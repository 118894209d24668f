/*
 * Fetches a topic's comments in pages of 10 and sends share, praise and report actions for one
 * comment, pushing each result to the view. readData shows the loading state and starts a first
 * load. readDataByType builds the request in getListParms and passes a successful result to
 * processData, which renders it and moves pageNum; both methods read that field. Share and praise
 * both use the model's praise call, with a JSON body for create_operation that differs only in
 * event and type. A report uses the model's jubao call to create_accusation, shown behind a
 * progress dialog.
 */
package com.ixleto.parent.mvp.presenter.superstudent;

import com.alibaba.fastjson.JSONObject;
import com.ixleto.common.mvp.base.BaseNewPresenter;
import com.ixleto.common.mvp.base.IModel;
import com.ixleto.common.mvp.model.bean.SubjectListBean;
import com.ixleto.common.mvp.model.bean.superstudent.XbTopicInfoDataBean;
import com.ixleto.common.mvp.model.bean.superstudent.XbTopicListBean;
import com.ixleto.common.utils.IHttpUtils;
import com.ixleto.common.utils.JListKit;
import com.ixleto.parent.mvp.model.api.superstudent.ISuperStuFragmentModel;
import com.ixleto.parent.mvp.view.superstudent.ISuperStuFragmentView;

import java.util.List;

import javax.inject.Inject;

import org.xutils.http.RequestParams;

public class SuperStuFragmentPresenter extends BaseNewPresenter<ISuperStuFragmentModel, ISuperStuFragmentView> {

    private List<SubjectListBean> subList;
    /**
     * Request modes for readDataByType. processData and getListParms handle any value other than 2
     * and 4 the same way as LOADMORE.
     */
    public static final int POST_TYPE_READTASKLIST = 2;
    public static final int POST_TYPE_READTASKLIST_LOADMORE = 3;
    public static final int POST_TYPE_READTASKLIST_REFRESH = 4;

    /**
     * Called by SuperStuFragmentPresenter_Factory, which supplies the model and view from its
     * providers and then runs member injection.
     */
    @Inject
    public SuperStuFragmentPresenter(ISuperStuFragmentModel model, ISuperStuFragmentView rootView) {
        super(model, rootView);
    }

    //不使用eventbus
    @Override
    public boolean useEventBus() {
        return false;
    }

    /**
     * The loading state shown here is replaced by showLoadSuccess, showNoData or showLoadFail,
     * depending on the result.
     */
    public void readData() {
        mRootView.showLoading();
        readDataByType(POST_TYPE_READTASKLIST);
    }

    /**
     * type sets the paging mode. POST_TYPE_READTASKLIST is the first load, REFRESH always asks for
     * page 1, and LOADMORE asks for pageNum. Every failure stops the refresh spinner and turns
     * load-more off; only a failed first load shows the fail screen.
     */
    public void readDataByType(int type) {
        mModel.readListData(getListParms(type), new IModel.DataCallbackToUi<XbTopicInfoDataBean>() {
            @Override
            public void onSuccess(XbTopicInfoDataBean object) {
                processData(type, object);
            }

            @Override
            public void onFail(int err, String errMsg) {
                mRootView.stopRefreshing();
                mRootView.setRecyclerViewLoadmore(false);
                if (type == POST_TYPE_READTASKLIST) {
                    mRootView.showLoadFail(errMsg);
                }
            }

            @Override
            public void onRefreshTokenSuccess() {
            }
        });
    }

    /**
     * Page number sent by every request except a refresh. It starts at 1, goes back to 1 when a
     * first load or refresh returns, and goes up by one after each full page. Example: a first
     * load returns 10 items, so pageNum goes from 1 to 2 and the next load-more asks for page 2.
     * If that page returns 4 items, pageNum stays at 2 and load-more is switched off.
     */
    private int pageNum = 1;

    private void processData(int type, XbTopicInfoDataBean topicOrComment) {
        mRootView.stopRefreshing();
        // Only a first load or refresh clears the list and restarts paging; a load-more result
        // goes to processListData without clearing.
        if (type == POST_TYPE_READTASKLIST || type == POST_TYPE_READTASKLIST_REFRESH) {
            pageNum = 1;
            mRootView.clearRecyclerView();
        }
        if (!JListKit.isEmpty(topicOrComment.getDataList())) {
            mRootView.showLoadSuccess();
            mRootView.processListData(topicOrComment.getDataList());

            // A page shorter than 10 is taken as the last one, so load-more is turned off and
            // pageNum does not advance. This 10 must stay equal to the pageSize in getListParms.
            if (topicOrComment.getDataList().size() < 10) {
                mRootView.setRecyclerViewLoadmore(false);
            } else {
                pageNum++;
                mRootView.setRecyclerViewLoadmore(true);
            }
        } else {
            mRootView.setRecyclerViewLoadmore(false);
            // An empty load-more page only turns load-more off and keeps the rows already shown;
            // the no-data text appears only for a first load or refresh.
            if (type == POST_TYPE_READTASKLIST || type == POST_TYPE_READTASKLIST_REFRESH) {
                mRootView.showNoData("没有发布说说");
            }
        }
    }

    /**
     * Form parameters for list_xbs_comment. The topic id and group id are read from the view's
     * beans on every call, so both must be set before any list request.
     */
    private RequestParams getListParms(int type) {
        RequestParams params = new RequestParams(ISuperStuFragmentModel.list_xbs_comment);
        params.addParameter("topicId", mRootView.getIsXbStuBean().getTopicId());
        params.addParameter("xbsGroupId", mRootView.getXbSubjectListBean().getId());
        if (type == POST_TYPE_READTASKLIST_REFRESH) {
            params.addParameter("pageNumber", 1);
        } else {
            params.addParameter("pageNumber", pageNum);
        }
        params.addParameter("pageSize", 10);
        return params;
    }


    //------------------------------------------------------------------------------------
    //分享
    public void share(final XbTopicListBean topicListBean) {
        // Sharing reuses the model's praise request; getShareParms is what marks it as a share. On
        // success the view gets back the same bean that was passed in.
        mModel.praise(getShareParms(topicListBean), new IModel.DataCallbackToUi<Boolean>() {
            @Override
            public void onSuccess(Boolean object) {
                mRootView.shareSuccess(topicListBean);
            }

            @Override
            public void onFail(int err, String errMsg) {
                mRootView.showToast(errMsg);
            }

            @Override
            public void onRefreshTokenSuccess() {
            }
        });
    }

    /**
     * Same body as getAggreeParms except for event 3 and a type that is always 1.
     */
    private RequestParams getShareParms(XbTopicListBean comment) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("contentId", comment.getId());
        jsonObject.put("contentType", 2);
        jsonObject.put("event", 3);//分享
        jsonObject.put("type", 1);
        IHttpUtils utils = new IHttpUtils();
        return utils.getParams(ISuperStuFragmentModel.create_operation, jsonObject.toString());
    }



    //------------------------------------------------------------------------------------
    //点赞
    public void praise(final XbTopicListBean comment) {
        // This presenter never changes the bean, so praiseSuccess receives it with the praise flag
        // it had when the request was built.
        mModel.praise(getAggreeParms(comment), new IModel.DataCallbackToUi<Boolean>() {
            @Override
            public void onSuccess(Boolean object) {
                mRootView.praiseSuccess(comment);
            }

            @Override
            public void onFail(int err, String errMsg) {
                mRootView.showToast(errMsg);
            }

            @Override
            public void onRefreshTokenSuccess() {
            }
        });
    }

    private RequestParams getAggreeParms(XbTopicListBean comment) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("contentId", comment.getId());
        jsonObject.put("contentType", 2);
        jsonObject.put("event", 1);//点赞
        // type is 0 when isIsPraise is true and 1 when it is false.
        jsonObject.put("type", comment.isIsPraise() ? 0 : 1);
        IHttpUtils utils = new IHttpUtils();
        return utils.getParams(ISuperStuFragmentModel.create_operation, jsonObject.toString());
    }


    //------------------------------------------------------------------------------------
    //举报
    public void jubao(final String analysisId, final String content) {
        // The dialog shown here is dismissed in both onSuccess and onFail.
        mRootView.showProgressDialog("举报中...");
        mModel.jubao(getJubaoParms(analysisId, content), new IModel.DataCallbackToUi<String>() {
            @Override
            public void onSuccess(String object) {
                mRootView.dismissProgressDialog();
                mRootView.showToast("举报成功");
                // processJubao is given the analysisId passed in, not anything from the server
                // reply.
                mRootView.processJubao(analysisId);
            }

            @Override
            public void onFail(int err, String errMsg) {
                mRootView.dismissProgressDialog();
                mRootView.showToast(errMsg);
            }

            @Override
            public void onRefreshTokenSuccess() {
            }
        });
    }

    /**
     * Body for create_accusation: the report text and the comment id with contentType 2, without
     * the event and type fields that the operation bodies carry.
     */
    private RequestParams getJubaoParms(String analysisId, String content) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("contentType", 2);
        jsonObject.put("content", content);//内容
        jsonObject.put("contentId", analysisId);//说说主键
        IHttpUtils utils = new IHttpUtils();
        return utils.getParams(ISuperStuFragmentModel.create_accusation, jsonObject.toString());
    }
}
