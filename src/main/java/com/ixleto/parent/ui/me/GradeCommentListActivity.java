/*
 * Lists the user's grade comments, fetched as messages of category "3", in a pull-to-refresh list,
 * with a thank action and a reply action on each row. createContentView inflates and binds the
 * layout. Every onResume rebuilds the list through initList, which creates a fresh message list
 * and adapter and requests the first page. initData supplies userId, which loadMessages and
 * giveThank send. Each row picks its thank listener from the message's up value, and its reply
 * listener is given that message.
 */
package com.ixleto.parent.ui.me;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenmevan.base.BaseListAdapter;
import com.zenmevan.base.AppContext;
import com.zenmevan.util.ImageUtils;
import com.zenmevan.util.PrefUtils;
import com.zenmevan.widgets.pull_refresh.PullToRefreshListView;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixleto.parent.R;
import com.ixleto.parent.base.BaseActivity;
import com.ixleto.parent.api.ApiUrls;
import com.ixleto.parent.entity.BaseResponse;
import com.ixleto.parent.entity.response.MessageList;
import com.ixleto.parent.entity.response.MessageListResponse;
import com.zenmevan.widgets.image.SYNCCircleImageView;

import java.util.ArrayList;
import java.util.List;

public class GradeCommentListActivity extends BaseActivity {
    @Bind(R.id.lv_grade_comment)
    PullToRefreshListView mListView;
    /**
     * initList replaces messageList and adapter on every resume, so any earlier list and adapter
     * are dropped.
     */
    List<MessageList> messageList;
    MessageAdapter adapter;
    boolean hasMoreData;
    /**
     * As on the detail screen, these start at 0 and 1, but initList asks for page 1 with 10 items.
     */
    int pageNumber = 0;
    int pageSize = 1;
    private String userId;
    private View rootView;


    @Override
    protected View createContentView() {
        rootView = getLayoutInflater().inflate(R.layout.activity_grade_comment_list, null);
        ButterKnife.bind(this, rootView);
        ImageUtils.initImageLoader(this);
        return rootView;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because the list is rebuilt here, each return to this screen discards the loaded pages
        // and reloads from page 1.
        initList();

    }

    private void initList() {
        // BaseActivity's initView runs from here on every resume, since this class does not
        // override initView.
        super.initView();
        setTitleText("成绩点评");
        messageList = new ArrayList<>();
        // The request is sent before the adapter is attached; messageList already exists at this
        // point.
        loadMessages(1, 10);
        mListView.setPullLoadEnabled(true);
        mListView.setPullRefreshEnabled(true);
        mListView.setHasMoreData(true);
        mListView.setOnRefreshListener(new MessageRefreshListener(this));
        adapter = new MessageAdapter(messageList, this);
        mListView.getRefreshableView().setAdapter(adapter);

    }

    @Override
    protected void initData() {
        super.initData();
        userId = PrefUtils.getString(AppContext.getContext(), "account_id", "");
    }


    /**
     * Posts the user id, the fixed category "3" and the page arguments; MessageListCallback
     * handles the MessageListResponse.
     */
    final void loadMessages(int pageNumber, int pageSize) {
        RequestParams params = new RequestParams();
        params.put("userid", userId);
        params.put("category", "3");
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        sendPost(ApiUrls.MESSAGE_LIST, params, new MessageListCallback(this, MessageListResponse.class, this));
    }

    /**
     * Posts the comment id with userId; ListThankCallback handles the BaseResponse.
     */
    final void giveThank(String commentId) {
        RequestParams params = new RequestParams();
        params.put("commentid", commentId);
        params.put("userid", userId);
        sendPost(ApiUrls.GRADE_COMMENT_THANK, params, new ListThankCallback(this, BaseResponse.class, this));
    }

    class MessageAdapter extends BaseListAdapter<MessageList> {

        protected MessageAdapter(List<MessageList> list, Context context) {
            super(list, context);
        }

        /**
         * Recycled rows get all their text and listeners set again, so nothing from the row's
         * previous message is left behind.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MessageList message = getItem(position);
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_grade_comment_list, parent, false);
            }
            SYNCCircleImageView portrait = findView(convertView, R.id.im_portrait);
            TextView teacher = findView(convertView, R.id.tv_comment_teacher);
            TextView course = findView(convertView, R.id.tv_comment_course);
            TextView time = findView(convertView, R.id.tv_comment_time);
            TextView exam = findView(convertView, R.id.tv_comment_exam);
            TextView content = findView(convertView, R.id.tv_content);
            TextView replycount = findView(convertView, R.id.tv_replycount);
            TextView goodcount = findView(convertView, R.id.tv_goodcount);
            LinearLayout linearLayout_thank = findView(convertView, R.id.linearLayout_thank);
            LinearLayout linearLayout_reply = findView(convertView, R.id.linearLayout_reply);

            // TextUtils.isEmpty treats both null and "" as having no portrait, and such rows show
            // the default head.
            if (!TextUtils.isEmpty(message.getPortraitPath())) {
                ImageLoader.getInstance().displayImage(ImageUtils.getImageUrl(message.getPortraitPath()), portrait, ImageUtils.getDisplayOptions());
            } else {
                portrait.setImageResource(R.mipmap.ic_my_head);
            }
            teacher.setText(message.getTeachername());
            course.setText(message.getSubjectname());
            time.setText(message.getCreatedtime());
            exam.setText(message.getExamname());
            content.setText(message.getContent());
            // The counts are wrapped in labels; for example, a reply count of 5 shows as "回复(5)".
            replycount.setText("回复(" + message.getReplyCount() + ")");
            goodcount.setText("感谢(" + message.getGoodcount() + ")");

            // When up is "0", the thank listener is given the message and this row's count view.
            // Any other value gets ListUnthankListener. Resetting the listener on every bind keeps
            // recycled rows from acting on an earlier message.
            if (message.getUp().equals("0")) {
                linearLayout_thank.setOnClickListener(new ListThankListener(this, message, goodcount));
            } else
                linearLayout_thank.setOnClickListener(new ListUnthankListener(this));

            // The reply listener is given the same message and count view.
            linearLayout_reply.setOnClickListener(new ReplyClickListener(this, message, goodcount));

            return convertView;
        }
    }
}
