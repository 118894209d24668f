/*
 * Loads the current user's bound children into the view, and handles deleting a child binding or
 * marking a child as the default. Each action sends one request through the model and reports back
 * to the view from the callback. Delete and set-default show a progress dialog that both callback
 * outcomes dismiss.
 */
package com.ixleto.common.mvp.presenter;

import com.ixleto.common.mvp.base.BaseNewPresenter;
import com.ixleto.common.mvp.base.IModel;
import com.ixleto.common.mvp.model.api.me.contact.IKidListModel;
import com.ixleto.common.mvp.model.bean.me.KidListBean;
import com.ixleto.common.mvp.view.IKidListView;
import com.ixleto.common.utils.IHttpUtils;
import com.ixleto.common.utils.JListKit;

import java.util.List;

import javax.inject.Inject;

import org.xutils.http.RequestParams;

public class KidListPresenter extends BaseNewPresenter<IKidListModel, IKidListView> {

    @Inject
    public KidListPresenter(IKidListModel iModel, IKidListView rootView) {
        super(iModel, rootView);
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    /**
     * isRef marks a pull-to-refresh. It skips the full-screen loading state and turns a failure
     * into a toast instead of a failure screen.
     */
    public void readData( final boolean isRef) {
        if(!isRef){
            mRootView.showLoading();
        }
        mModel.readTestListData(getActivityAllListParms(), new IModel.DataCallbackToUi<List<KidListBean>>() {
            @Override
            public void onSuccess(List<KidListBean> objects) {
              processData(objects);
            }

            @Override
            public void onFail(int code, String message) {
                // stopRefreshing is called on failure here and on success in processData, so both
                // outcomes reach it.
                mRootView.stopRefreshing();
                if(isRef){
                    mRootView.showToast(message);
                }else{
                    mRootView.showLoadFail(message);
                }
            }

            @Override
            public void onRefreshTokenSuccess() {

            }

        });
    }

    private RequestParams getActivityAllListParms(){
        return new IHttpUtils().getParams(IKidListModel.children);
    }

    /**
     * A null or empty list shows the no-children state. Any other list switches the view to its
     * loaded state and hands over the rows.
     */
    private void processData(List<KidListBean> datas){
        mRootView.stopRefreshing();
        if(JListKit.isEmpty(datas)){
            mRootView.showNoData("您还没有绑定孩子");
        }else{
            mRootView.showLoadSuccess();
            mRootView.processListData(datas);
        }
    }

    public void delKid(final KidListBean bean){
        mRootView.showProgressDialog("正在删除...");
        // The id is appended directly to the delete path string, so the URL is the path followed
        // by studentParentId with nothing added between them.
        RequestParams params = new RequestParams(IKidListModel.delete+bean.getStudentParentId());
        mModel.delKid(params, new IModel.DataCallbackToUi<Boolean>() {
            @Override
            public void onSuccess(Boolean objects) {
               mRootView.dismissProgressDialog();
                mRootView.showToast("删除成功");
                // delSuccess receives the same bean that was passed in, and the list is not
                // reloaded here.
                mRootView.delSuccess(bean);
            }

            @Override
            public void onFail(int code, String message) {
                mRootView.dismissProgressDialog();
                mRootView.showToast(message);
            }

            @Override
            public void onRefreshTokenSuccess() {

            }
        });
    }

    public void setDefKid(final KidListBean bean){
        mRootView.showProgressDialog("正在提交...");
        // Unlike delete, this request is keyed by the student id rather than the binding id, again
        // appended directly to the path.
        RequestParams params = new RequestParams(IKidListModel.default_child+bean.getStudentId());
        mModel.setDefKid(params, new IModel.DataCallbackToUi<Boolean>() {
            @Override
            public void onSuccess(Boolean objects) {
                mRootView.dismissProgressDialog();
                mRootView.showToast("设置成功");
                mRootView.setSuccess(bean);
            }

            @Override
            public void onFail(int code, String message) {
                mRootView.dismissProgressDialog();
                mRootView.showToast(message);
            }

            @Override
            public void onRefreshTokenSuccess() {

            }
        });
    }

}
