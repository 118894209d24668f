/*
 * Loads a practice activity's resource list, then its marking or answer list, merges the two with
 * DataProvider and hands the result to the view. readData is the entry point. It shows the loading
 * state and fetches resources only while the cached reslist is empty, so later calls go straight
 * to the marking list. The resource callback stores reslist before it starts the second request,
 * because processMarkListData combines both lists. A failure in either request shows the load-fail
 * screen with the server message.
 */
package com.ixleto.common.mvp.presenter;

import com.ixleto.common.mvp.base.BaseNewPresenter;
import com.ixleto.common.mvp.base.IModel;
import com.ixleto.common.mvp.model.DataProvider;
import com.ixleto.common.mvp.model.api.practice.IPracticeAnswerModel;
import com.ixleto.common.mvp.model.bean.practice.PracticeMarkDataBean;
import com.ixleto.common.mvp.model.bean.practice.PracticeMarkListBean;
import com.ixleto.common.mvp.model.bean.practice.PracticeResourceDataBean;
import com.ixleto.common.mvp.view.IPracticeAnswerView;
import com.ixleto.common.utils.AccountInfoUtil;
import com.ixleto.common.utils.JListKit;
import com.ixleto.common.utils.RoleUtils;

import java.util.List;

import javax.inject.Inject;

import org.xutils.http.RequestParams;

public class PracticeAnswerPresenter extends BaseNewPresenter<IPracticeAnswerModel, IPracticeAnswerView> {
    /**
     * Resource list kept from the first request. It stays null or empty until that request returns
     * items, and while it does, each readData fetches resources again.
     */
    List<PracticeResourceDataBean> reslist;
    @Inject
    public PracticeAnswerPresenter(IPracticeAnswerModel model, IPracticeAnswerView rootView) {
        super(model, rootView);
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    public void readData() {
        mRootView.showLoading();
        if(JListKit.isEmpty(reslist)) {
            readResourceData();
        }else{
            readMarkingListData();
        }
    }

    public void readResourceData() {
        mModel.readPracticeResourceInfo(getResourceParms(), new IModel.DataCallbackToUi<List<PracticeResourceDataBean>>() {
            @Override
            public void onSuccess(List<PracticeResourceDataBean> objects) {
                // Stored before the marking list is requested, because processMarkListData reads
                // reslist when the second response arrives.
                reslist=objects;
                readMarkingListData();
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

    /**
     * Built on the model's practice-resources endpoint for the activity the view is showing, with
     * onlySubjective set to false.
     */
    private RequestParams getResourceParms() {
        RequestParams params = new RequestParams(mModel.get_practice_resources);
        params.addParameter("onlySubjective", false);
        params.addParameter("activityId", mRootView.getWorkListBean().getId());
        return params;
    }

    private void readMarkingListData() {
        mModel.readPracticeMarkingList(getReadlistParms(), new IModel.DataCallbackToUi<PracticeMarkDataBean>() {
            @Override
            public void onSuccess(PracticeMarkDataBean objects) {
                processMarkListData(objects);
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

    private void processMarkListData(PracticeMarkDataBean objects) {
        // An empty merge result shows the no-data state instead of an empty list.
        List<PracticeMarkListBean> list= DataProvider.getPracticeMarkList(reslist,objects);
        if (JListKit.isEmpty(list)){
            mRootView.showNoData("数据为空");
        }else{
            mRootView.showLoadSuccess();
            mRootView.processTestListData(list);
        }
    }

    /**
     * Teachers query the class practice question endpoint with only activityId. Parents and
     * students query the student answer list, where studentId is the default child's id for a
     * parent and the logged-in user's own id for anyone else.
     */
    private RequestParams getReadlistParms() {
        RequestParams params;
        if (RoleUtils.getRoleType()== RoleUtils.TEACHER) {
            params = new RequestParams(mModel.get_class_practice_question);
        }else{
            params = new RequestParams(mModel.get_student_practice_answer_list);
            try {
                if (RoleUtils.getRoleType()==RoleUtils.PARENT)
                    params.addQueryStringParameter("studentId", AccountInfoUtil.getDefaultKidUid(mRootView.getContext()).getUserSimpleDTO().getId());
                else
                    params.addQueryStringParameter("studentId", AccountInfoUtil.getAccountInfoBean(mRootView.getContext()).getUserSimpleDTO().getId());
            } catch (Exception e) {
            }
        }
        // Added for every role, after the role-specific part.
        params.addQueryStringParameter("activityId", mRootView.getWorkListBean().getId());
        return params;
    }
}
