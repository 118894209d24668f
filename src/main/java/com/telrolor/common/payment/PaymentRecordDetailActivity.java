/*
 * Shows the details of one payment, identified by the "outTradeNo" intent extra, and lets the user
 * request an electronic invoice by email. onCreate reads the order number and calls getFeeDetail,
 * whose success callback fills the views bound in initView: student and fee fields, the item list,
 * totals, optional pay-time and pay-number rows, and the invoice block chosen by invoice status.
 * The receipt button opens a DialogInput prefilled with the current email, and a valid address is
 * sent through updateInvoice. On success, updateInvoice reloads the detail so the screen picks up
 * the new status and mailbox.
 */
package com.telrolor.common.payment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenmevan.api.PaymentAPI;
import com.zenmevan.base.BaseActionBarActivity;
import com.zenmevan.entity.TResult;
import com.zenmevan.entity.payment.PaymentDetailBean;
import com.zenmevan.entity.payment.PaymentDetailItemBean;
import com.zenmevan.net.HttpXUtilsManager;
import com.zenmevan.util.AccountValidatorUtils;
import com.zenmevan.widgets.WrapContentListView;
import com.telrolor.R;
import com.telrolor.common.payment.adapter.PaymentRecordDetailListAdapter;
import com.telrolor.common.payment.dialog.DialogInput;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

/*
缴费记录详情
*/
public class PaymentRecordDetailActivity extends BaseActionBarActivity {

    WrapContentListView listview_payment;
    TextView textview_service_phone;
    TextView textview_name;
    TextView textview_school;
    TextView textview_idcard_num;
    TextView textview_fee_title;

    //缴费项目
    TextView textview_count_payment;
    TextView textview_count_total;

    //缴费状态
    ImageView imageview_payment_state;
    ImageView imageview_payment_handling;
    ImageView imageview_payment_transferred;

    //缴费方式
    LinearLayout linearlayout_pay_time;
    TextView textview_payment_time;
    TextView textview_payment_type;
    LinearLayout linearlayout_pay_no;
    TextView textview_payment_no;

    //发票信息
    TextView textview_received_email;

    LinearLayout linearlayout_already_apply;
    LinearLayout linearlayout_not_apply_yet;
    TextView textview_invoice_status; //发票状态

    Button button_receipt;

    /**
     * Order number from the launching intent, used both to load the detail and to request the
     * invoice.
     */
    String outTradeNo;
    /**
     * Invoice mailbox: set from the server in getFeeDetail, prefilled into the dialog, and
     * overwritten by whatever the user confirms there.
     */
    String email;

    PaymentRecordDetailListAdapter paymentRecordDetailListAdapter;
    /**
     * Replaced by the server's list on each successful load; the adapter is rebuilt around the new
     * list rather than refilled.
     */
    List<PaymentDetailItemBean> paymentDetailBeanList = new ArrayList<>();


    @Override
    protected View setMyContentView() {
        View contentView = getLayoutInflater().inflate(R.layout.activity_payment_record_detail, null);
        initView(contentView);
        return contentView;
    }

    /**
     * Binds every view field that getFeeDetail's success callback later writes to.
     */
    private void initView(View contentView) {
        textview_name = (TextView) contentView.findViewById(R.id.textview_name);
        textview_school = (TextView) contentView.findViewById(R.id.textview_school);
        textview_idcard_num = (TextView) contentView.findViewById(R.id.textview_idcard_num);
        textview_fee_title = (TextView) contentView.findViewById(R.id.textview_fee_title);
        listview_payment = (WrapContentListView) contentView.findViewById(R.id.listview_payment);

        textview_count_payment = (TextView) contentView.findViewById(R.id.textview_count_payment);
        textview_count_total = (TextView) contentView.findViewById(R.id.textview_count_total);

        imageview_payment_state = (ImageView) contentView.findViewById(R.id.imageview_payment_state);
        imageview_payment_handling = (ImageView) contentView.findViewById(R.id.imageview_payment_handling);
        imageview_payment_transferred = (ImageView) contentView.findViewById(R.id.imageview_payment_transferred);

        linearlayout_pay_time = (LinearLayout) contentView.findViewById(R.id.linearlayout_pay_time);
        textview_payment_time = (TextView) contentView.findViewById(R.id.textview_payment_time);
        textview_payment_type = (TextView) contentView.findViewById(R.id.textview_payment_type);
        textview_payment_no = (TextView) contentView.findViewById(R.id.textview_payment_no);
        linearlayout_pay_no = (LinearLayout) contentView.findViewById(R.id.linearlayout_pay_no);

        textview_received_email = (TextView) contentView.findViewById(R.id.textview_received_email);
        textview_service_phone = (TextView) contentView.findViewById(R.id.textview_service_phone);
        textview_service_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        linearlayout_already_apply = (LinearLayout) contentView.findViewById(R.id.linearlayout_already_apply);
        linearlayout_not_apply_yet = (LinearLayout) contentView.findViewById(R.id.linearlayout_not_apply_yet);
        textview_invoice_status = (TextView) contentView.findViewById(R.id.textview_invoice_status);


        button_receipt = (Button) contentView.findViewById(R.id.button_receipt);
        button_receipt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new dialog is built on every tap, so it always starts from the latest email
                // value.
                final DialogInput dialogInput = new DialogInput(PaymentRecordDetailActivity.this);

                dialogInput.setContent(email);

                dialogInput.setOnPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The field keeps the typed text even when validation fails, so reopening
                        // the dialog shows the rejected input.
                        email = dialogInput.getContent().toString();
                        // Empty input and malformed input get different toasts. Only an address
                        // that passes AccountValidatorUtils.isEmail is sent, and only then is the
                        // dialog closed, so the user can correct a bad entry in place.
                        if (!TextUtils.isEmpty(email)) {
                            if (AccountValidatorUtils.isEmail(email)) {
                                updateInvoice(email, outTradeNo);
                                dialogInput.dismiss();
                            } else {
                                showToast("请输入正确邮箱地址");
                            }
                        } else {
                            showToast("请输入邮箱地址");
                        }
                    }
                });
                dialogInput.show();
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setMyActionBarTitle(getResources().getString(R.string.payment_detail));
        // Read after super.onCreate and before the request, since getFeeDetail and the receipt
        // button both rely on it.
        outTradeNo = getIntent().getStringExtra("outTradeNo");
        getFeeDetail(outTradeNo);
    }


    /*
    获取详情
    */
    private void getFeeDetail(final String outTradeNo) {

        RequestParams params = new RequestParams(PaymentAPI.QUERY_FEE_DETAIL);
        params.addQueryStringParameter("outTradeNo", outTradeNo);
        HttpXUtilsManager.postHttpRequest(this, params, new HttpXUtilsManager.XUtils3Callback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String json) {
                TResult mTResult = JSONObject.parseObject(json, TResult.class);
                PaymentDetailBean data = JSON.parseObject(mTResult.getData(), PaymentDetailBean.class);
                textview_name.setText(data.getStudentName());
                textview_school.setText(data.getStudentSchoolName());
                textview_idcard_num.setText(data.getStudentCardId());
                textview_fee_title.setText(data.getName());

                paymentDetailBeanList = data.getPrepaidDetailDTOList();
                paymentRecordDetailListAdapter = new PaymentRecordDetailListAdapter(paymentDetailBeanList, PaymentRecordDetailActivity.this);
                // A fresh adapter on each load discards rows from any earlier response, for
                // example after updateInvoice triggers a reload.
                listview_payment.setAdapter(paymentRecordDetailListAdapter);
                paymentRecordDetailListAdapter.notifyDataSetChanged();

                // Shows the item count and total fee as returned; for example, 3 items and 150
                // produce "共3个收款项目" and "合计:150元".
                textview_count_payment.setText("共" + data.getPayerTotalProject() + "个收款项目");
                textview_count_total.setText("合计:" + data.getPayperTotalFee() + "元");

                // The pay-time and pay-number rows are hidden when the server sends an empty or
                // null value, so no blank rows appear.
                if (!TextUtils.isEmpty(data.getPayTime())) {
                    linearlayout_pay_time.setVisibility(View.VISIBLE);
                    textview_payment_time.setText(data.getPayTime());
                } else {
                    linearlayout_pay_time.setVisibility(View.GONE);
                }


                textview_payment_type.setText(data.getPayBy());

                if (!TextUtils.isEmpty(data.getPayNumber())) {
                    linearlayout_pay_no.setVisibility(View.VISIBLE);
                    textview_payment_no.setText(data.getPayNumber());
                } else {
                    linearlayout_pay_no.setVisibility(View.GONE);
                }


                // Only status "1" shows the not-yet-applied block; any other value, including
                // null, shows the already-applied block.
                if (!TextUtils.isEmpty(data.getInvoiceStatus()) && data.getInvoiceStatus().equals("1")) {
                    linearlayout_not_apply_yet.setVisibility(View.VISIBLE);
                    linearlayout_already_apply.setVisibility(View.GONE);
                } else {
                    linearlayout_not_apply_yet.setVisibility(View.GONE);
                    linearlayout_already_apply.setVisibility(View.VISIBLE);
                }

                // Statuses 1 to 4 each set their own message; any other status leaves the text as
                // it was, including text from an earlier load.
                if ("1".equals(data.getInvoiceStatus())) {
                    textview_invoice_status.setText("如需要电子发票，请点击下方的开具发票");
                } else if ("2".equals(data.getInvoiceStatus())) {
                    textview_invoice_status.setText("电子发票已开具，请到邮箱查收");
                } else if ("3".equals(data.getInvoiceStatus())) {
                    textview_invoice_status.setText("电子发票已申请，等待收款方开具发票");
                } else if ("4".equals(data.getInvoiceStatus())) {
                    textview_invoice_status.setText("电子发票已开具");
                }


                // Caching the server's mailbox lets the dialog prefill it; a null value is shown
                // as the text null after the label.
                email = data.getInvoiceMail();
                textview_received_email.setText("发票接收邮箱: " + data.getInvoiceMail());
            }

            @Override
            public void onError(TResult mTResult, String msg) {
                // On failure the views stay as laid out and nothing is retried; the toast asks the
                // user to go back and try again.
                showToast("获取详情失败, 请返回后重试!");
            }

            @Override
            public void onFinished() {
            }
        });
    }


    /**
     * 申请发票
     */
    private void updateInvoice(String email, final String outTradeNo) {

        RequestParams params = new RequestParams(PaymentAPI.UPDATE_INVOICE_INFO);
        // Both values are sent as query parameters of the POST, the same way the detail request
        // sends its order number.
        params.addQueryStringParameter("invoiceMail", email);
        params.addQueryStringParameter("outTradeNo", outTradeNo);
        HttpXUtilsManager.postHttpRequest(this, params, new HttpXUtilsManager.XUtils3Callback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String json) {
                // After success, the detail is reloaded so the invoice status text and mailbox
                // come from the server instead of being updated locally.
                showToast("发送邮件成功!");
                getFeeDetail(outTradeNo);
            }

            @Override
            public void onError(TResult mTResult, String msg) {
                // The dialog was already dismissed when the request was sent, so the user must tap
                // the button again to retry.
                showToast("发送邮件失败, 请重试!");
            }

            @Override
            public void onFinished() {
            }
        });
    }
}
