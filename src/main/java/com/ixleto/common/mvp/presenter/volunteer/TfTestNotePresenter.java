/*
 * Drives a test introduction screen built around one purchasable test. readData fetches the order
 * status for a fixed goods code and maps it to a button label and two flags for the view.
 * readTfTestQues downloads the questions and then records a local flag saying they are saved.
 * readReportId fetches the latest report id for an order and stores it under the report-id key.
 * The flag written by readTfTestQues is what later switches the label to continue, so these calls
 * are linked through that local setting rather than through fields.
 */
package com.ixleto.common.mvp.presenter.volunteer;

import cn.belmeria.android.base.ui.BaseApplication;

import com.ixleto.common.db.QuestListDb;
import com.ixleto.common.mvp.base.BaseNewPresenter;
import com.ixleto.common.mvp.base.IModel;
import com.ixleto.common.mvp.model.api.volunteer.ITfTestNoteModel;
import com.ixleto.common.mvp.view.volunteer.ITfTestNoteView;
import com.ixleto.common.pay.bean.TradeStatusBean;
import com.ixleto.common.utils.ProcessUtils;

import javax.inject.Inject;

import org.xutils.http.RequestParams;

public class TfTestNotePresenter extends BaseNewPresenter<ITfTestNoteModel, ITfTestNoteView> {
    @Inject
    public TfTestNotePresenter(ITfTestNoteModel iTfTestNoteModel, ITfTestNoteView iTfTestNoteView) {
        super(iTfTestNoteModel, iTfTestNoteView);
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    /**
     * isFirst marks the initial load. Only then is the loading state shown, and only then is a
     * failure or empty result shown on screen; later reloads that fail leave the current screen as
     * it is.
     */
    public void readData(final boolean isFirst){
        if(isFirst){
            mRootView.showLoading();
        }
        // The fixed goods code is appended directly to the check-by-goods-code path, so this
        // request always concerns that single product.
        mModel.readTradeInfo(new RequestParams(ITfTestNoteModel.check_order_by_goods_code + "2018032214"), new IModel.DataCallbackToUi<TradeStatusBean>() {
            @Override
            public void onSuccess(TradeStatusBean objects) {
                processTradeData(objects, isFirst);
            }

            @Override
            public void onFail(int code, String msg) {
                if(isFirst) {
                    mRootView.showLoadFail(msg);
                }
            }

            @Override
            public void onRefreshTokenSuccess() {

            }
        });
    }

    /**
     * 处理订单信息
     * @param statusBean
     */
    private void processTradeData(TradeStatusBean statusBean, boolean isFirst){
        // A null status is treated as no data, and is shown as such only on the first load.
        if(statusBean == null){
            if(isFirst){
                mRootView.showNoData("数据为空");
            }
        }else{
            // These defaults apply to any status not listed below, such as 10 or -1: the
            // unknown-status label with both flags false.
            String buttonName = "未知状态";
            boolean ispay = false;//判断是否处于购买状态
            boolean isRed = false;//判断按钮的背景颜色
            // ispay is true only for statuses 2, 3, 4, 5 and 6, and isRed only for 0, 1, 7 and 8.
            // Status 9 gets the order-error label with both flags false.
            switch (statusBean.getStatus()){
                case 0:
                    buttonName = "了解更多";
                    isRed = true;
                    break;
                case 1:
                    buttonName = "了解更多";
                    isRed = true;
                    break;
                case 2:
                case 3:
                case 4:
                case 6:
                    buttonName = "开始测评";
                    // For these paid statuses the label becomes continue once the questions have
                    // been saved locally, for example after readTfTestQues has succeeded.
                    boolean isSaveTfQues = ProcessUtils.isSaveTfQues(mRootView.getContext());
                    if(isSaveTfQues){
                        buttonName = "继续测评";
                    }
                    ispay = true;
                    break;
                case 5:
                    buttonName = "查看报告";
                    ispay = true;
                    break;
                case 7:
                case 8:
                    buttonName = "了解更多";
                    isRed = true;
                    break;
                case 9:
                    buttonName = "订单异常";
                    break;
            }
            // Every non-null result is shown as a success, including unknown statuses. isFirst is
            // passed on so the view can tell the first load from later ones.
            mRootView.showLoadSuccess();
            mRootView.setTradeData(buttonName, statusBean, ispay, isRed, isFirst);
        }
    }

    //读取测评题目
    public void readTfTestQues(){
        // This dialog is dismissed on both the success path and the failure path.
        mRootView.showProgressDialog("数据读取中...");
        mModel.readTestQues(new RequestParams(ITfTestNoteModel.tfcg_dxzyql), new IModel.DataCallbackToUi<Boolean>() {
            @Override
            public void onSuccess(Boolean objects) {
                mRootView.dismissProgressDialog();
                // The saved flag is written before the view is notified, so anything
                // readTestQuesSuccess triggers already sees it set.
                ProcessUtils.saveIsSaveTfQues(BaseApplication.getInstance(), true);
                mRootView.readTestQuesSuccess();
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

    //读取报告id
    public void readReportId(String orderId){
        mRootView.showProgressDialog("数据读取中...");
        RequestParams requestParams = new RequestParams(ITfTestNoteModel.search_latest_report_id + orderId);
        mModel.readReportId(requestParams, new IModel.DataCallbackToUi<String>() {
            @Override
            public void onSuccess(String objects) {
                mRootView.dismissProgressDialog();
                // The id is saved before the view receives it. TfTestPresenter.submitAnswer writes
                // to the same key.
                ProcessUtils.saveStr(BaseApplication.getInstance(), QuestListDb.getReportIdKey(), objects);
                mRootView.processReadReportId(objects);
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
