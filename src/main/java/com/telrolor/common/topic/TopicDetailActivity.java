/*
 * Shows one topic with its comments and lets the user post a comment or a reply. The topic passed
 * in the launching intent supplies the id for the requests. getTopicDetail fetches the full topic,
 * and its success callback builds the adapter, wires pull-to-refresh, starts getComments and adds
 * a header with the title, HTML body and counts. Comments are paged through the shared
 * queryStartId cursor, where -1 means reload from the start, and they all live in the one
 * commentsList shared with the adapter. Posting runs send, then uploadComment, then
 * uploadCommentSucceed, which clears the input, resets the cursor and reloads; a reply target
 * chosen in the adapter travels through parentCommentId.
 */
package com.telrolor.common.topic;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenmevan.BizInterface;
import com.zenmevan.base.BaseActionBarActivity;
import com.zenmevan.entity.TResult;
import com.zenmevan.entity.topic.ParentTopic;
import com.zenmevan.net.HttpXUtilsManager;
import com.zenmevan.widgets.EditTextWithSendButton;
import com.zenmevan.widgets.pull_refresh.PullToRefreshBase;
import com.zenmevan.widgets.pull_refresh.PullToRefreshListView;
import com.telrolor.R;
import com.telrolor.common.topic.entity.TopicComment;
import com.telrolor.common.topic.entity.TopicCommentResponse;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

public class TopicDetailActivity extends BaseActionBarActivity {
    /*找到父帖子对应的topic*/
    private ParentTopic topicContent;
    /*上部的topic view*/
    private View mHeaderView;
    private TextView mHeaderTitleTv;
    private WebView mHeaderWebView;
    private TextView mHeaderReadTv;
    private TextView mHeaderCommentTv;

    private PullToRefreshListView mListView;
    private TopicDetailAdapter mAdapter;
    /**
     * Shared by reference with the adapter, so clearing or appending here and then calling
     * notifyDataSetChanged is how the visible list changes.
     */
    private List<TopicComment> commentsList;

    private EditText mEditText;
    /**
     * Id of the comment being replied to; "-1" means a top-level comment. It is set by the
     * adapter's reply click and reset once uploadComment has read it.
     */
    private String parentCommentId = "-1";
    /**
     * Paging cursor for getComments: -1 requests the first page without paging parameters and
     * makes the next success replace the list; any other value is sent with pageSize 10 and the
     * result is appended.
     */
    private int queryStartId = -1;

    @Override
    protected View setMyContentView() {
        return getLayoutInflater().inflate(R.layout.activity_topic_detail, null);
    }

    @Override
    protected void initParam() {
        super.initParam();
        // Must be present in the intent: initContentView and send call getId on it without a null
        // check.
        topicContent = (ParentTopic) getIntent().getSerializableExtra("parentTopic");
        commentsList = new ArrayList<TopicComment>();
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        setMyActionBarTitle(getString(R.string.topic_detail));
        getTopicDetail(topicContent.getId());
        mListView = (PullToRefreshListView) findViewById(R.id.topic_detail_lv);
        EditTextWithSendButton mEditWithSend = (EditTextWithSendButton) findViewById(R.id.topic_detail_edit_et);
        mEditText = mEditWithSend.getEt_comment_edit();
        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Returning false below lets the editor's default handling of the action go on
                // even after sending.
                if(i == EditorInfo.IME_ACTION_SEND)
                    send();
                return false;
            }
        });
        mEditWithSend.setOnSendClickListener(new EditTextWithSendButton.OnSendClickListener() {
            @Override
            public void onClick() {
                send();
            }
        });
    }

    /*该部分是帖子的内容部分，头部部分
    * 头部应该包括：标题、内容、浏览数、评论数
    * 布局文件是：item_topic_content
    * */
    private void initHeaderView(ParentTopic topicContent) {
        mHeaderView = View.inflate(this, R.layout.item_topic_content, null);
        mHeaderTitleTv = (TextView) mHeaderView.findViewById(R.id.topic_content_title_tv);
        mHeaderWebView = (WebView) mHeaderView.findViewById(R.id.topic_content_content_wv);
        mHeaderReadTv = (TextView) mHeaderView.findViewById(R.id.topic_content_read_tv);
        mHeaderCommentTv = (TextView) mHeaderView.findViewById(R.id.topic_content_comment_tv);
        mHeaderTitleTv.setText(topicContent.getTitle());
        mHeaderWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // The topic body is HTML rendered in a WebView; the SINGLE_COLUMN layout set above fits
        // the content to the view's width.
        mHeaderWebView.loadData(topicContent.getContent(), "text/html; charset=UTF-8", "UTF-8");
        mHeaderReadTv.setText(this.getString(R.string.super_talk_browse) + topicContent.getSeeTotal());
        mHeaderCommentTv.setText(this.getString(R.string.super_talk_comment) + topicContent.getCommentTotal());
        mListView.getRefreshableView().addHeaderView(mHeaderView);
    }

    //发送评论文字
    private void send() {
        String commentStr = mEditText.getText().toString();
        // TextUtils.isEmpty only catches null or zero length, so whitespace-only text is still
        // posted.
        if (!TextUtils.isEmpty(commentStr)) {
            uploadComment(topicContent.getId(), commentStr);
        } else {
            showToast(getString(R.string.super_talk_comment_null), Toast.LENGTH_LONG);
        }
    }

    //获取帖子详情
    private void getTopicDetail(String topicId) {
        RequestParams params = new RequestParams(BizInterface.TOPIC_GET_TOPIC_DETAIL);
        params.addQueryStringParameter("topicId", topicId);
        HttpXUtilsManager.postHttpRequest(this, params, new HttpXUtilsManager.XUtils3Callback() {
            @Override
            public void onError(TResult mTResult, String error_msg) {
                showToast(error_msg, Toast.LENGTH_LONG);
            }

            @Override
            public void onSuccess(String jsonStr) {
                //帖子内容
                final ParentTopic topicContent = JSONObject.parseObject(jsonStr, ParentTopic.class);
                getComments(topicContent.getObj().getId());
                mAdapter = new TopicDetailAdapter(TopicDetailActivity.this, topicContent.getObj(), commentsList) {
                    @Override
                    protected void onCommentClick(String commentId) {
                        // Focuses the input and opens the keyboard so the user can type the reply
                        // at once.
                        mEditText.requestFocus();
                        InputMethodManager inputManager = (InputMethodManager)
                                getSystemService(INPUT_METHOD_SERVICE);
                        inputManager.showSoftInput(mEditText, 2);
                        mEditText.requestFocus();
                        parentCommentId = commentId;
                        MobclickAgent.onEvent(TopicDetailActivity.this, "parent_button_topic_send_comment");
                    }
                };
                mListView.getRefreshableView().setAdapter(mAdapter);
                mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
                    @Override
                    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                        //下拉刷新
                        queryStartId = -1;
                        getComments(topicContent.getObj().getId());
                    }

                    @Override
                    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                        //上拉加载更多
                        getComments(topicContent.getObj().getId());
                    }
                });
                // Pull-up loading is turned on only once the adapter and refresh listener exist.
                mListView.setPullLoadEnabled(true);
                initHeaderView(topicContent.getObj());
            }
            @Override
            public void onStart() {
            }
            @Override
            public void onFinished() {
            }
        });
    }

    //获取评论列表
    private void getComments(String topicId) {
        RequestParams params = new RequestParams(BizInterface.TOPIC_GET_TOPIC_COMMENTS);
        params.addQueryStringParameter("topicId", topicId);
        // Example: after a response carrying queryStartId "30", the next pull-up sends
        // queryStartId=30 and pageSize=10.
        if (queryStartId != -1) {
            params.addQueryStringParameter("queryStartId", queryStartId + "");
            params.addQueryStringParameter("pageSize", "10");
        }
        HttpXUtilsManager.postHttpRequest(this, params, new HttpXUtilsManager.XUtils3Callback() {
            @Override
            public void onSuccess(String json) {
                TopicCommentResponse commentsResponse = JSON.parseObject(json, TopicCommentResponse.class);
                //从头加载时清空原来的评论
                if (queryStartId == -1) {
                    commentsList.clear();
                }
                // An empty cursor in the response leaves the previous value in place; a
                // non-numeric one makes parseInt throw.
                if (!TextUtils.isEmpty(commentsResponse.getQueryStartId())) {
                    queryStartId = Integer.parseInt(commentsResponse.getQueryStartId());
                }
                commentsList.addAll(commentsResponse.getRows());
                // Skips notifying while no adapter exists; the rows still land in the shared list
                // the adapter reads once set.
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            }
            @Override
            public void onError(TResult result, String error_msg) {
                showToast(error_msg, Toast.LENGTH_LONG);
            }
            @Override
            public void onStart() {
            }
            @Override
            public void onFinished() {
                // Both refresh indicators are closed whichever direction started the load, after
                // success or error.
                mListView.onPullUpRefreshComplete();
                mListView.onPullDownRefreshComplete();
            }
        });
    }

    //提交文字评论
    private void uploadComment(String topicId, String comment) {
        RequestParams params = new RequestParams(BizInterface.TOPIC_UPLOAD_COMMENT);
        params.addQueryStringParameter("topicId", topicId);
        params.addQueryStringParameter("content", comment);
        // The reply target is cleared as soon as the request is built, so it is gone whether the
        // upload later succeeds or fails.
        if (!parentCommentId.equals("-1")) {
            params.addQueryStringParameter("parentCommentId", parentCommentId);
            parentCommentId = "-1";
        }
        HttpXUtilsManager.postHttpRequest(this, params, new HttpXUtilsManager.XUtils3Callback() {
            @Override
            public void onSuccess(String jsonStr) {
                uploadCommentSucceed(true);
            }
            @Override
            public void onError(TResult mTResult, String error_msg) {
                uploadCommentSucceed(false);
            }
            @Override
            public void onStart() {
            }
            @Override
            public void onFinished() {
            }
        });
    }

    private void uploadCommentSucceed(boolean succeed) {
        if (succeed) {
            //上传成功，则清空文本内容
            mEditText.setText("");
            if (mAdapter != null) {
                // Raises by one the comment total held on the adapter's topic.
                mAdapter.onCommentUploadSuccess();
            }
            //隐藏键盘
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
            // Resetting the cursor makes the reload replace the list from the first page, so the
            // new comment shows with the rest.
            queryStartId = -1;
            getComments(topicContent.getId());
        } else {
            showToast(getString(R.string.super_talk_comment_error), Toast.LENGTH_LONG);
        }
    }

}
