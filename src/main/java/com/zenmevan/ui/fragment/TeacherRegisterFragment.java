/*
 * Opens teacher registration: the user enters a Chinese name and an ID card number, accepts the
 * user agreement, and the server looks up the pair. If the lookup answers state "3", only the
 * server message is shown. Any other non-empty state is stored on the host RegisterActivity with
 * the name and number, and the activity then switches to fragment 3. Three dialogs are also built,
 * and their buttons share one onClick that sets the activity's state and message and then moves to
 * fragment 2 or 3, or finishes the activity.
 */
package com.zenmevan.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zenmevan.BizInterface;
import com.zenmevan.base.BaseApplication;
import com.zenmevan.base.BaseFragment;
import com.zenmevan.entity.RegisterBean;
import com.zenmevan.entity.TResult;
import com.zenmevan.net.HttpXUtilsManager;
import com.zenmevan.ui.register.AgreeActivity;
import com.zenmevan.ui.register.RegisterActivity;
import com.zenmevan.util.IdcardValidator;
import com.zenmevan.util.StringUtil;
import com.sxw.common.R;

import org.xutils.http.RequestParams;

/**
 * 老师注册：输入姓名和身份证号
 */
public class TeacherRegisterFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Three dialogs built once in initView: mDialog holds name, card, school, class and subject
     * fields with confirm and alter buttons; mDialog2 offers leaving registration; mDialog3 offers
     * registering again.
     */
    private Dialog mDialog, mDialog2;
    private View mDialogView, mDialogView2;
    private TextView mNameInfo;
    private TextView mCardInfo;
    private TextView mSchoolInfo;
    private TextView mClassesInfo;
    private TextView mSubjectInfo;
    private TextView mTv;
    private TextView sureButton;
    private TextView alterButton;
    private TextView sureButton2;
    private TextView alterButton2;
    private Button alterButton3;
    private View mView;
    private View mRootView;
    private EditText mNumber;
    private EditText mName;
    /**
     * Agreement checkbox; next refuses to go on while it is unchecked.
     */
    private CheckBox mBox;
    private TextView mServicePhoneTv;
    private TextView mServiceQQTv;
    private Dialog mDialog3;
    private View mDialogView3;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_teacher_registered, null);
        initView();
        initData();
        return mRootView;
    }

    private void initView() {
        mName = (EditText) mRootView.findViewById(R.id.reg_name);
        mNumber = (EditText) mRootView.findViewById(R.id.reg_num);
        mBox = (CheckBox) mRootView.findViewById(R.id.reg_check);
        mServiceQQTv = mRootView.findViewById(R.id.fragment_teacher_registered_qq_tv);
        mServicePhoneTv = mRootView.findViewById(R.id.fragment_teacher_registered_phone_tv);
        mServiceQQTv.setText(BaseApplication.getInstance().getResources().getString(R.string.registe_customer_service_qq) + BaseApplication.getInstance().getResources().getString(R.string.customer_service_qq));
        mServicePhoneTv.setText(BaseApplication.getInstance().getResources().getString(R.string.registe_customer_service_phone) + BaseApplication.getInstance().getResources().getString(R.string.customer_service_phone));

        mRootView.findViewById(R.id.reg_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agreement();
            }
        });

        mRootView.findViewById(R.id.reg_but).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next();
            }
        });


        mName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-Chinese character clears the whole field, not just the last one typed.
                // The nested setText("") re-enters this watcher with an empty string, which passes
                // the check, so the clearing stops there.
                if (!checkNameChese(s.toString())) {
                    mName.setText("");
                }
            }
        });


        // Each dialog is built once per view, and its buttons are routed to this fragment's
        // onClick through the implemented listener.
        mDialog = new Dialog(getActivity(), R.style.loading_dialog);
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(true);
        mDialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_reg, null);
        mDialog.setContentView(mDialogView);

        //姓名
        mNameInfo = (TextView) mDialogView.findViewById(R.id.reg_name_info);
        //身份证
        mCardInfo = (TextView) mDialogView.findViewById(R.id.reg_card_info);
        //学校名称
        mSchoolInfo = (TextView) mDialogView.findViewById(R.id.reg_school_info);
        //班级
        mClassesInfo = (TextView) mDialogView.findViewById(R.id.reg_classes_info);
        //科目
        mSubjectInfo = (TextView) mDialogView.findViewById(R.id.reg_subject_info);
        // Looked up through the dialog, which searches the content view set just above.
        mTv = (TextView) mDialog.findViewById(R.id.reg_tv_new);
        //分割线
        mView = mDialogView.findViewById(R.id.reg_view_wire2);
        alterButton = (TextView) mDialogView.findViewById(R.id.reg_alter);
        sureButton = (TextView) mDialogView.findViewById(R.id.reg_sure);
        alterButton.setOnClickListener(this);
        sureButton.setOnClickListener(this);

        mDialog2 = new Dialog(getActivity(), R.style.loading_dialog);
        mDialog2.setCancelable(false);
        mDialog2.setCanceledOnTouchOutside(true);
        mDialogView2 = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_reg_tow, null);
        mDialog2.setContentView(mDialogView2);
        //取消 / 确定退出注册
        alterButton2 = (TextView) mDialogView2.findViewById(R.id.reg_alter2);
        sureButton2 = (TextView) mDialogView2.findViewById(R.id.reg_sure2);
        alterButton2.setOnClickListener(this);
        sureButton2.setOnClickListener(this);

        mDialog3 = new Dialog(getActivity(), R.style.loading_dialog);
        mDialog3.setCancelable(false);
        mDialog3.setCanceledOnTouchOutside(true);
        mDialogView3 = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_reg_three, null);
        mDialog3.setContentView(mDialogView3);
        //重新注册
        alterButton3 = (Button) mDialogView3.findViewById(R.id.reg_alter3);
        alterButton3.setOnClickListener(this);

    }

    private void initData() {
    }

    /**
     * Set while the lookup request is pending so next does not send a second one; onFinished
     * clears it after success or error.
     */
    boolean isSubmitting = false;



    @Override
    public void onClick(View v) {
        // The branches compare the clicked view by identity, so each button matches at most one
        // branch.
        if (v == sureButton) {
            // Confirm stores state "3" and switches to fragment 2.
            mDialog.dismiss();
            ((RegisterActivity) getActivity()).setState("3");
            ((RegisterActivity) getActivity()).switchFragment(2);
        }
        // Alter stores state "1" with the trimmed name and number before switching to fragment 3.
        if (v == alterButton) {
            mDialog.dismiss();
            ((RegisterActivity) getActivity()).setState("1");
            ((RegisterActivity) getActivity()).setName(mName.getText().toString().trim());
            ((RegisterActivity) getActivity()).setNumber(mNumber.getText().toString().trim());
            // The message flag depends on the button's current label: exactly "我要补全信息" gives "2",
            // and any other label gives "1".
            if (alterButton.getText().toString().equals("我要补全信息")){
                ((RegisterActivity) getActivity()).setMsg("2");
            } else {
                ((RegisterActivity) getActivity()).setMsg("1");
            }
            ((RegisterActivity) getActivity()).switchFragment(3);
        }
        if (v == sureButton2) {
            mDialog2.dismiss();
            // Confirming exit finishes the whole host activity, not just this step.
            getActivity().finish();
        }
        if (v == alterButton2) {
            mDialog2.dismiss();
        }
        // Register-again always stores message "2", unlike the alter button, whose message depends
        // on its label.
        if (v == alterButton3) {
            mDialog3.dismiss();
            ((RegisterActivity) getActivity()).setState("1");
            ((RegisterActivity) getActivity()).setName(mName.getText().toString().trim());
            ((RegisterActivity) getActivity()).setNumber(mNumber.getText().toString().trim());
            ((RegisterActivity) getActivity()).setMsg("2");
            ((RegisterActivity) getActivity()).switchFragment(3);
        }

    }


    //判断用户输入是否为汉字
    public boolean checkNameChese(String name) {
        // Stops at the first character StringUtil.isChinese rejects; for example, two Chinese
        // characters followed by "a" fail at index 2.
        boolean res = true;
        char[] cTemp = name.toCharArray();
        for (int i = 0; i < name.length(); i++) {
            if (!StringUtil.isChinese(cTemp[i])) {
                res = false;
                break;
            }
        }
        return res;
    }

    //下一步按钮
    void next() {
        // The checks run in this order and stop at the first failure: name empty, ID empty,
        // agreement unchecked, ID rejected by IdcardValidator, name rejected by StringUtil.isName;
        // all of them use trimmed text.
        if (TextUtils.isEmpty(mName.getText().toString().trim())) {
            showToast("姓名不能为空");
            return;
        }
        if (TextUtils.isEmpty(mNumber.getText().toString().trim())) {
            showToast("身份证号不能为空");
            return;
        }
        if (!mBox.isChecked()) {
            showToast("请阅读用户协议");
            return;
        }
        if (!IdcardValidator.isValid(mNumber.getText().toString().trim())) {
            showToast("身份证无效，不是合法的身份证号码");
            return;
        }

        if (!StringUtil.isName(mName.getText().toString().trim())) {
            showToast("姓名只能输入汉字");
            return;
        }
        // A tap while a lookup is pending passes the checks but sends nothing.
        if (!isSubmitting) {
            //发送请求
            getStatusData(mName.getText().toString().trim(),mNumber.getText().toString().trim());
        }

    }

    //跳转用户协议
    void agreement() {
        // Opens AgreeActivity as a separate screen; the checkbox is not changed by this.
        Intent intent = new Intent(getActivity(), AgreeActivity.class);
        startActivity(intent);
    }

    public void getStatusData(String name,String idnumber) {
        // Set before the request is built, so next ignores every tap from now until onFinished.
        isSubmitting = true;
        RequestParams params = new RequestParams(BizInterface.SEARCH_URL);
        params.addQueryStringParameter("name", name.trim());
        params.addQueryStringParameter("idnumber", idnumber);
        HttpXUtilsManager.postHttpRequest(getActivity(), params, new HttpXUtilsManager.XUtils3Callback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String result) {
                // A response that arrives after detachment is ignored.
                if (getActivity() == null) {
                    return;
                }
                RegisterBean registerBean = JSONObject.parseObject(result, RegisterBean.class);

                // A response without a state changes nothing and leaves the user on this screen.
                if (TextUtils.isEmpty(registerBean.getState())) {
                    return;
                }
                ((RegisterActivity) getActivity()).setState(registerBean.getState());
                // For state "3" the server's result message is shown and the user stays here,
                // although the state is already saved on the activity. Any other state stores the
                // current trimmed name and ID and moves on to fragment 3.
                if (registerBean.getState().equals("3")) {
                    showToast(registerBean.getResultmsg());
                } else {
                    ((RegisterActivity) getActivity()).setName(mName.getText().toString().trim());
                    ((RegisterActivity) getActivity()).setNumber(mNumber.getText().toString().trim());
                    ((RegisterActivity) getActivity()).switchFragment(3);
                }
            }

            @Override
            public void onError(TResult mTResult, String message) {

                // Request errors only show the message; isSubmitting is still cleared in
                // onFinished.
                showToast(message);
            }

            @Override
            public void onFinished() {
                isSubmitting = false;
            }
        });
    }


}
