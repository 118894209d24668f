/*
 * Shows one talk post with its paged comment list and lets the user comment or reply, like or
 * unlike, report, share, and play the post's audio or video. initParam reads the post from the
 * intent and builds the media player, the comment list and the adapter, whose click callbacks
 * route to the network methods below. It must run before initContentView, which uses that adapter
 * and post to wire the pull-to-refresh list and the comment box and to load the first page. Every
 * request is keyed by speakId. The paging, reply and upload fields are shared between the click
 * handlers and the asynchronous request callbacks.
 */
package com.telrolor.common.superstu;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.zenmevan.BizInterface;
import com.zenmevan.Constants;
import com.zenmevan.base.BaseActionBarActivity;
import com.zenmevan.entity.TResult;
import com.zenmevan.net.HttpXUtilsManager;
import com.zenmevan.util.ScreenUtil;
import com.zenmevan.util.socialsdk.ShareManager;
import com.zenmevan.widgets.EditTextWithSendButton;
import com.zenmevan.widgets.pull_refresh.PullToRefreshBase;
import com.zenmevan.widgets.pull_refresh.PullToRefreshListView;
import com.telrolor.R;
import com.telrolor.common.superstu.adapter.SuperStuTalkDetailAdapter;
import com.telrolor.common.superstu.entity.SuperStuComment;
import com.telrolor.common.superstu.entity.SuperStuCommentResponse;
import com.telrolor.common.superstu.entity.SuperStuTalkContent;
import com.umeng.analytics.MobclickAgent;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

/**
 * 超级学生谈详情页面
 */
public class SuperStuTalkDetailActivity extends BaseActionBarActivity {
    private EditText commentEt;
    /**
     * Set from the adapter's comment click; only the value 1 makes send() post a reply to
     * currentParentCommentId, and any other value posts a top-level comment.
     */
    private int commentType;//1为回复
    private PullToRefreshListView listView;
    private SuperStuTalkDetailAdapter mAdapter;
    private List<SuperStuComment> commentsList;
    /**
     * Parent of the reply being written. -1 means none, and it is set back to -1 after a
     * successful post, so a later send with commentType still 1 passes -1 and no parent is sent.
     */
    private long currentParentCommentId;
    private SuperStuTalkContent talkContent;
    private long speakId;
    private MediaPlayer mMediaPlayer;
    /**
     * Becomes true only when the upload succeeds, so a failed upload is tried again on the next
     * play.
     */
    private boolean isUploadPlayRecord = false;    //是否上传了播放记录
    /**
     * One-based page index for getComments. Pull-down sets it to 1, pull-up increments it, and a
     * failed load of a later page steps it back.
     */
    private int pageNumber = 1;
    boolean isMine = false;

    @Override
    protected View setMyContentView() {
        return getLayoutInflater().inflate(R.layout.activity_super_talk_detail, null);
    }


    @Override
    protected void initParam() {
        super.initParam();
        // The post must be in the intent under its class's simple name; a missing extra leaves
        // talkContent null, and the next line then throws.
        talkContent = (SuperStuTalkContent) getIntent().getSerializableExtra(SuperStuTalkContent.class.getSimpleName());
        isMine = getIntent().getBooleanExtra("isMine", false);
        speakId = talkContent.getSpeakId();
        // One player, shared with the adapter, plays the post's audio. It is paused in onPause and
        // released in onDestroy.
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        commentsList = new ArrayList<>();
        // The adapter holds this same list instance, so clearing or appending to commentsList and
        // then calling notifyDataSetChanged is enough to redraw the comments.
        mAdapter = new SuperStuTalkDetailAdapter(SuperStuTalkDetailActivity.this, talkContent, commentsList, mMediaPlayer, isMine) {
            @Override
            protected void onCommentClick(int type, long commentId) {
                commentEt.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // Flag 2 is InputMethodManager.SHOW_FORCED, so the keyboard opens even without a
                // direct touch on the field.
                inputManager.showSoftInput(commentEt, 2);
                commentEt.requestFocus();
                commentType = type;
                currentParentCommentId = commentId;

                // Analytics event by role: role "1" and role "3" each log their own event, and
                // role "2" logs nothing.
                if ("1".equals(Constants.ROLE_TYPE)) {
                    MobclickAgent.onEvent(SuperStuTalkDetailActivity.this, "student_button_super_student_send_comment");
                } else if ("2".equals(Constants.ROLE_TYPE)) {

                } else if ("3".equals(Constants.ROLE_TYPE)) {
                    MobclickAgent.onEvent(SuperStuTalkDetailActivity.this, "parent_button_super_student_send_comment");
                }
            }

            @Override
            protected void onLikeClick(boolean like) {
                saveThumbsUp(like);
            }

            @Override
            protected void onReportClick(String content) {
                uploadReport(content);
            }

            @Override
            protected void onContentPlay() {
                // Once a play record has been uploaded, further plays on this screen send no more
                // requests.
                if (!isUploadPlayRecord) {
                    uploadPlayRecord();
                }
            }
        };
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        listView = (PullToRefreshListView) findViewById(R.id.super_talk_comment_lv);
        setMyRightImageView2(R.mipmap.icon_share);

        // The request is asynchronous, so the adapter is attached before any rows arrive.
        getComments();
        listView.getRefreshableView().setAdapter(mAdapter);
        listView.setPullLoadEnabled(true);
        listView.setPullRefreshEnabled(true);
        listView.setHasMoreData(true);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Resetting to page 1 makes the success callback clear the old rows before adding
                // the fresh ones.
                pageNumber = 1;
                getComments();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Requests the next page, whose rows are appended. If the request fails, onError
                // steps the counter back.
                pageNumber++;
                getComments();
            }
        });

        setMyActionBarTitle(String.format(getString(R.string.super_talk_detail_title), talkContent.getAccountName()));
        EditTextWithSendButton etwsb = (EditTextWithSendButton) findViewById(R.id.super_comment_edit_et);
        commentEt = etwsb.getEt_comment_edit();
        commentEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    send();
                }
                // Returning false leaves the editor's own handling of the action in place after
                // send().
                return false;
            }
        });

        etwsb.setOnSendClickListener(new EditTextWithSendButton.OnSendClickListener() {
            @Override
            public void onClick() {
                send();
            }
        });
    }

    /**
     * Blank input only shows a toast. Otherwise the text goes out as a reply or as a top-level
     * comment, with -1 as the marker for no parent.
     */
    private void send() {

        String commentStr = commentEt.getText().toString();
        if (!TextUtils.isEmpty(commentStr)) {

            if (commentType == 1) {
                uploadComment(currentParentCommentId, commentStr);
            } else {
                uploadComment(-1, commentStr);

            }
        } else {
            showToast(getString(R.string.super_talk_comment_null), Toast.LENGTH_LONG);
        }
    }

    @Override
    public void clickMyRightImageView2() {
        String shareUrl;
        // The issxt query flag is "true" only when DUAN_TYPE is "1". For speakId 42 that gives
        // "...?issxt=true&speakId=42".
        if ("1".equals(Constants.DUAN_TYPE)) {
            shareUrl = BizInterface.SUPER_TALK_DETAIL_SHARE + "?issxt=true&speakId=" + speakId;
        } else {
            shareUrl = BizInterface.SUPER_TALK_DETAIL_SHARE + "?issxt=false&speakId=" + speakId;
        }
        ShareManager.shareContentWithDefaultIcon(this, shareUrl,
                String.format(getString(R.string.super_talk_detail_title), talkContent.getAccountName()),
                talkContent.getAccountName() + getString(R.string.super_talk_share_title));
    }

    @Override
    public void onBackPressed() {
        // When the video player takes the back press, for example to leave full screen, the
        // activity stays open.
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Audio pauses and all videos stop when the screen leaves the foreground, so playback does
        // not continue in the background; a tap on the voice icon resumes the prepared audio.
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        }
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping before release only when playing; the player is nulled afterward, so nothing
        // may touch it after this point.
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
        }
        mMediaPlayer.release();
        mMediaPlayer = null;
    }

    /**
     * 获取评论列表
     */
    private void getComments() {

        // Loads one page of ten comments for the current pageNumber. The success callback replaces
        // the list on page 1 and appends on later pages.
        RequestParams params = new RequestParams(BizInterface.SUPER_GET_ONE_SPEAK_COMMENT);
        params.addQueryStringParameter("speakId", String.valueOf(speakId));
        params.addQueryStringParameter("pageNumber", String.valueOf(pageNumber));
        params.addQueryStringParameter("pageSize", "10");

        HttpXUtilsManager.postHttpRequest(SuperStuTalkDetailActivity.this, params, new HttpXUtilsManager.XUtils3Callback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String result) {
                SuperStuCommentResponse superStuComment = JSON.parseObject(result, SuperStuCommentResponse.class);
                // An empty page changes nothing. On page 1 that means the rows already shown stay
                // in place.
                if (superStuComment.getRows().size() > 0) {
                    if (pageNumber == 1) {
                        commentsList.clear();
                    }
                    commentsList.addAll(superStuComment.getRows());
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(TResult mTResult, String message) {
                // Undoes the pull-up increment; for example, a failed page 3 sets the counter back
                // to 2, so the next pull-up asks for page 3 again. Page 1 is never decremented.
                if (pageNumber > 1) {
                    pageNumber--;
                }
                Toast.makeText(SuperStuTalkDetailActivity.this, message, Toast.LENGTH_LONG).show();
                // Both refresh indicators are closed here as well as in onFinished, so neither
                // spinner is left running on failure.
                listView.onPullDownRefreshComplete();
                listView.onPullUpRefreshComplete();
            }

            @Override
            public void onFinished() {
                listView.onPullDownRefreshComplete();
                listView.onPullUpRefreshComplete();
            }
        });

    }

    /**
     * 上传评论
     *
     * @param parentCommentId
     * @param content
     */

    boolean isUploading = false; //是否正在上传

    /**
     * An empty comment only shows a toast. isUploading is set in onStart and cleared in
     * onFinished, so a send made while a post is in flight is dropped without a message.
     */
    private void uploadComment(long parentCommentId, String content) {
        if (TextUtils.isEmpty(content)) { // 评论内容为空
            showToast(getResources().getString(R.string.super_talk_comment_null));
        } else {
            if (isUploading) {
                return;
            }

            RequestParams requestParams = new RequestParams(BizInterface.SUPER_UPLOAD_COMMENT);
            requestParams.addQueryStringParameter("speakId", String.valueOf(speakId));
            // The parentCommentId parameter is omitted for -1, which sends the comment as a
            // top-level comment.
            if (parentCommentId != -1) {
                requestParams.addQueryStringParameter("parentCommentId", String.valueOf(parentCommentId));
            }
            requestParams.addQueryStringParameter("content", content);
            HttpXUtilsManager.postHttpRequest(SuperStuTalkDetailActivity.this, requestParams, new HttpXUtilsManager.XUtils3Callback() {
                @Override
                public void onStart() {
                    isUploading = true;
                }

                @Override
                public void onSuccess(String result) {
                    // Clears the field, reloads page 1 and closes the keyboard. On failure only an
                    // error toast is shown and the typed text stays.
                    uploadCommentSuccess(true);
                    //隐藏键盘
                    ScreenUtil.hideKeyboard(SuperStuTalkDetailActivity.this);
                }

                @Override
                public void onError(TResult mTResult, String message) {
                    uploadCommentSuccess(false);
                }

                @Override
                public void onFinished() {
                    isUploading = false;
                }
            });
        }
    }


    /**
     * 上传评论成功
     *
     * @param isSuccess
     */
    private void uploadCommentSuccess(boolean isSuccess) {
        if (isSuccess) {
            commentEt.setText("");
            currentParentCommentId = -1; //如果当前对应的ID不是-1，则设置为-1.
            // Reloading from page 1 shows the new comment even if the user had paged further down.
            pageNumber = 1;
            getComments();
            // Lets the adapter reset its own comment state after a successful post.
            mAdapter.onCommentClickSuccess();
            //发布评论成功隐藏softkeyboard
            InputMethodManager imm = (InputMethodManager) this.getSystemService(this.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(commentEt.getWindowToken(), 0);
        } else {
            Toast.makeText(this, getString(R.string.super_talk_comment_error), Toast.LENGTH_LONG).show();
        }
    }


    /**
     * 点赞或取消
     *
     * @param like
     */
    private void saveThumbsUp(final boolean like) {
        if ("1".equals(Constants.ROLE_TYPE)) {
            MobclickAgent.onEvent(this, "student_button_super_student_praise");
        } else if ("2".equals(Constants.ROLE_TYPE)) {

        } else if ("3".equals(Constants.ROLE_TYPE)) {
            MobclickAgent.onEvent(this, "parent_button_super_student_praise");
        }
        // The isAgree parameter is only added for an unlike. A like request carries speakId alone.
        RequestParams params = new RequestParams(BizInterface.SUPER_SAVE_THUMBS_UP);
        params.addQueryStringParameter("speakId", String.valueOf(speakId));
        if(!like){
            params.addQueryStringParameter("isAgree", "false");
        }
        HttpXUtilsManager.postHttpRequest(SuperStuTalkDetailActivity.this, params, new HttpXUtilsManager.XUtils3Callback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String result) {
                // The adapter's like state changes only after the server accepts the request; on
                // error the server message is shown and the state stays as it was.
                if (like) {
                    mAdapter.onLikeClickSuccess(true);
                } else {
                    mAdapter.onLikeClickSuccess(false);
                }
            }

            @Override
            public void onError(TResult mTResult, String message) {
                Toast.makeText(SuperStuTalkDetailActivity.this, message, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onFinished() {

            }
        });

    }

    /**
     * 上传举报
     *
     * @param content
     */
    private void uploadReport(String content) {
        // Sends the report text for this post. On success a fixed confirmation toast is shown; on
        // error the server message is shown.
        RequestParams params = new RequestParams(BizInterface.SUPER_UPLOAD_REPORT);
        params.addQueryStringParameter("speakId", String.valueOf(speakId));
        params.addQueryStringParameter("content", content);
        HttpXUtilsManager.postHttpRequest(SuperStuTalkDetailActivity.this, params, new HttpXUtilsManager.XUtils3Callback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String result) {
                Toast.makeText(SuperStuTalkDetailActivity.this, getString(R.string.super_talk_report_success), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onError(TResult mTResult, String message) {
                Toast.makeText(SuperStuTalkDetailActivity.this, message, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onFinished() {

            }
        });
    }


    /**
     * 上传播放记录
     */
    private void uploadPlayRecord() {
        // Errors are ignored here; the flag stays false, so the adapter's next play callback tries
        // again.
        RequestParams params = new RequestParams(BizInterface.SUPER_UPLOAD_PLAY_RECORD);
        params.addQueryStringParameter("speakId", String.valueOf(speakId));
        HttpXUtilsManager.postHttpRequest(SuperStuTalkDetailActivity.this, params, new HttpXUtilsManager.XUtils3Callback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String result) {
                isUploadPlayRecord = true;
                // Tells the adapter once the upload succeeds, together with the flag above that
                // blocks repeat uploads.
                mAdapter.onContentPlaySuccess();
            }

            @Override
            public void onError(TResult mTResult, String message) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

}
