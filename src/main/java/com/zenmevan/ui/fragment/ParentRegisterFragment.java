/*
 * Runs the identity step of parent registration. The user enters a name and an ID-card number;
 * clickNext checks them and getNetData asks QUERY_USER_MESSAGE_URL for a matching account. A match
 * fills a confirm dialog with the account's name and organisation and remembers its id. Confirming
 * writes that id to the "account_id" preference and switches RegisterActivity to fragment 9.
 * ParentBindRegisterFragment reads the same preference later.
 */
package com.zenmevan.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zenmevan.BizInterface;
import com.zenmevan.base.BaseApplication;
import com.zenmevan.base.BaseFragment;
import com.zenmevan.entity.Account;
import com.zenmevan.entity.AccountResponse;
import com.zenmevan.entity.TResult;
import com.zenmevan.net.HttpXUtilsManager;
import com.zenmevan.ui.register.RegisterActivity;
import com.zenmevan.util.IdcardValidator;
import com.zenmevan.util.PrefUtils;
import com.sxw.common.R;

import org.xutils.http.RequestParams;

public class ParentRegisterFragment extends BaseFragment implements
        android.view.View.OnClickListener {

    private View mRootView;
    private EditText et_name;
    private EditText et_id_num;
    private View mDialogView;
    private Dialog mDialog;
    private Account mResponse;
    /**
     * Id of the account from the last successful lookup; it is written to preferences only when
     * the user taps the dialog's positive button.
     */
    private String count_id;
    private TextView textName;
    private TextView textSchool;
    private TextView negativeButton;
    private TextView positiveButton;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_parent_register, null);
        initView();
        initData();
        return mRootView;
    }

    private void initData() {

    }

    private void initView() {
        et_name = (EditText) mRootView.findViewById(R.id.et_name);
        et_id_num = (EditText) mRootView.findViewById(R.id.et_id_num);
        mRootView.findViewById(R.id.bt_next).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        clickNext();
                    }
                });

        // The dialog is built once and reused for each lookup; setCancelable(false) blocks Back
        // and outside taps, so only the two buttons close it.
        mDialog = new Dialog(getActivity(), R.style.loading_dialog);
        mDialog.setCancelable(false);
        mDialogView = LayoutInflater.from(getActivity()).inflate(
                R.layout.dialog_confirm, null);
        mDialog.setContentView(mDialogView);
        negativeButton = (TextView) mDialogView
                .findViewById(R.id.tv_wrong_message);
        positiveButton = (TextView) mDialogView
                .findViewById(R.id.tv_right_message);
        negativeButton.setOnClickListener(this);
        positiveButton.setOnClickListener(this);

        textName = (TextView) mDialogView.findViewById(R.id.tv_name_info);
        textSchool = (TextView) mDialogView.findViewById(R.id.tv_school_info);
    }

    @Override
    public void onClick(View v) {
       if (v==negativeButton){
           mDialog.dismiss();
       }
       if (v == positiveButton) {
           // onError writes the plz_input_name text into textName, so that text marks a failed
           // lookup: confirming then only dismisses, without saving an id or switching fragments.
           if (textName.getText().equals(getResources().getString(R.string.plz_input_name))) {
               mDialog.dismiss();
           } else {
               mDialog.dismiss();
               // The id must be saved before switching, so that the next screen can read it from
               // "account_id" as ParentBindRegisterFragment does in initData.
               PrefUtils.putString(BaseApplication.getInstance(), "account_id", count_id);
               ((RegisterActivity) getActivity()).switchFragment(9);
           }
       }
    }

    void clickNext() {
        if (TextUtils.isEmpty(et_name.getText())) {
            showToast(BaseApplication.getInstance().getResources().getString(
                    R.string.plz_input_name));
        } else {
            // An exception from the ID check or from sending the request is printed and dropped,
            // so the user sees no message in that case.
            try {
                if(IdcardValidator.isValid(String.valueOf(et_id_num.getText()))){
                    getNetData();
                }else{
                    // IdcardValidator rejected the number, so no request is sent and the user sees
                    // a fixed invalid-ID message.
                    showToast("身份证无效，不是合法的身份证号码");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void getNetData() {
        final RequestParams params = new RequestParams(
                BizInterface.QUERY_USER_MESSAGE_URL);
        params.addQueryStringParameter("name", et_name.getText().toString());
        params.addQueryStringParameter("idnumber", et_id_num.getText().toString());
        // appType is always sent as "3" for this lookup.
        params.addQueryStringParameter("appType", "3");
        HttpXUtilsManager.postHttpRequest(getActivity(), params, new HttpXUtilsManager.XUtils3Callback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String result) {
                AccountResponse accountResponse = JSON.parseObject(result,
                        AccountResponse.class);
                // When the response has no account, nothing is shown and count_id keeps its
                // earlier value.
                if (accountResponse.getAccount() != null) {
                    textName.setText(accountResponse.getAccount().getName());
                    textSchool.setText(accountResponse.getAccount().getOrganization()
                            .getText());
                    // Set only after the dialog texts, which the positive button shows the user
                    // before it saves this id.
                    count_id = accountResponse.getAccount().getId();
                    mDialog.show();
                }
            }

            @Override
            public void onError(TResult mTResult, String message) {
                showToast(message, 1);
                // Both dialog texts get the plz_input_name text, which onClick treats as the
                // marker for a failed lookup; the dialog itself is not shown here.
                textName.setText(BaseApplication.getInstance().getResources()
                        .getString(R.string.plz_input_name));
                textSchool.setText(BaseApplication.getInstance().getResources()
                        .getString(R.string.plz_input_name));
            }

            @Override
            public void onFinished() {

            }
        });



    }

}
