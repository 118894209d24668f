package com.ixleto.common.mvp.presenter.volunteer;

import android.text.TextUtils;

import cn.belmeria.android.base.ui.BaseApplication;

import com.ixleto.common.db.QuestListDb;
import com.ixleto.common.mvp.base.BaseNewPresenter;
import com.ixleto.common.mvp.base.IModel;
import com.ixleto.common.mvp.model.api.volunteer.ITfTestModel;
import com.ixleto.common.mvp.view.volunteer.ITfTestView;
import com.ixleto.common.pay.event.SxPayEvent;
import com.ixleto.common.utils.IHttpUtils;
import com.ixleto.common.utils.ProcessUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

/**
 * Submits the stored answers for an order and passes the returned report id to the view. When the
 * id is non-empty, it posts a payment event on the default EventBus, saves the id under the
 * report-id key that TfTestNotePresenter also writes, and calls submitSuccess. An empty id or a
 * failed request closes the dialog and shows a toast. useEventBus returning false does not stop
 * the post call.
 */
public class TfTestPresenter extends BaseNewPresenter<ITfTestModel, ITfTestView> {
    @Inject
    public TfTestPresenter(ITfTestModel iTfTestModel, ITfTestView iTfTestView) {
        super(iTfTestModel, iTfTestView);
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    //提交答案给后台生成测评报告
    public void submitAnswer(String orderId){
        mRootView.showProgressDialog("正在生成测评报告...");
        IHttpUtils httpUtils = new IHttpUtils();
        // The request body is read from QuestListDb for this orderId, so the answers must be
        // stored there before this call.
        RequestParams params = httpUtils.getParams(ITfTestModel.submit_answers, QuestListDb.getSubmitJson(orderId));
        mModel.submitAnswer(params, new IModel.DataCallbackToUi<String>() {
            @Override
            public void onSuccess(String objects) {
                // The success branch leaves the progress dialog open; only the empty-id and
                // failure branches dismiss it here.
                if(!TextUtils.isEmpty(objects)){
                    EventBus.getDefault().post(new SxPayEvent(2, "评测成功"));
                    ProcessUtils.saveStr(BaseApplication.getInstance(), QuestListDb.getReportIdKey(), objects);
                    mRootView.submitSuccess(objects);
                }else{
                    mRootView.dismissProgressDialog();
                    mRootView.showToast("提交失败，请稍后再试");
                }
            }

            @Override
            public void onFail(int code, String msg) {
                mRootView.dismissProgressDialog();
                mRootView.showToast(msg);
            }

            @Override
            public void onRefreshTokenSuccess() {

            }
        });
    }
}
