/*
 * Congratulates a parent whose child became a top student in an exam, and lets them share this or
 * open the exam's top-student page. initParam reads the exam and student data from the intent into
 * fields. initContentView builds the title and share URL from those fields, so it relies on
 * initParam having run first. The share button hands a URL, title and text to ShareManager. The
 * look button posts the click to the server and opens SuperStudentHomeActivity_ only after the
 * request succeeds.
 */
package com.telrolor.common.superstu;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ixleto.common.mvp.model.bean.superstudent.IsXbStuBean;
import com.ixleto.parent.ui.activity.superstudent.SuperStudentHomeActivity_;
import com.zenmevan.BizInterface;
import com.zenmevan.Constants;
import com.zenmevan.base.BaseActionBarActivity;
import com.zenmevan.base.BaseApplication;
import com.zenmevan.entity.TResult;
import com.zenmevan.net.HttpXUtilsManager;
import com.zenmevan.util.socialsdk.ShareManager;
import com.telrolor.R;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.xutils.http.RequestParams;

/**
 * 家长成为学神
 */

public class SuperStuChildActivity extends BaseActionBarActivity implements View.OnClickListener {
    private View mContentView;
    /**
     * isHis starts as "0" but initParam overwrites it with the intent extra, which may be null.
     */
    private String isTakeIn,examId,examName,studentName, Url,isHis="0",accountId;
    private Button bt;
    TextView mTv;

    @Override
    protected View setMyContentView() {
        mContentView = getLayoutInflater().inflate(R.layout.activity_super_become_parent, null);
        return mContentView;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        setMyActionBarTitle(getString(R.string.super_become));
        bt = (Button) mContentView.findViewById(R.id.super_become_but_share);
        mTv = (TextView) mContentView.findViewById(R.id.tv_name);
        // String concatenation turns a missing examName into the text "null".
        mTv.setText(getString(R.string.child_in) + examName + getString(R.string.middle));
        // Only DUAN_TYPE "1" sets issxt=true, and role is always 3. For example, another type with
        // accountId "0" and examId "e1" gives "...?issxt=false&role=3&accountId=0&examId=e1".
        if ("1".equals(Constants.DUAN_TYPE)){
            Url = BizInterface.SUPER_INTO_SHARE+"?issxt=true&role=3&accountId="+accountId+"&examId="+examId;
        }else {
            Url = BizInterface.SUPER_INTO_SHARE+"?issxt=false&role=3&accountId="+accountId+"&examId="+examId;
        }
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share title and description are both built from studentName plus string
                // resources.
                ShareManager.shareContentWithDefaultIcon(SuperStuChildActivity.this, Url,
                        studentName + getString(R.string.super_stu),
                        getString(R.string.congratulation) + studentName + getString(R.string.child_because_super_stu));
                // The listener is set after the share call, and all of its callbacks do nothing.
                ShareManager.setOnShareExtendListener(new ShareManager.onShareExtendListener() {
                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                });
            }
        });
        findViewById(R.id.super_become_but_look).setOnClickListener(this);
    }

    @Override
    protected void initParam() {
        super.initParam();
        examId = getIntent().getStringExtra("examId");
        isTakeIn = getIntent().getStringExtra("isTakeIn");
        examName = getIntent().getStringExtra("examName");
        isHis = getIntent().getStringExtra("isHis");
        studentName = getIntent().getStringExtra("studentName");
        // When the user has no student id, "0" is sent as accountId in the share URL.
        if (BaseApplication.getInstance().getUserInfoToWeb().getStudentid() != null) {
            accountId = BaseApplication.getInstance().getUserInfoToWeb().getStudentid();
        } else {
            accountId = "0";
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.super_become_but_look:
                toNext();
                break;
        }
    }

    void toNext() {
        updateParentClick();
    }

    /**
     * 更新家长点击信息
     */

    private void updateParentClick() {
        // examId is sent as a query string parameter on this POST request.
        RequestParams params = new RequestParams(BizInterface.SUPER_UPDATE_PARENT_CLICK);
        params.addQueryStringParameter("examId", examId);
        HttpXUtilsManager.postHttpRequest(this, params, new HttpXUtilsManager.XUtils3Callback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String result) {
                // Navigation happens only after the server accepts the click. The response body is
                // ignored; the 学霸 page of this exam opens.
                IsXbStuBean xb = new IsXbStuBean();
                xb.setExamId(examId);
                xb.setExamName(examName);
                Intent intent = new Intent(SuperStuChildActivity.this, SuperStudentHomeActivity_.class);
                intent.putExtra("bean", xb);
                intent.putExtra("isShow", true);
                startActivity(intent);
            }

            // When the request fails, no navigation happens and nothing is shown to the user.
            @Override
            public void onError(TResult mTResult, String message) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
