/*
 * Looks up a student account from a name and ID-card number and asks the user to confirm it before
 * binding. Tapping next checks that the name is filled and the ID number passes IdcardValidator,
 * then posts both to the server. A found account fills a reusable confirm dialog with its name and
 * school and remembers its id. Confirming saves that id under the account_id preference, which
 * StudentBindRegisterFragment reads, and switches the host RegisterActivity to fragment 6.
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
import com.zenmevan.entity.AccountResponse;
import com.zenmevan.entity.TResult;
import com.zenmevan.net.HttpXUtilsManager;
import com.zenmevan.ui.register.RegisterActivity;
import com.zenmevan.util.IdcardValidator;
import com.zenmevan.util.PrefUtils;
import com.sxw.common.R;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class StudentRegisterFragment extends BaseFragment implements View.OnClickListener {
    private View mRootView;
    private EditText et_name;
    private EditText et_idNum;
    private Dialog mDialog;
    private View mDialogView;
    private TextView negativeButton;
    private TextView positiveButton;
    private TextView textName;
    private TextView textSchool;
    /**
     * Id of the account from the last successful lookup; it is stored in preferences only when the
     * user confirms.
     */
    private String count_id;
    Callback.Cancelable callback;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_student_register, null);
        initView();
        initData();
        return mRootView;
    }

    private void initData() {

    }

    private void initView() {
        et_name = (EditText) mRootView.findViewById(R.id.et_name);
        et_idNum = (EditText) mRootView.findViewById(R.id.et_id_num);
        mRootView.findViewById(R.id.bt_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickNext();
            }
        });
        // The dialog is built once here and refilled by each lookup. It cannot be dismissed with
        // back, so the user must pick one of its two buttons.
        mDialog = new Dialog(getActivity(), R.style.loading_dialog);
        mDialog.setCancelable(false);
        mDialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_confirm, null);
        mDialog.setContentView(mDialogView);
        negativeButton = (TextView) mDialogView.findViewById(R.id.tv_wrong_message);
        positiveButton = (TextView) mDialogView.findViewById(R.id.tv_right_message);
        negativeButton.setOnClickListener(this);
        positiveButton.setOnClickListener(this);
        textName = (TextView) mDialogView.findViewById(R.id.tv_name_info);
        textSchool = (TextView) mDialogView.findViewById(R.id.tv_school_info);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_wrong_message) {
            mDialog.dismiss();
        } else if (v.getId() == R.id.tv_right_message) {
            // After a failed lookup the name label holds the input-name prompt; in that case
            // confirming only dismisses the dialog and no id is saved.
            if (textName.getText().equals(getResources().getString(R.string.plz_input_name))) {
                mDialog.dismiss();
            } else {
                mDialog.dismiss();
                // The id is written before the switch. The cast requires the host to be a
                // RegisterActivity.
                PrefUtils.putString(BaseApplication.getInstance(), "account_id", count_id);
                ((RegisterActivity) getActivity()).switchFragment(6);
            }
        }
    }

    /**
     * 点击下一步
     */
    void clickNext() {
        // An empty name is reported first, and the ID number is only checked when a name is
        // present. If the validator throws, the exception is printed and neither a request nor a
        // toast follows.
        if (TextUtils.isEmpty(et_name.getText())) {
            showToast(getResources().getString(R.string.plz_input_name));
        } else {
            try {
                if (IdcardValidator.isValid(String.valueOf(et_idNum.getText()))) {
                    getNetData();
                } else {
                    showToast("身份证无效，不是合法的身份证号码");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends name, ID number and a fixed appType of 2. The dialog is shown only from a successful
     * response.
     */
    private void getNetData() {
        RequestParams params = new RequestParams(BizInterface.QUERY_USER_MESSAGE_URL);
        params.addQueryStringParameter("name", et_name.getText().toString());
        params.addQueryStringParameter("idnumber", et_idNum.getText().toString());
        params.addQueryStringParameter("appType", "2");
        callback = HttpXUtilsManager.postHttpRequest(getActivity(), params, new HttpXUtilsManager.XUtils3Callback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String result) {
                AccountResponse accountResponse = JSON.parseObject(result, AccountResponse.class);
                // A null parse result leaves the dialog hidden and count_id unchanged.
                if (accountResponse != null) {
                    textName.setText(accountResponse.getAccount().getName());
                    textSchool.setText(accountResponse.getAccount().getOrganization().getText());
                    count_id = accountResponse.getAccount().getId();
                    mDialog.show();
                }
            }

            @Override
            public void onError(TResult mTResult, String message) {
                // Both labels get the input-name prompt, the value onClick compares against so
                // that no id is saved after a failed lookup.
                textName.setText(BaseApplication.getInstance().getResources().getString(R.string.plz_input_name));
                textSchool.setText(BaseApplication.getInstance().getResources().getString(R.string.plz_input_name));
                showToast(message);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cancels a lookup still in flight so its callback does not touch the dialog after the
        // fragment leaves its activity.
        if (callback != null) {
            if(!callback.isCancelled()){
                callback.cancel();
            }
        }
    }
}
