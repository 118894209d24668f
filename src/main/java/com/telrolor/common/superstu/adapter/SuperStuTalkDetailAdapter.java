/*
 * Turns one talk and its list of comments into list rows. Position 0 is the talk header, with
 * author, audio or video, counters and like, comment and report controls; every later position
 * maps to commentsList shifted by one. Subclasses act on user taps through four abstract hooks.
 * Once their requests succeed, they call the *Success methods, which update the counts in
 * talkContent and the header views held in contentViewHolder. For audio talks, the one MediaPlayer
 * passed in is prepared while the header is bound, and isAudioReady blocks playback until that
 * async preparation has finished.
 */
package com.telrolor.common.superstu.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.ixleto.common.utils.DateTimeUtils;
import com.zenmevan.util.DateUtil;
import com.zenmevan.util.ImageLoaderUtil;
import com.zenmevan.widgets.image.SYNCCircleImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.telrolor.R;
import com.telrolor.common.superstu.entity.SuperStuComment;
import com.telrolor.common.superstu.entity.SuperStuTalkContent;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;
import fm.jiecao.jcvideoplayer_lib.SuperPlayerListener;

import java.io.IOException;
import java.util.List;

/**
 * Besides adapting rows, it is the click listener for the voice icon and the report label, and
 * onClick tells the two apart by view id.
 */
public abstract class SuperStuTalkDetailAdapter extends BaseAdapter implements View.OnClickListener {
    /**
     * Type codes passed to onCommentClick: COMMENT goes with the talk's speak id, REPLY with the
     * id of the comment being answered.
     */
    public static final int SUPER_TALK_TYPE_COMMENT = 0;
    public static final int SUPER_TALK_TYPE_REPLY = 1;
    private Context context;
    private SuperStuTalkContent talkContent;
    private List<SuperStuComment> commentsList;
    /**
     * Replaced each time row 0 is bound. The three *Success methods write through it, so they work
     * only after the header has been bound at least once.
     */
    private TalkContentViewHolder contentViewHolder;
    /**
     * Starts as the constructor's player and is reassigned to the instance handed to onPrepared.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Taken from the voice icon's drawable on each header bind. Completion and pause stop it, and
     * tapping play starts it.
     */
    private AnimationDrawable animDrawable;
    /**
     * Flipped on every like tap right after onLikeClick is called, without waiting for a success
     * callback.
     */
    private boolean isLiked = false;
    /**
     * Set only in onPrepared. Once true, later header binds skip re-preparing, so the clip keeps
     * its position.
     */
    private boolean isAudioReady = false;
    private boolean isMine = false;

    /**
     * isLiked starts true only when getIsThumbsUp() is exactly "true"; a null or any other value
     * gives false.
     */
    public SuperStuTalkDetailAdapter(Context context, SuperStuTalkContent talkContent,
                                     List<SuperStuComment> commentsList, MediaPlayer mediaPlayer, boolean isMine) {
        this.context = context;
        this.talkContent = talkContent;
        this.commentsList = commentsList;
        this.mediaPlayer = mediaPlayer;
        this.isMine = isMine;
        this.isLiked = "true".equals(talkContent.getIsThumbsUp());
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (animDrawable != null) {
                    animDrawable.stop();
                    // Going back to frame 0 shows the idle icon instead of whichever frame was on
                    // screen when playback ended.
                    animDrawable.selectDrawable(0);
                }
            }
        });
    }

    @Override
    public int getCount() {
        // One extra row for the talk header, so an empty comment list still yields a count of 1.
        return commentsList.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // Shifts by one for the header; for example, position 3 returns commentsList.get(2).
        return position == 0 ? talkContent : commentsList.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressWarnings("deprecation")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The header is inflated fresh on every call and convertView is ignored. Because no tag is
        // set on it, the comment branch never reuses a header view as a comment row.
        if (position == 0) { // 第一项为话题
            convertView = LayoutInflater.from(context).inflate(R.layout.item_super_talk, parent, false);
            contentViewHolder = new TalkContentViewHolder();
            contentViewHolder.headImg = (SYNCCircleImageView) convertView.findViewById(R.id.super_talk_head_img);
            contentViewHolder.nameTv = (TextView) convertView.findViewById(R.id.super_talk_name_tv);
            contentViewHolder.schoolTv = (TextView) convertView.findViewById(R.id.super_talk_school_tv);
            contentViewHolder.createTimeTv = (TextView) convertView.findViewById(R.id.super_talk_create_time_tv);
            contentViewHolder.voiceLayout = (RelativeLayout) convertView.findViewById(R.id.super_talk_voice_rl);
            contentViewHolder.voiceImg = (ImageView) convertView.findViewById(R.id.super_talk_voice_img);
            contentViewHolder.voiceTimeTv = (TextView) convertView.findViewById(R.id.super_talk_voice_time_tv);
            contentViewHolder.videoLayout = (RelativeLayout) convertView.findViewById(R.id.super_talk_video_rl);
            contentViewHolder.videoPlayer = (JCVideoPlayerStandard) convertView.findViewById(R.id.super_talk_video_player);
            contentViewHolder.browseTv = (TextView) convertView.findViewById(R.id.super_talk_browse_tv);
            contentViewHolder.commentTv = (TextView) convertView.findViewById(R.id.super_talk_comment_tv);
            contentViewHolder.likeTv = (TextView) convertView.findViewById(R.id.super_talk_like_tv);
            contentViewHolder.reportTv = (TextView) convertView.findViewById(R.id.super_talk_report_tv);
            contentViewHolder.imageview_like = (ImageView) convertView.findViewById(R.id.imageview_like);

            if (isMine) { // 自己的话题不能举报
                contentViewHolder.reportTv.setVisibility(View.GONE);
            } else {
                contentViewHolder.reportTv.setVisibility(View.VISIBLE);
            }

            // 显示头像、名字、学校、创建时间
            if(!TextUtils.isEmpty(talkContent.getPortraitPath())){
                contentViewHolder.headImg.loadImageFromURL("http://resources.example/" + talkContent.getPortraitPath());
            }else {
                // With no portrait path, the avatar is drawn from name text. Names of up to two
                // characters are used whole; longer ones are cut to their last two characters, so
                // a 5-character name gives substring(3, 5).
                int totalLen = talkContent.getAccountName().length();
                if (totalLen < 3) {
                    contentViewHolder.headImg.loadImageFromURLWithUserName(context, ImageLoaderUtil.getServerImagePath(talkContent.getPortraitPath()), null, talkContent.getAccountName());
                } else {
                    String username = talkContent.getAccountName().substring(totalLen - 2, totalLen);
                    contentViewHolder.headImg.loadImageFromURLWithUserName(context, ImageLoaderUtil.getServerImagePath(talkContent.getPortraitPath()), null, username);
                }
            }


            contentViewHolder.nameTv.setText(talkContent.getAccountName());
            contentViewHolder.schoolTv.setText(talkContent.getSchoolName());
            if(!TextUtils.isEmpty(talkContent.getCreateTime())){
                contentViewHolder.createTimeTv.setText(DateTimeUtils.transDateTimeToString(talkContent.getCreateTime()));
            }

            if (talkContent.getType() == 3) { // 语音点
                contentViewHolder.voiceLayout.setVisibility(View.VISIBLE);
                contentViewHolder.videoLayout.setVisibility(View.GONE);

                // The duration string is parsed as whole units for DateUtil.formatDuration.
                // Integer.parseInt throws NumberFormatException on non-numeric text. Hiding the
                // label does not carry over, because the header is re-inflated on each bind.
                if (talkContent.getDuration() != null && !TextUtils.isEmpty(talkContent.getDuration())) {
                    int totalTime = Integer.parseInt(talkContent.getDuration());
                    contentViewHolder.voiceTimeTv.setText(DateUtil.formatDuration(totalTime));
                } else {
                    contentViewHolder.voiceTimeTv.setVisibility(View.GONE);
                }
                // reset() comes before setDataSource so the player can accept a new source
                // whatever state it is in. prepareAsync returns at once, and readiness is
                // signalled only through the listener.
                if (!isAudioReady) try {
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(context, Uri.parse("http://resources.example/" + talkContent.getUrl()));
                    mediaPlayer.prepareAsync();
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer KMediaPlayer) {
                            isAudioReady = true;
                            mediaPlayer = KMediaPlayer;
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                }
                contentViewHolder.voiceImg.setOnClickListener(this);
                // The cast requires the voice icon's drawable in item_super_talk to be an
                // AnimationDrawable.
                animDrawable = (AnimationDrawable) contentViewHolder.voiceImg.getDrawable();
            } else { // 视频点
                contentViewHolder.voiceLayout.setVisibility(View.GONE);
                contentViewHolder.videoLayout.setVisibility(View.VISIBLE);
                // Any type other than 3 takes this branch, so the player is set up from the talk
                // URL with the account name passed alongside.
                contentViewHolder.videoPlayer.setUp("http://resources.example/" + talkContent.getUrl(), 1
                        , talkContent.getAccountName());
                if (!TextUtils.isEmpty(talkContent.getFirstFrameUrl())) {
                    String imageUrl = "http://resources.example/" + talkContent.getFirstFrameUrl();
                    // The first-frame thumbnail is cached in memory and on disk, so a header
                    // rebuilt on scroll does not fetch it again.
                    DisplayImageOptions options = new DisplayImageOptions.Builder()
                            .cacheInMemory(true)
                            .cacheOnDisc(true)
                            .build();
                    ImageLoader.getInstance().displayImage(imageUrl, contentViewHolder.videoPlayer.thumbImageView, options, null);
                }
                // Starting the video fires the onContentPlay hook, giving the subclass a point to
                // record a play before onContentPlaySuccess bumps the browse count.
                contentViewHolder.videoPlayer.setSuperPlayerListener(new SuperPlayerListener() {
                    @Override
                    public void onStart() {
                        onContentPlay();
                    }
                });
            }

            // 设置浏览，评论和点赞次数的文字显示
            contentViewHolder.browseTv.setText(context.getString(R.string.super_talk_browse) + talkContent.getPlayTotal());
            contentViewHolder.commentTv.setText(context.getString(R.string.super_talk_comment) + talkContent.getCommentTotal());
            contentViewHolder.likeTv.setText(context.getString(R.string.super_talk_like) + talkContent.getThumbsUpTotal());
            // When the flag is null, the like icon keeps whatever image the layout sets.
            if (talkContent.getIsThumbsUp() != null) {
                if (talkContent.getIsThumbsUp().equals("true")) {
                    contentViewHolder.imageview_like.setImageResource(R.mipmap.ic_super_liked_already);
                } else {
                    contentViewHolder.imageview_like.setImageResource(R.mipmap.ic_super_like);
                }
            }
            // 各控制按钮点击监听
            contentViewHolder.commentTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCommentClick(SUPER_TALK_TYPE_COMMENT, talkContent.getSpeakId());
                }
            });
            contentViewHolder.imageview_like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) { // 点赞或取消点赞
                    // Passes the requested new state and then flips the local flag, so taps
                    // alternate true, false, true regardless of server replies.
                    onLikeClick(!isLiked);
                    isLiked = !isLiked;
                }
            });
            contentViewHolder.likeTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) { // 点赞或取消点赞
                    onLikeClick(!isLiked);
                    isLiked = !isLiked;
                }
            });
            // The report label is handled by this adapter's onClick, which opens the report
            // dialog.
            contentViewHolder.reportTv.setOnClickListener(this);
        } else { // 其他项为评论
            TalkCommentViewHolder viewHolder;
            // A convertView is reused only when its tag is a TalkCommentViewHolder; anything else,
            // including an untagged header view, is re-inflated.
            if (convertView == null || (convertView.getTag() == null) || !(
                    convertView.getTag().getClass().equals(TalkCommentViewHolder.class))) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_super_talk_comment, parent, false);
                viewHolder = new TalkCommentViewHolder();
                viewHolder.headImg = (SYNCCircleImageView) convertView.findViewById(R.id.super_comment_head_img);
                viewHolder.nameTv = (TextView) convertView.findViewById(R.id.super_comment_name_tv);
                viewHolder.schoolTv = (TextView) convertView.findViewById(R.id.super_comment_school_tv);
                viewHolder.timeTv = (TextView) convertView.findViewById(R.id.super_comment_time_tv);
                viewHolder.floorTv = (TextView) convertView.findViewById(R.id.super_comment_floor_tv);
                viewHolder.replyTv = (TextView) convertView.findViewById(R.id.super_comment_reply_tv);
                viewHolder.contentTv = (TextView) convertView.findViewById(R.id.super_comment_content_tv);
                viewHolder.secContentTv = (TextView) convertView.findViewById(R.id.super_comment_to_content_tv);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (TalkCommentViewHolder) convertView.getTag();
            }

            // The position is offset by the header row, so comment rows start at index 0 of
            // commentsList.
            final SuperStuComment comment = commentsList.get(position - 1);
            String displayName = comment.getAccountName();
            // Account type 1 gets the student label appended to the displayed name; other types
            // show the bare name.
            if (comment.getAccountType() == 1)
                displayName += context.getString(R.string.super_talk_account_type_student);// 若为学生显示学生
            if(!TextUtils.isEmpty(comment.getPortraitPath())){
                viewHolder.headImg.loadImageFromURL("http://resources.example/" + comment.getPortraitPath());
            }else {
                // Names of up to two characters are used whole for any account type. Longer names
                // use their last two characters only for type 1; every other type gets the parent
                // label instead.
                int totalLen = comment.getAccountName().length();
                if (totalLen < 3) {
                    viewHolder.headImg.loadImageFromURLWithUserName(context, ImageLoaderUtil.getServerImagePath(comment.getPortraitPath()), null, comment.getAccountName());
                } else {
                    String username = "";
                    if (comment.getAccountType() == 1) {
                        username = comment.getAccountName().substring(totalLen - 2, totalLen);
                    }else{
                        username = context.getString(R.string.super_talk_account_type_parent);
                    }

                    viewHolder.headImg.loadImageFromURLWithUserName(context, ImageLoaderUtil.getServerImagePath(comment.getPortraitPath()), null, username);
                }
            }

            viewHolder.nameTv.setText(displayName);
            viewHolder.schoolTv.setText(comment.getAccountSchoolName());
            if(!TextUtils.isEmpty(comment.getCreateTime())){
                viewHolder.timeTv.setText(DateTimeUtils.transDateTimeToString(comment.getCreateTime()));
            } else {
                // Cleared explicitly so a recycled row does not keep the time of the comment it
                // showed before.
                viewHolder.timeTv.setText("");
            }

            // The floor number is concatenated directly ahead of the floor suffix string.
            viewHolder.floorTv.setText(comment.getFloor() + context.getString(R.string.super_talk_comment_floor));
            viewHolder.contentTv.setText(comment.getContent());

            if (comment.isSecCommentEmpty()) { // 没有楼中楼回复时隐藏
                viewHolder.secContentTv.setVisibility(View.GONE);
            } else {
                viewHolder.secContentTv.setVisibility(View.VISIBLE);
                // The quote line is built as: first prefix string, parent name, middle string,
                // parent content.
                String secContent = context.getString(R.string.super_talk_sec_comment1) + comment.getParent().getAccountName()
                        + context.getString(R.string.super_talk_sec_comment) + comment.getParent().getContent();
                int nameLength = comment.getParent().getAccountName().length();
                SpannableStringBuilder builder = new SpannableStringBuilder(secContent);
                ForegroundColorSpan blueSpan = new ForegroundColorSpan(0xff348dee);
                // The color span runs from index 2 up to nameLength + 3, exclusive; for a
                // 4-character parent name it colors indices 2 through 6. Because these offsets are
                // fixed, the length of super_talk_sec_comment1 has to stay in step with them.
                builder.setSpan(blueSpan, 2, nameLength + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                viewHolder.secContentTv.setText(builder);
            }

            // Rebound on every bind so that a recycled row replies to the comment it currently
            // shows, captured here as the final variable comment.
            viewHolder.replyTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) { // 点击回复按钮
                    onCommentClick(SUPER_TALK_TYPE_REPLY, comment.getCommentId());
                }
            });
        }
        return convertView;
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.super_talk_voice_img) {
            // Until onPrepared has fired, a tap only shows the please-wait toast and leaves the
            // player untouched.
            if (isAudioReady) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    animDrawable.stop();
                } else {
                    // onContentPlay runs on every start, including a resume after pause, not only
                    // on the first play.
                    onContentPlay();
                    mediaPlayer.start();
                    animDrawable.start();
                }
            } else {
                Toast.makeText(context, context.getResources().getString(R.string.play_audio_waitting), Toast.LENGTH_SHORT).show();
            }
        } else if (viewId == R.id.super_talk_report_tv) {
            // The report dialog inflates dialog_report. Confirm passes the spinner's current
            // selection to onReportClick, and cancel just closes the dialog.
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(R.string.super_talk_report);
            LayoutInflater inflater = LayoutInflater.from(context);
            View dialogView = inflater.inflate(R.layout.dialog_report, null);
            builder.setView(dialogView);

            final Spinner spinner = (Spinner) dialogView.findViewById(R.id.super_report_spinner);
            builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The report type is the toString() of the selected spinner item, so it
                    // follows whatever adapter the spinner in dialog_report holds.
                    onReportClick(spinner.getSelectedItem().toString());
                }
            });
            builder.setNegativeButton(R.string.cancel, null);
            builder.create().show();
        }
    }

    /**
     * 点赞请求发送成功回调函数
     */
    public void onLikeClickSuccess(boolean isLiked) {
        // Requires the header row to have been bound, since contentViewHolder is null until then.
        // A like raises the counter and an unlike lowers it, each with its icon.
        if (isLiked) {
            contentViewHolder.imageview_like.setImageResource(R.mipmap.ic_super_liked_already);
            talkContent.setThumbsUpTotal(talkContent.getThumbsUpTotal() + 1);

            contentViewHolder.likeTv.setText(context.getString(R.string.super_talk_like) + talkContent.getThumbsUpTotal());


        } else {
            contentViewHolder.imageview_like.setImageResource(R.mipmap.ic_super_like);
            talkContent.setThumbsUpTotal(talkContent.getThumbsUpTotal() - 1);
            contentViewHolder.likeTv.setText(context.getString(R.string.super_talk_like) + talkContent.getThumbsUpTotal());
        }
    }

    /**
     * 评论请求发送成功回调函数
     */
    public void onCommentClickSuccess() {
        // Adds one to the locally held total and rewrites the comment label. It does not add a
        // row; the subclass has to change commentsList and notify the adapter for that.
        talkContent.setCommentTotal(talkContent.getCommentTotal() + 1);
        contentViewHolder.commentTv.setText(context.getString(R.string.super_talk_comment) + talkContent.getCommentTotal());
    }

    /**
     * 播放视频和语音请求发送成功回调函数
     */
    public void onContentPlaySuccess() {
        // Adds one to the local play total and rewrites the browse label. The header must already
        // have been bound, or contentViewHolder is still null.
        talkContent.setPlayTotal(talkContent.getPlayTotal() + 1);
        contentViewHolder.browseTv.setText(context.getString(R.string.super_talk_browse) + talkContent.getPlayTotal());
    }

    /**
     * Holds the views of the item_super_talk row. It is not attached as a tag, because the header
     * is rebuilt on every bind.
     */
    private class TalkContentViewHolder {
        public SYNCCircleImageView headImg;
        public TextView nameTv;
        public TextView schoolTv;
        public TextView createTimeTv;
        public RelativeLayout voiceLayout;
        public ImageView voiceImg;
        public TextView voiceTimeTv;
        public RelativeLayout videoLayout;
        public JCVideoPlayerStandard videoPlayer;
        public TextView browseTv;
        public TextView commentTv;
        public TextView likeTv;
        public TextView reportTv;
        public ImageView imageview_like;
    }

    /**
     * Stored as the tag of comment rows; getView checks that tag's class to decide whether a view
     * can be reused.
     */
    private class TalkCommentViewHolder {
        public SYNCCircleImageView headImg;
        public TextView nameTv;
        public TextView schoolTv;
        public TextView timeTv;
        public TextView floorTv;
        public TextView replyTv;
        public TextView contentTv;
        public TextView secContentTv;
    }

    /**
     * type is SUPER_TALK_TYPE_COMMENT with the talk's speak id, or SUPER_TALK_TYPE_REPLY with the
     * id of the comment tapped.
     */
    protected abstract void onCommentClick(int type, long commentId);

    /**
     * likeType is the state being requested: true asks to like and false to unlike, matching the
     * argument later given to onLikeClickSuccess.
     */
    protected abstract void onLikeClick(boolean likeType);

    /**
     * reportType is the text of the item chosen in the report dialog's spinner.
     */
    protected abstract void onReportClick(String reportType);

    /**
     * Called when the video player reports a start and each time audio playback is started from
     * the voice icon.
     */
    protected abstract void onContentPlay();
}
