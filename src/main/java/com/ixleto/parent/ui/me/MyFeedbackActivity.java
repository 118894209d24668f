/*
 * Collects free-text feedback and posts it with the user's id and a fixed app id. clickSubmit
 * shows a toast when the input is empty; otherwise submitSuggestion reads the field, postFeedback
 * sends it, and FeedbackCallback handles the response.
 */
package com.ixleto.parent.ui.me;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmevan.base.AppContext;
import com.zenmevan.util.PrefUtils;
import com.loopj.android.http.RequestParams;
import com.ixleto.parent.R;
import com.ixleto.parent.base.BaseActivity;
import com.ixleto.parent.api.ApiUrls;
import com.ixleto.parent.entity.BaseResponse;

/**
 * 意见反馈
 */
public class MyFeedbackActivity extends BaseActivity {

    private View rootView;
    private String userId;
    private String appId;
    @Bind(R.id.et_my_suggestion)
    EditText mySuggestion;

    @OnClick(R.id.bt_submit)
    void clickSubmit() {
        // Only null or zero-length text is rejected, so input made only of spaces, such as "  ",
        // is still sent.
        if (TextUtils.isEmpty(mySuggestion.getText())) {
            showToast("内容不能为空");
        } else {
            submitSuggestion();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("意见反馈");
    }

    @Override
    protected void initData() {
        super.initData();
        // userId falls back to "" when no account id is stored; initData is the only place appId
        // gets its value.
        userId = PrefUtils.getString(AppContext.getContext(), "account_id", "");
        appId ="3";
    }

    @Override
    protected View createContentView() {
        rootView = getLayoutInflater().inflate(R.layout.activity_my_feedback, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    private void submitSuggestion() {
        postFeedback(mySuggestion.getText().toString());
    }

    /**
     * Sends the user id, the app id and the text as content to the feedback endpoint.
     */
    private void postFeedback(String suggestion) {
        RequestParams params = new RequestParams();
        params.put("userid", userId);
        params.put("appid", appId);
        params.put("content",suggestion);
        sendPost(ApiUrls.FEEDBACK, params, new FeedbackCallback(this, BaseResponse.class, this));
    }
}
