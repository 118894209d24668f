package com.ixleto.parent.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.ixleto.common.widget.CustomToolbar;
import com.ixleto.parent.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.message.BasicHeader;

import cn.belmeria.android.base.net.bean.TokenInfoBean;
import cn.belmeria.android.base.utils.TokenPreUtil;

/**
 * Base of the old parent screens: the program's title bar above the screen's own content, and the
 * loopj requests to {@link com.ixleto.parent.api.ApiUrls}. A screen builds its content in
 * createContentView (or onCreateContentView); its data is read before that, its views are set up
 * after (also when the data step has finished the screen). Requests carry the program's login (the TOKEN header), so the server knows the account.
 */
public abstract class BaseActivity extends AppCompatActivity {
    private static final AsyncHttpClient CLIENT = new AsyncHttpClient();

    private CustomToolbar titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        onInitData();
        View content = createContentView();
        if (content == null) {
            content = onCreateContentView();
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        titleBar = (CustomToolbar) getLayoutInflater().inflate(R.layout.view_toolbar, root, false);
        root.addView(titleBar);
        root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        initHeader();
        resetState();
        initViews();
        initView();
        onInitView();
    }

    protected View createContentView() {
        return null;
    }

    protected View onCreateContentView() {
        return null;
    }

    protected void initData() {
    }

    protected void onInitData() {
    }

    protected void initViews() {
    }

    protected void initView() {
    }

    protected void onInitView() {
    }

    /** Puts the screen's changeable state (the SMS countdown) back to its start. */
    protected void resetState() {
    }

    /** The title bar's right text ("完成") submits the screen. */
    public void onSubmit() {
    }

    /** Shows the title bar with its back button. */
    protected void initHeader() {
        titleBar.setVisibility(View.VISIBLE);
        titleBar.setCenterTitle("", true, false);
        titleBar.setTitleLeftClickListener(v -> finish());
    }

    /** For screens that draw their own header. */
    protected void hideTitleBar() {
        titleBar.setVisibility(View.GONE);
    }

    protected void setTitleText(String title) {
        titleBar.setCenterTitle(title, true, false);
    }

    protected void setRightText(String text) {
        titleBar.setTitleRightText(text, v -> onSubmit());
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    protected void sendPost(String url, RequestParams params, ResponseCallback<?> callback) {
        CLIENT.post(this, url, headers(), params, null, callback);
    }

    protected void sendGet(String url, RequestParams params, ResponseCallback<?> callback) {
        CLIENT.get(this, url, headers(), params, callback);
    }

    protected void request(String url, RequestParams params, ResponseCallback<?> callback) {
        sendPost(url, params, callback);
    }

    protected void sendRequest(String url, RequestParams params, ResponseCallback<?> callback) {
        sendPost(url, params, callback);
    }

    protected void requestApi(String url, RequestParams params, ResponseCallback<?> callback) {
        sendPost(url, params, callback);
    }

    private Header[] headers() {
        TokenInfoBean token = TokenPreUtil.getTokenInfoBean(this);
        return token == null ? new Header[0] : new Header[]{new BasicHeader("TOKEN", token.getToken())};
    }
}
