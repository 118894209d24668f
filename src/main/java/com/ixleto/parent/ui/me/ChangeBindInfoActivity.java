/*
 * Lets the user change the bound name and ID number, confirmed by the original password. initViews
 * sets the title and a right-side 完成 action, then requests the current info from MY_INFO. onSubmit
 * checks the three inputs in order and, once all are filled, sends them to CHANGE_BIND_INFO.
 */
package com.ixleto.parent.ui.me;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.loopj.android.http.RequestParams;
import com.ixleto.parent.R;
import com.ixleto.parent.api.ApiUrls;
import com.ixleto.parent.base.BaseActivity;
import com.ixleto.parent.entity.BaseResponse;
import com.ixleto.parent.entity.response.MyInfoResponse;

//更改绑定信息
public class ChangeBindInfoActivity extends BaseActivity {
    @Bind(R.id.et_name)
    EditText et_name;
    @Bind(R.id.et_id_num)
    EditText et_id_num;
    @Bind(R.id.et_password)
    EditText et_password;
    @Bind(R.id.tv_school_name)
    TextView schoolName;
    private View rootView;

    @Override
    protected View createContentView() {
        rootView = getLayoutInflater().inflate(R.layout.activity_change_bind_info, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTitleText("修改绑定信息");
        setRightText("完成");
        loadMyInfo();
    }

    @Override
    public void onSubmit() {
        // Checks stop at the first empty field, so only one message shows. For example, an empty
        // name and an empty password only prompt for the name.
        if (TextUtils.isEmpty(et_name.getText())) {
            showToast("请输入姓名");
        } else if (TextUtils.isEmpty(et_id_num.getText())) {
            showToast("请输入身份证号");
        }  else if (TextUtils.isEmpty(et_password.getText())) {
            showToast("请输入原始密码");
        } else {
            submitChange();
        }
    }

    private void submitChange() {
        RequestParams params = new RequestParams();
        // The Editable from each field is put directly, not converted with toString as the other
        // screens here do.
        params.put("newName", et_name.getText());
        params.put("newIdnumber", et_id_num.getText());
        params.put("password", et_password.getText());
        sendRequest(ApiUrls.CHANGE_BIND_INFO, params, new BindInfoCallback(this, BaseResponse.class, this));
    }

    private void loadMyInfo() {
        RequestParams params = new RequestParams();
        params.put("catagory", "3");
        sendRequest(ApiUrls.MY_INFO, params, new MyInfoCallback(this, MyInfoResponse.class, this));
    }
}
