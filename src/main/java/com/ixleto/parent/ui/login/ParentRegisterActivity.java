/*
 * Collects a parent's name and ID-card number, checks them locally, sends them for identity
 * verification and shows a confirmation dialog. createContentView inflates the layout and binds
 * the two inputs. initViews builds the dialog and registers this activity as the click listener
 * for the dialog's two choices. clickNext validates the input and sends the request. onClick
 * handles the dialog, and on confirmation stores accountId under the preference key account_id
 * before opening BindRegisterActivity.
 */
package com.ixleto.parent.ui.login;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmevan.base.AppContext;
import com.zenmevan.entity.Account;
import com.zenmevan.util.CommonUtils;
import com.zenmevan.util.PrefUtils;
import com.loopj.android.http.RequestParams;
import com.ixleto.parent.R;
import com.ixleto.parent.api.ApiUrls;
import com.ixleto.parent.base.BaseActivity;
import com.ixleto.parent.entity.response.AccountResponse;

import java.text.ParseException;

/**
 *        家长注册
 */
public class ParentRegisterActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.et_id_num)
    EditText et_idNum;

    @Bind(R.id.et_name)
    EditText et_name;
    private View rootView;
    private View dialogView;
    private TextView wrongMessageView;
    private TextView rightMessageView;
    TextView nameInfoView; //名字
    TextView schoolInfoView; //学校
    String accountId;
    private Account account;
    private Dialog dialog;
    /**
     * The name must be non-empty before the ID check runs. An empty result from checkIdCard means
     * the number passed, and any other result is the message shown. A ParseException prints a
     * stack trace and shows a message asking for a valid ID number.
     */
    @OnClick(R.id.bt_next)
    void clickNext() {
        if (TextUtils.isEmpty(et_name.getText())) {
            showToast("请输入您的姓名");
        } else {
            try {
                // When the check fails, checkIdCard is called a second time to get the message to
                // show, so the same input is parsed twice.
                if (CommonUtils.checkIdCard(String.valueOf(et_idNum.getText())).equals("")) {
                    verifyIdentity();
                    // The dialog is shown right after the request is sent, without waiting for a
                    // reply. It relies on initViews having already created the dialog.
                    dialog.show();
                } else {
                    showToast(CommonUtils.checkIdCard(String.valueOf(et_idNum.getText())));
                }
            } catch (ParseException e) {
                e.printStackTrace();
                showToast("请输入正确的身份证号码");
            }

        }
    }

    @Override
    protected View createContentView() {
        rootView = getLayoutInflater().inflate(R.layout.activity_parent_register, null);
        // Binding must happen before any handler reads et_name or et_idNum. The inflate passes no
        // parent, so the root element's layout params are not applied.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void initViews() {
        super.initViews();
        hideTitleBar();

        //信息确认对话框
        dialog = new Dialog(this, R.style.loading_dialog);
        // Not cancelable, so back or an outside tap does not close it; it closes only through the
        // two message views or onDestroy.
        dialog.setCancelable(false);
        dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_confirm, null);
        dialog.setContentView(dialogView);
        wrongMessageView = (TextView) dialogView.findViewById(R.id.tv_wrong_message);
        rightMessageView = (TextView) dialogView.findViewById(R.id.tv_right_message);

        wrongMessageView.setOnClickListener(this);
        rightMessageView.setOnClickListener(this);

        nameInfoView = (TextView) dialogView.findViewById(R.id.tv_name_info);
        schoolInfoView = (TextView) dialogView.findViewById(R.id.tv_school_info);
    }
    @OnClick(R.id.iv_left)
    void clickLeft() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps the dialog window from outliving the activity.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v == wrongMessageView) {
            dialog.dismiss();
        }
        if (v == rightMessageView) {
            // This fixed text means no matching record was found, so the dialog just closes and no
            // navigation happens. The check depends on the view's text equalling this exact
            // string.
            if (nameInfoView.getText().equals("查询不到您的信息")) {
                dialog.dismiss();
            } else {
                dialog.dismiss();
                Intent intent = new Intent();
                intent.setClass(this, BindRegisterActivity.class);
                // accountId is written under account_id before BindRegisterActivity starts.
                PrefUtils.putString(AppContext.getContext(), "account_id", accountId);
                startActivity(intent);
            }
        }
    }

    private void verifyIdentity() {
        RequestParams params = new RequestParams();
        params.put("name",et_name.getText().toString());
        params.put("idnumber",et_idNum.getText().toString());

        sendRequest(ApiUrls.VERIFY_IDENTITY,params,new VerifyIdentityCallback(this, AccountResponse.class,this));
    }
}
