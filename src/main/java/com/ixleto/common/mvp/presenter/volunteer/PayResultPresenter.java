/*
 * Asks the server for a payment's status and turns it into a result the view can show.
 * readTradeInfo picks a goods code from the view's isCjfx flag, appends it to the model's
 * check_order_by_goods_code URL and sends the request. A successful reply goes to processTradeData
 * and a failure goes to showLoadFail. processTradeData maps the numeric status to a success flag,
 * a message and an event flag, and passes all three to processTradeStatus.
 */
package com.ixleto.common.mvp.presenter.volunteer;

import com.ixleto.common.mvp.base.BaseNewPresenter;
import com.ixleto.common.mvp.base.IModel;
import com.ixleto.common.mvp.model.api.volunteer.IPayResultModel;
import com.ixleto.common.mvp.view.volunteer.IPayResultView;
import com.ixleto.common.pay.bean.TradeStatusBean;

import javax.inject.Inject;

import org.xutils.http.RequestParams;

public class PayResultPresenter extends BaseNewPresenter<IPayResultModel, IPayResultView> {

    @Inject
    public PayResultPresenter(IPayResultModel iPayResultModel, IPayResultView iPayResultView) {
        super(iPayResultModel, iPayResultView);
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    public void readTradeInfo() {
        mRootView.showLoading();
        // One of two fixed goods codes is chosen by the view's isCjfx answer and appended directly
        // to the URL.
        String url = mModel.check_order_by_goods_code + (mRootView.isCjfx() ? "2018061101" : "2018032214");
        mModel.readTradeInfo(new RequestParams(url), new IModel.DataCallbackToUi<TradeStatusBean>() {
            @Override
            public void onSuccess(TradeStatusBean bean) {
                processTradeData(bean);
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                mRootView.showLoadFail(errorMsg);
            }

            @Override
            public void onRefreshTokenSuccess() {

            }
        });

    }

    private void processTradeData(TradeStatusBean bean) {
        if (bean == null) {
            mRootView.showLoadFail("数据加载失败");
        } else {
            // These defaults apply to any status outside 0 to 9: not successful, the
            // payment-failed message and event flag 0.
            boolean isSuccess = false;
            String resultTips = "支付失败";
            int mEventFlag = 0;
            // Statuses 2 to 6 mean success with event flag 1. Statuses 0, 1, 7 and 8 mean failure
            // with flag 0. Status 9 shows the payment-exception message with flag -1. For example,
            // status 4 yields (true, success message, 1).
            switch (bean.getStatus()) {
                case 0:
                    resultTips = "支付失败";
                    isSuccess = false;
                    mEventFlag = 0;
                    break;
                case 1:
                    resultTips = "支付失败";
                    isSuccess = false;
                    mEventFlag = 0;
                    break;
                case 2:
                    resultTips = "支付成功";
                    isSuccess = true;
                    mEventFlag = 1;
                    break;
                case 3:
                    resultTips = "支付成功";
                    isSuccess = true;
                    mEventFlag = 1;
                    break;
                case 4:
                    resultTips = "支付成功";
                    isSuccess = true;
                    mEventFlag = 1;
                    break;
                case 5:
                    resultTips = "支付成功";
                    isSuccess = true;
                    mEventFlag = 1;
                    break;
                case 6:
                    resultTips = "支付成功";
                    isSuccess = true;
                    mEventFlag = 1;
                    break;
                case 7:
                    resultTips = "支付失败";
                    isSuccess = false;
                    mEventFlag = 0;
                    break;
                case 8:
                    resultTips = "支付失败";
                    isSuccess = false;
                    mEventFlag = 0;
                    break;
                case 9:
                    resultTips = "支付异常";
                    isSuccess = false;
                    mEventFlag = -1;
                    break;
            }
            // The load itself succeeded even when the payment failed, so the success state is
            // shown before the trade outcome.
            mRootView.showLoadSuccess();
            mRootView.processTradeStatus(isSuccess, resultTips, mEventFlag);
        }
    }


}
