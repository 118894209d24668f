/*
 * Requests the signed-in account's trade list from the pay-record model. getUserTradeRecord builds
 * a query for the trade-list endpoint from a page number, a page size and a student id taken from
 * the account's first child. It then passes that query to getUserTradeList with a callback typed
 * for PaymentBean results.
 */
package com.ixleto.parent.mvp.presenter.pay;

import cn.belmeria.android.base.ui.BaseApplication;

import com.ixleto.common.mvp.base.BaseNewPresenter;
import com.ixleto.common.mvp.base.IModel;
import com.ixleto.common.utils.AccountInfoUtil;
import com.ixleto.parent.mvp.model.api.pay.IPayRecordModel;
import com.zenmevan.entity.payment.PaymentBean;
import com.ixleto.parent.mvp.view.pay.IPayRecordView;

import javax.inject.Inject;

import org.xutils.http.RequestParams;

public class PayRecordPresenter extends BaseNewPresenter<IPayRecordModel, IPayRecordView> {

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Inject
    public PayRecordPresenter(IPayRecordModel iPayRecordModel, IPayRecordView iPayRecordView) {
        super(iPayRecordModel, iPayRecordView);
    }

    /**
     * @param pageNumber
     * @param pageSize
     * @desc 获取用户交易记录
     */
    public void getUserTradeRecord(int pageNumber, int pageSize) {

        RequestParams requestParams = new RequestParams(IPayRecordModel.QUERY_TRADE_LIST_BY_USERID_API);
        // Paging values are sent as text query-string parameters; for example, page 2 with size 20
        // sends pageNumber=2 and pageSize=20.
        requestParams.addQueryStringParameter("pageNumber", String.valueOf(pageNumber));
        requestParams.addQueryStringParameter("pageSize", String.valueOf(pageSize));
        // Reads entry 0 of the stored children list, so at least one child must be present. The
        // value sent is String.valueOf of that child's user-info object, which is its toString
        // text.
        requestParams.addQueryStringParameter("studentID", String.valueOf(
                AccountInfoUtil.getChildrenList(BaseApplication.getContext()).get(0).getUserInfoDTO()));
        mModel.getUserTradeList(requestParams, new IModel.DataCallbackToUi<PaymentBean>() {

            @Override
            public void onSuccess(PaymentBean payRecordListBean) {
            }

            @Override
            public void onFail(int code, String message) {
            }

            @Override
            public void onRefreshTokenSuccess() {

            }
        });
    }



}
