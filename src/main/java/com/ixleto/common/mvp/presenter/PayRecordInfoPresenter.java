/*
 * Shows one payment record's details and sends an invoice to an e-mail address. readData builds a
 * URL from the list record held by the view and shows the details, the no-data state for a null
 * result, or the failure screen. sendFp shows a progress dialog and sends the order number with
 * the view's URL-encoded e-mail. It reports the outcome with toasts. Both URL builders read the
 * view when called, so the view must already hold the record or the e-mail.
 */
package com.ixleto.common.mvp.presenter;

import com.ixleto.common.mvp.base.BaseNewPresenter;
import com.ixleto.common.mvp.base.IModel;
import com.ixleto.common.mvp.model.api.payrecord.IPayRecordInfoModel;
import com.ixleto.common.mvp.model.bean.payrecord.PayRecordInfoBean;
import com.ixleto.common.mvp.view.IPayRecordInfoView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import javax.inject.Inject;

import org.xutils.http.RequestParams;

public class PayRecordInfoPresenter extends BaseNewPresenter<IPayRecordInfoModel, IPayRecordInfoView> {

    @Inject
    public PayRecordInfoPresenter(IPayRecordInfoModel model, IPayRecordInfoView rootView) {
        super(model, rootView);
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    public void readData() {
        mRootView.showLoading();

        mModel.readPayRecordInfoData(getActivityAllListParms(), new IModel.DataCallbackToUi<PayRecordInfoBean>() {
            @Override
            public void onSuccess(PayRecordInfoBean objects) {

                // A null result shows the no-data state and returns before the success state, so
                // processTestListData never receives null.
                if(objects==null){
                    mRootView.showNoData("数据为空");
                    return;
                }

                mRootView.showLoadSuccess();

                mRootView.processTestListData(objects);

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


    private RequestParams getActivityAllListParms() {

        // The URL is payment_detail, order type, a slash and order ID: type 1 with ID 42 gives
        // payment_detail followed by 1/42. The view's bean is read twice, so it must not change
        // between the two reads.
        String urlStr = mModel.payment_detail +
                mRootView.getPayRecordListBean().getOrderType() +
                "/" +
                mRootView.getPayRecordListBean().getOrderId();
        RequestParams entity = new RequestParams(urlStr);

        return entity;
    }

    public void sendFp(final String orderNo){
        mRootView.showProgressDialog("数据提交中...");
        mModel.invoice(getSendFpParms(orderNo), new IModel.DataCallbackToUi<Boolean>() {
            @Override
            public void onSuccess(Boolean objects) {
                // The dialog is closed first on every path, success, refusal or failure, so it
                // never stays on screen after the request ends.
                mRootView.dismissProgressDialog();
                if(objects){
                    mRootView.showToast("提交成功，请注意查收");
                    // Only a true result tells the view the submission succeeded; false shows a
                    // failure toast and leaves the view as it was.
                    mRootView.submitEmailSuccess();
                }else {
                    mRootView.showToast("数据提交失败，请稍后再试");
                }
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



    private RequestParams getSendFpParms(String orderNo){

        // The URL is invoice + orderNo + "?email=" + the view's e-mail. For example, order "A1"
        // gives invoice + "A1?email=" followed by that value, URL-encoded as UTF-8.
        String email;
        try {
            // Every Java platform must support UTF-8, so the checked exception is rethrown
            // unchecked rather than declared by the method.
            email = URLEncoder.encode(mRootView.getEmail(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        String urlStr = mModel.invoice +
                orderNo +
                "?email="+email;

        RequestParams entity = new RequestParams(urlStr);

        return entity;
    }
}
