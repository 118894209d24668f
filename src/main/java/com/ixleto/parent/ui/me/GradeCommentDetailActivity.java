/*
 * Shows one grade comment passed in through intent extras, lists its replies page by page, and
 * lets the user reply to or thank the comment. initData reads the extras and the stored account
 * values, and initView copies them into the views and sets up the pull-to-refresh list, its
 * adapter and the send button's listener. createContentView inflates and binds the layout and
 * requests the first page of replies. That request reads commentId, which only initData sets.
 * Network calls go through sendGet and sendPost, with callback classes that are given this
 * activity.
 */
package com.ixleto.parent.ui.me;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmevan.base.AppContext;
import com.zenmevan.base.BaseListAdapter;
import com.zenmevan.util.ImageUtils;
import com.zenmevan.util.PrefUtils;
import com.zenmevan.widgets.pull_refresh.PullToRefreshListView;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixleto.parent.R;
import com.ixleto.parent.base.BaseActivity;
import com.ixleto.parent.api.ApiUrls;
import com.ixleto.parent.entity.BaseResponse;
import com.ixleto.parent.entity.response.ReplyList;
import com.ixleto.parent.entity.response.ReplyListResponse;
import com.zenmevan.widgets.image.SYNCCircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 成绩点评详情页
 */
public class GradeCommentDetailActivity extends BaseActivity {
    @Bind(R.id.im_portrait)
    SYNCCircleImageView portrait;
    @Bind(R.id.tv_comment_teacher)
    TextView commentTeacher;
    @Bind(R.id.tv_comment_time)
    TextView commentTime;
    @Bind(R.id.tv_comment_exam)
    TextView commentExam;
    @Bind(R.id.tv_content)
    TextView content;
    @Bind(R.id.tv_replycount)
    TextView mReplycount;
    @Bind(R.id.tv_goodcount)
    TextView goodcount;
    @Bind(R.id.lv_grade_comment_detail)
    PullToRefreshListView mListView;
    @Bind(R.id.et_answer)
    EditText myReply;
    @Bind(R.id.tv_send)
    TextView send;
    @Bind(R.id.linearLayout_thank)
    LinearLayout linearLayout_thank;
    @Bind(R.id.tv_comment_course)
    TextView mComment;
    /**
     * The fields from here to up are copied from intent extras or preferences in initData; a
     * missing extra leaves its field null.
     */
    String commentId;
    private String userId;
    private String portraitUrl;
    private String teacherName;
    private String subjectName;
    private String createdTime;
    private String examName;
    private String contentText;
    String replyCount;
    String goodCount;
    private String portraitPath;
    private String teacherId ;
    /**
     * up holds the "up" extra; clickThank compares it with "0" to pick a thank or unthank
     * listener.
     */
    private String up;
    private View rootView;

    /**
     * initView creates replyList and hands it to ReplyAdapter, so replyList is null until initView
     * has run.
     */
    List<ReplyList> replyList;
    ReplyAdapter adapter;
    /**
     * pageNumber starts at 0 and pageSize at 1, but the first request passes the literals 1 and 10
     * rather than these fields.
     */
    Boolean hasMoreData;
    int pageNumber = 0;
    int pageSize = 1;

    /**
     * Only the exact string "0" in up picks the thank listener. Any other value, null included,
     * picks the unthank listener, which handles this tap and the ones after it.
     */
    @OnClick(R.id.linearLayout_thank)
    void clickThank() {
        // A view holds only one click listener, so installing this one replaces the row's earlier
        // listener; the chosen listener is then run by hand for the current tap.
        View.OnClickListener listener = "0".equals(up) ? new DetailThankListener(this) : new DetailUnthankListener(this);
        linearLayout_thank.setOnClickListener(listener);
        listener.onClick(linearLayout_thank);
    }

    @Override
    protected View createContentView() {
        // The layout is inflated with no parent, and ButterKnife.bind must run before any @Bind
        // field is touched. The image loader is set up before initView's displayImage calls need
        // it.
        rootView = getLayoutInflater().inflate(R.layout.activity_grade_comment_detail, null);
        ButterKnife.bind(this, rootView);
        ImageUtils.initImageLoader(this);
        // Asks for page 1 with 10 replies, regardless of the pageNumber and pageSize fields.
        loadReplies(1, 10);
        return rootView;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("成绩点评");
        commentTeacher.setText(teacherName);
        commentTime.setText(createdTime);
        commentExam.setText(examName);
        content.setText(contentText);
        mReplycount.setText(replyCount);
        goodcount.setText(goodCount);
        mComment.setText(subjectName);
        // A null or empty portrait URL shows the bundled default head. Otherwise the URL is
        // resolved through ImageUtils.getImageUrl and loaded by ImageLoader.
        if (TextUtils.isEmpty(portraitUrl)) {
            portrait.setImageResource(R.mipmap.ic_my_head);
        } else {
            ImageLoader.getInstance().displayImage(ImageUtils.getImageUrl(portraitUrl), portrait, ImageUtils.getDisplayOptions());
        }
        // Pull-up loading and pull-down refresh are both enabled, and the list starts out as
        // having more data; DetailRefreshListener receives those gestures.
        replyList = new ArrayList<>();
        mListView.setPullLoadEnabled(true);
        mListView.setPullRefreshEnabled(true);
        mListView.setHasMoreData(true);
        mListView.setOnRefreshListener(new DetailRefreshListener(this));
        adapter = new ReplyAdapter(replyList, this);
        mListView.getRefreshableView().setAdapter(adapter);
        send.setOnClickListener(new SendReplyListener(this));
    }

    @Override
    protected void initData() {
        super.initData();
        // userId falls back to "" when no account id is stored.
        userId = PrefUtils.getString(AppContext.getContext(), "account_id", "");
        portraitPath = PrefUtils.getValue(AppContext.getContext(),"portrait_path");
        Bundle bundle = getIntent().getExtras();
        // Each key must match what the opening screen put into the intent. A missing key gives
        // null, which TextView.setText shows as empty text.
        commentId = bundle.getString("commentid");
        portraitUrl = bundle.getString("portrait");
        teacherName = bundle.getString("teacherName");
        subjectName = bundle.getString("subjectName");
        createdTime = bundle.getString("createdTime");
        examName = bundle.getString("examName");
        contentText = bundle.getString("content");
        replyCount = bundle.getString("replycount");
        goodCount = bundle.getString("goodcount");
        teacherId = bundle.getString("teacherid");
        up = bundle.getString("up");
    }

    /**
     * Sends a GET with commentid and the given page arguments, which shadow the fields of the same
     * names. The response is parsed as ReplyListResponse and handled by ReplyListCallback.
     */
    final void loadReplies(int pageNumber, int pageSize) {
        RequestParams params = new RequestParams();
        params.put("commentid", commentId);
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        sendGet(ApiUrls.GRADE_COMMENT_REPLY_LIST, params, new ReplyListCallback(this, ReplyListResponse.class, this));
    }

    /**
     * Posts the reply text together with the user id, the comment's teacher id and the portrait
     * path cached in preferences.
     */
    final void postReply(String content) {
        RequestParams params = new RequestParams();
        params.put("commentid", commentId);
        params.put("userid", userId);
        params.put("content", content);
        params.put("teacherid",teacherId);
        params.put("portraitPath",portraitPath);
        sendPost(ApiUrls.GRADE_COMMENT_REPLY, params, new PostReplyCallback(this, BaseResponse.class, this));
    }

    /**
     * Takes the comment id as an argument rather than reading the field, and posts it with userId;
     * DetailThankCallback handles the result.
     */
    final void giveThank(String commentId) {
        RequestParams params = new RequestParams();
        params.put("commentid", commentId);
        params.put("userid", userId);
        sendPost(ApiUrls.GRADE_COMMENT_THANK, params, new DetailThankCallback(this, BaseResponse.class, this));
    }

    /**
     * Each call reuses convertView when one is passed in and inflates only when it is null. The
     * five row views are looked up again every time.
     */
    class ReplyAdapter extends BaseListAdapter<ReplyList> {

        protected ReplyAdapter(List<ReplyList> list, Context context) {
            super(list, context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ReplyList reply = getItem(position);
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_grade_comment_detail,parent,false);
            }
            SYNCCircleImageView portrait = findView(convertView,R.id.detial_portrait);
            TextView teacher = findView(convertView,R.id.tv_comment_name);
            TextView course = findView(convertView,R.id.tv_comment_course);
            TextView time = findView(convertView,R.id.tv_comment_time);
            TextView contentText = findView(convertView,R.id.tv_detail_content);

            // A non-empty portrait path is resolved and loaded by ImageLoader; an empty one shows
            // the default head.
            if (!reply.getPortraitPath().isEmpty()) {
                ImageLoader.getInstance().displayImage(ImageUtils.getImageUrl(reply.getPortraitPath()), portrait, ImageUtils.getDisplayOptions());
            }else if (reply.getPortraitPath().isEmpty()){
                portrait.setImageResource(R.mipmap.ic_my_head);
            }

            teacher.setText(reply.getName());
            // Category "1" or "3" shows the reply's own class name. Any other category, for
            // example "2", shows the comment's subject name.
            if(reply.getCategory().equals("1") || reply.getCategory().equals("3")){
                course.setText(reply.getClassName());
            }else
                course.setText(subjectName);
            time.setText(reply.getCreatedtime());
            contentText.setText(reply.getContent());
            return convertView;
        }
    }
}
