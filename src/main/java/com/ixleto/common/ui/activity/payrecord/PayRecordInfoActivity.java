/*
 * Shows the details of one payment record passed in as the bean extra, in one of two layouts, and
 * lets the user submit an email address for an invoice on event payments. The presenter's reply
 * arrives in processTestListData, which keeps it in infoBean and picks the goods layout or the
 * event layout from the list record's order type. In the event layout, a button opens a dialog
 * whose email field is kept in et_email. Once the address passes validation, the record id goes to
 * the presenter. submitEmailSuccess then copies the address into infoBean and redraws the event
 * layout in its submitted state.
 */
package com.ixleto.common.ui.activity.payrecord;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.imageloader.ImageLoader;
import cn.belmeria.android.base.ui.BaseApplication;

import com.ixleto.common.R;
import com.ixleto.common.di.component.DaggerPayRecordInfoComponent;
import com.ixleto.common.di.module.PayRecordInfoModule;
import com.ixleto.common.mvp.model.bean.payrecord.PayRecordInfoBean;
import com.ixleto.common.mvp.model.bean.payrecord.PayRecordListBean;
import com.ixleto.common.mvp.presenter.PayRecordInfoPresenter;
import com.ixleto.common.mvp.view.IPayRecordInfoView;
import com.ixleto.common.ui.BaseLoadDataActivity;
import com.ixleto.common.ui.adapter.payrecord.PayRecordServiceListAapter;
import com.ixleto.common.utils.ColorUtils;
import com.ixleto.common.utils.JDateKit;
import com.ixleto.common.utils.JListKit;
import com.ixleto.common.utils.StringUtils;
import com.ixleto.common.widget.NoScrollListView;
import com.ixleto.common.widget.dialog.Effectstype;
import com.ixleto.common.widget.dialog.NiftyDialogBuilder;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.StringArrayRes;
import org.androidannotations.annotations.res.StringRes;

@EActivity(resName = "activity_pay_record_info")
public class PayRecordInfoActivity extends BaseLoadDataActivity<PayRecordInfoPresenter> implements IPayRecordInfoView {
    /**
     * The list record this screen was opened for. It is exposed through getPayRecordListBean, and
     * its order type decides the layout.
     */
    @Extra("bean")
    PayRecordListBean bean;

    @ViewById(resName = "rl_commen")
    RelativeLayout rl_commen;
    @ViewById(resName = "iv_product")
    ImageView iv_product;
    @ViewById(resName = "tv_product_name")
    TextView tv_product_name;
    @ViewById(resName = "tv_info")
    TextView tv_info;

    @ViewById(resName = "tv_product_price")
    TextView tv_product_price;
    @ViewById(resName = "tv_paymode")
    TextView tv_paymode;
    @ViewById(resName = "tv_paytime")
    TextView tv_paytime;
    @ViewById(resName = "tv_jy")
    TextView tv_jy;
    @ViewById(resName = "ll_product")
    LinearLayout ll_product;

    @ViewById(resName = "ll_kt_pay")
    LinearLayout ll_kt_pay;
    @ViewById(resName = "tv_kt_name")
    TextView tv_kt_name;
    @ViewById(resName = "tv_ke_school")
    TextView tv_ke_school;
    @ViewById(resName = "tv_kt_idnum")
    TextView tv_kt_idnum;
    @ViewById(resName = "tv_project_name")
    TextView tv_project_name;
    @ViewById(resName = "tv_project_num")
    TextView tv_project_num;

    @ViewById(resName = "tv_total_money")
    TextView tv_total_money;
    @ViewById(resName = "lv_service")
    NoScrollListView lv_service;
    @ViewById(resName = "tv_pay_id")
    TextView tv_pay_id;
    @ViewById(resName = "tv_kt_paymode")
    TextView tv_kt_paymode;
    @ViewById(resName = "tv_kt_paytime")
    TextView tv_kt_paytime;
    @ViewById(resName = "tv_fp_hint")
    TextView tv_fp_hint;
    @ViewById(resName = "tv_recive_email")
    TextView tv_recive_email;
    @ViewById(resName = "tv_kf_info")
    TextView tv_kf_info;
    @ViewById(resName = "bt_send_fp")
    Button bt_send_fp;

    /**
     * Payment method labels, indexed by pay type minus one.
     */
    @StringArrayRes(resName = "pay_type_array")
    String[] payTypes;
    @StringRes(resName = "fp_hint_nosubmit")
    String fp_hint_nosubmit;
    @StringRes(resName = "fp_hint_submit")
    String fp_hint_submit;
    ImageLoader mImageLoader;
    /**
     * The last detail loaded. submitEmailSuccess updates it and sendFp takes its id, so both need
     * a completed load first.
     */
    PayRecordInfoBean infoBean;

    NiftyDialogBuilder chooseDialogBuilder;
    /**
     * Kept after the dialog closes so that getEmail can still read the address when
     * submitEmailSuccess runs.
     */
    EditText et_email;

    @AfterViews
    void init() {
        initToolbar();
        setTitle("缴费明细", true, false);
        initStatusLayout();
        // bt_send_fp is wired to this activity here, and onClick below opens the email dialog for
        // it.
        bt_send_fp.setOnClickListener(this);
        mImageLoader = BaseApplication.getInstance().getAppComponent().imageLoader();
        readData();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerPayRecordInfoComponent.builder()
                .appComponent(appComponent)
                .payRecordInfoModule(new PayRecordInfoModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void readData() {
        mPresenter.readData();
    }


    /**
     * The parameter hides the field, so this.bean is the list record and bean is the loaded
     * detail. Order type 2 gives the goods layout and any other value gives the event layout; for
     * example, types 1 and 3 both go to setEventInfo.
     */
    @Override
    public void processTestListData(PayRecordInfoBean bean) {
        infoBean = bean;
        if (this.bean.getOrderType() == 2) {
            //普通
            setCommonGoodsInfo(bean);
        } else {
            //活动
            setEventInfo(bean);
        }
    }

    /**
     * Shows the goods block and hides the event block, so each of the two setters fully swaps
     * which block is visible.
     */
    private void setCommonGoodsInfo(PayRecordInfoBean bean) {
        rl_commen.setVisibility(View.VISIBLE);
        ll_kt_pay.setVisibility(View.GONE);
        mImageLoader.displayImage(bean.getGoodsPicture(), R.mipmap.ic_default_banner, iv_product);
        // With no end date, only the goods name is shown. Otherwise the name is followed by the
        // end date as formatted by JDateKit.
        if (TextUtils.isEmpty(bean.getEndDate())) tv_product_name.setText(bean.getGoodsName());
        else
            tv_product_name.setText(bean.getGoodsName() + "（有效时间至" + JDateKit.getXbLocalDateTimeStrYYYYMMDD(bean.getEndDate()) + "）");
        tv_info.setText(bean.getGoodsDescription());
        tv_product_price.setText("￥" + bean.getGoodsPrice());
        // Pay types 1 to 3 map to payTypes[0] to payTypes[2], so type 2 shows payTypes[1]. Any
        // other value leaves the view's previous text in place.
        if (bean.getPayType() >= 1 && bean.getPayType() <= 3)
            tv_paymode.setText(payTypes[bean.getPayType() - 1]);
        tv_paytime.setText(JDateKit.getXbLocalDateTimeStr(bean.getPayTime()));
        tv_jy.setText(bean.getOrderNo());
    }

    private void setEventInfo(PayRecordInfoBean bean) {
        rl_commen.setVisibility(View.GONE);
        ll_kt_pay.setVisibility(View.VISIBLE);
        tv_kt_name.setText(bean.getUserName());
        tv_ke_school.setText(bean.getAreaName());
        tv_kt_idnum.setText(bean.getIdnumber());

        tv_project_name.setText(bean.getEventName());
        // When JListKit reports no projects, the count, the total and the service list are left as
        // they were.
        if (!JListKit.isEmpty(bean.getEventProjects())) {
            tv_project_num.setText("共" + bean.getEventProjects().size() + "个收款项目");
            tv_total_money.setText("合计：" + bean.getProjectPrice() + "元");
            // A new adapter is built on each call, so a redraw after submitEmailSuccess binds the
            // same projects again.
            PayRecordServiceListAapter aapter = new PayRecordServiceListAapter(mContext, bean.getEventProjects());
            lv_service.setAdapter(aapter);
        }
        tv_pay_id.setText(bean.getOrderNo());
        tv_kt_paytime.setText(JDateKit.getXbLocalDateTimeStr(bean.getPayTime()));
        if (bean.getPayType() >= 1 && bean.getPayType() <= 3)
            tv_kt_paymode.setText(payTypes[bean.getPayType() - 1]);
        // With no email yet, the unsent hint and the send button show, while the address line and
        // tv_kf_info are hidden. With an email the reverse holds, and the address is shown after
        // its label.
        if (TextUtils.isEmpty(bean.getEmail())) {
            //未提交邮箱
            tv_fp_hint.setText(fp_hint_nosubmit);
            tv_recive_email.setVisibility(View.GONE);
            tv_kf_info.setVisibility(View.GONE);
            bt_send_fp.setVisibility(View.VISIBLE);
        } else {
            //已经提交邮箱
            tv_fp_hint.setText(fp_hint_submit);
            tv_recive_email.setVisibility(View.VISIBLE);
            tv_recive_email.setText("发票接收邮箱：" + bean.getEmail());
            tv_kf_info.setVisibility(View.VISIBLE);
            bt_send_fp.setVisibility(View.GONE);
        }
    }


    /**
     * 提交邮箱
     */
    private void showChooseKidDialog() {
        View customView = LayoutInflater.from(mContext).inflate(R.layout.dialog_send_fp, null, false);
        et_email = (EditText) customView.findViewById(R.id.et_email);
        // Each tap builds a new dialog and a new et_email, replacing the previous references.
        chooseDialogBuilder = NiftyDialogBuilder.getInstance(mContext, 1);
        chooseDialogBuilder
                .withTitle(null)
                .withMessage(null)
                .isCancelableOnTouchOutside(false)
                .withDuration(400)
                .withEffect(Effectstype.RotateBottom)
                .setCustomView(customView, mContext)
                .withButton1Text("取消")
                .withButton2Text("确认")
                .withButton2TextColor(ColorUtils.getColorFromValueXml(mContext, R.color.dialog_sure_color))
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        chooseDialogBuilder.dismiss();
                        chooseDialogBuilder = null;
                    }
                })
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An error message is shown as a toast and the dialog stays open. Only a
                        // valid address dismisses the dialog and sends the record id to the
                        // presenter.
                        String res = check();
                        if (!TextUtils.isEmpty(res)) showToast(res);
                        else {
                            chooseDialogBuilder.dismiss();
                            chooseDialogBuilder = null;
                            mPresenter.sendFp(infoBean.getId());
                        }
                    }
                })
                .show(true, 2);
    }

    /**
     * Trims the input first, then returns the message for a blank or malformed address, or an
     * empty string when it passes. For example, input of only spaces yields the blank-field
     * message.
     */
    private String check() {
        String email = et_email.getText().toString().trim();
        if (TextUtils.isEmpty(email)) return "请填写您的邮箱";
        if (!StringUtils.isValidEmail(email)) return "您填写的邮箱有误";
        return "";
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.bt_send_fp) {
            showChooseKidDialog();
        }
    }

    @Override
    public PayRecordListBean getPayRecordListBean() {
        return bean;
    }

    @Override
    public String getEmail() {
        // Reads the dialog's field, so it is valid only after showChooseKidDialog has run; before
        // that, et_email is null.
        return et_email.getText().toString().trim();
    }

    @Override
    public void submitEmailSuccess() {
        // Updates the cached detail with the address just entered and redraws. setEventInfo then
        // takes the submitted branch and hides the send button.
        infoBean.setEmail(getEmail());
        setEventInfo(infoBean);
    }
}
