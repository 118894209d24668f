/*
 * Screen where a user writes an analysis for the question given by the questionId extra and
 * attaches at most one resource: a cropped photo, a picked or recorded video, or a voice clip. The
 * attach buttons launch camera, album or video pickers through PhotoUtils. Results come back in
 * onActivityResult, where photos pass through a crop step first, or in the record button's finish
 * callback. Each result lands in addResView, which overwrites the stored path, type and length and
 * shows the matching preview. The getters expose those fields to the presenter when submit runs,
 * and on success an event is posted and the screen closes.
 */
package com.ixleto.common.ui.activity.analysis;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.imageloader.ImageLoader;
import cn.belmeria.android.base.utils.JFileKit;

import com.ixleto.common.R;
import com.ixleto.common.constant.Camerapat;
import com.ixleto.common.di.component.DaggerPublishAnalysisComponent;
import com.ixleto.common.di.module.PublishAnalysisModule;
import com.ixleto.common.event.PublishAnalysisEvent;
import com.ixleto.common.mvp.presenter.PublishAnalysisPresenter;
import com.ixleto.common.mvp.view.IPublishAnalysisView;
import com.ixleto.common.ui.BaseNewActivity;
import com.ixleto.common.utils.ActTo;
import com.ixleto.common.utils.BitmapUtil;
import com.ixleto.common.utils.DeviceUtils;
import com.ixleto.common.utils.ILogUtils;
import com.ixleto.common.utils.JMediaKit;
import com.ixleto.common.utils.PermissionUtil;
import com.ixleto.common.utils.PhotoUtils;
import com.ixleto.common.utils.StringUtils;
import com.ixleto.common.utils.TimeUtil;
import com.ixleto.common.widget.record.AudioRecordButton;
import com.ixleto.common.widget.record.MediaManager;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;

import tv.danmaku.ijk.media.player.widget.GiraffePlayerActivity;

@EActivity(resName = "activity_publish_analysis")
public class PublishAnalysisActivity extends BaseNewActivity<PublishAnalysisPresenter> implements IPublishAnalysisView {

    /**
     * Set in init from the application component; the members injector below fills only
     * mPresenter.
     */
    ImageLoader mImageLoader;

    @ViewById(resName = "ll_delete_file")
    LinearLayout ll_delete_file;
    @ViewById(resName = "ll_parse_camera")
    LinearLayout ll_parse_camera;
    @ViewById(resName = "ll_parse_photo")
    LinearLayout ll_parse_photo;
    @ViewById(resName = "ll_parse_video")
    LinearLayout ll_parse_video;
    @ViewById(resName = "ll_parse_rec")
    LinearLayout ll_parse_rec;
    @ViewById(resName = "ll_parse_voice")
    LinearLayout ll_parse_voice;

    @ViewById(resName = "et_parse")
    EditText et_parse;

    @ViewById(resName = "btn_audio_record")
    AudioRecordButton btn_audio_record;

    @ViewById(resName = "iv_my_parse_image")
    ImageView iv_my_parse_image;
    @ViewById(resName = "ll_audio_info")
    LinearLayout ll_audio_info;
    @ViewById(resName = "my_parse")
    TextView my_parse;

    @ViewById(resName = "tv_length")
    TextView tv_length;

    @ViewById(resName = "rl_voice")
    RelativeLayout rl_voice;
    @ViewById(resName = "iv_voice")
    ImageView iv_voice;

    @ViewById(resName = "rl_video")
    RelativeLayout rl_video;
    @ViewById(resName = "iv_video")
    ImageView iv_video;

    /**
     * Id of the question this analysis answers, returned unchanged by getQuestionId.
     */
    @Extra("questionId")
    String questionId;

    private final String TAG = PublishAnalysisActivity.class.getSimpleName();

    /**
     * Holds the last TYPE_ constant chosen, so a permission grant in onRequestPermissionsResult
     * can rerun the same picker.
     */
    private int select_type = 0;
    /**
     * Path of the single attached resource; each addResView replaces it and deleteRes sets it to
     * empty.
     */
    String filePath;
    int fileType; //文件类型,1:图片; 2:语音; 3:视频
    /**
     * Only the voice path sets this above 0; images and videos pass 0.
     */
    int length; //语音长度,秒

    /**
     * Picker choices stored in select_type; they are a separate numbering from fileType, which
     * counts resources from 1.
     */
    public static final int TYPE_PHOTO = 0;
    public static final int TYPE_ALBUM = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_RECORD = 3;

    /**
     * Preview views looked up by fileType - 1, so the add order in initView (image, audio, video)
     * must match fileType 1, 2, 3.
     */
    List<View> resViews = new ArrayList<>();
    /**
     * Runs once the annotated views are bound, so the view fields used by initView are already
     * set.
     */
    @AfterViews
    void init() {
        mImageLoader = mApplication.getAppComponent().imageLoader();

        initToolbar();
        setTitle("我要解析",true,false);
        setTitleRight("提交");

        initView();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component with this activity as the module's view, then injects this
        // activity's members.
        DaggerPublishAnalysisComponent.builder()
                .appComponent(appComponent)
                .publishAnalysisModule(new PublishAnalysisModule(this))
                .build()
                .inject(this);
    }

    /**
     * Routes every click to onClick, registers the preview views in resViews, and hooks the record
     * button's finish callback.
     */
    void initView() {
        ll_delete_file.setOnClickListener(this);
        ll_parse_camera.setOnClickListener(this);
        ll_parse_photo.setOnClickListener(this);
        ll_parse_video.setOnClickListener(this);
        ll_parse_rec.setOnClickListener(this);
        ll_parse_voice.setOnClickListener(this);

        iv_my_parse_image.setOnClickListener(this);
        rl_voice.setOnClickListener(this);
        rl_video.setOnClickListener(this);

        resViews.add(iv_my_parse_image);
        resViews.add(ll_audio_info);
        resViews.add(rl_video);

        addAudioAbility();
    }

    private void addAudioAbility() {
        btn_audio_record.setAudioFinishRecorderListener(new AudioRecordButton.AudioFinishRecorderListener() {
            @Override
            public void onFinished(float seconds, String urlfilePath) {
                // Seconds become milliseconds for the formatter; for example, 4.5 s becomes 4500
                // ms, while the length passed on is truncated to 4.
                tv_length.setText(TimeUtil.getFormatedTime((long) (seconds*1000)));
                // Type 2 marks a voice clip, so setShowView shows ll_audio_info at resViews index
                // 1.
                addResView(2, urlfilePath, (int) seconds);
                ILogUtils.d(TAG, "onFinished() called with: seconds = [" + seconds + "], filePath = [" + filePath + "]");
            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.ll_delete_file) {
            deleteRes();
        } else if (view.getId() == R.id.ll_parse_camera) {
            // Each picker choice hides the record button (forceHide true) before launching its
            // picker.
            displayRecordButton(true);
            takePicture(TYPE_PHOTO);
        } else if (view.getId() == R.id.ll_parse_photo) {
            displayRecordButton(true);
            takePicture(TYPE_ALBUM);
        } else if (view.getId() == R.id.ll_parse_video) {
            displayRecordButton(true);
            takePicture(TYPE_VIDEO);
        } else if (view.getId() == R.id.ll_parse_rec) {
            displayRecordButton(true);
            takePicture(TYPE_RECORD);
        } else if (view.getId() == R.id.ll_parse_voice) {
            // The voice entry checks permission by manufacturer. One brand requests recording and
            // storage at runtime. Two others only probe recording and show a toast otherwise. All
            // other devices go through checkAudioPermission. In every branch the record button
            // toggles only when permission is already held.
            if("Xiaomi".equals(Build.MANUFACTURER)){
                if(PermissionUtil.hasSelfPermissions(this,Manifest.permission.RECORD_AUDIO)
                        && PermissionUtil.hasSelfPermissions(this,Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                    displayRecordButton(false);
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO,Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                }
            } else {
                if (DeviceUtils.getDeviceBrand().equals("vivo") || DeviceUtils.getDeviceBrand().equals("OPPO")) {
                    if (PermissionUtil.isHasRecordPermission(this)) {
                        displayRecordButton(false);
                    } else {
                        showToast(StringUtils.getStringFromValueXml(mContext, R.string.permission_no_grant_hint));
                    }
                } else if (PermissionUtil.checkAudioPermission(this)) {
                    displayRecordButton(false);
                }
            }
        } else if (view.getId() == R.id.ll_right) {
            // Submit from the right title button; the getters below give the presenter the text,
            // the question id and the attachment.
            mPresenter.submit();
        } else if (view.getId() == R.id.iv_my_parse_image) {
            // The image preview opens the multi-image viewer on the local file URI of filePath.
            ActTo.toMultiImageActivity(mContext, "file:///" + filePath);
        } else if (view.getId() == R.id.rl_video) {
            GiraffePlayerActivity.configPlayer(mContext).setTitle("").play("file://" + filePath);
        } else if (view.getId() == R.id.rl_voice) {
            playAudio();
        }
    }

    /**
     * While MediaManager reports playback, this only resets the icon. Otherwise it starts the
     * animated icon and plays filePath, and the completion listener restores the static icon.
     */
    private void playAudio() {
        if (MediaManager.isPlaying()) {
            iv_voice.setImageResource(R.mipmap.ic_left_voice3);
        } else {
            iv_voice.setImageResource(R.drawable.anim_audio_playing);
            // The cast relies on anim_audio_playing being an animation-list drawable.
            AnimationDrawable drawable1 = (AnimationDrawable) iv_voice.getDrawable();
            drawable1.start();

            MediaManager.playSound(filePath, new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    iv_voice.setImageResource(R.mipmap.ic_left_voice3);
                }
            });
        }
    }

    /**
     * take picture or video from album or camera
     */
    private void takePicture(int operateType) {
        // Stored before launching, so a later permission result can relaunch the same action.
        select_type = operateType;
        if (operateType == TYPE_PHOTO) {
            PhotoUtils.takePicture(this);
        } else if (operateType == TYPE_ALBUM) {
            PhotoUtils.takeAblum(this);
        } else if (operateType == TYPE_VIDEO) {
            PhotoUtils.takeVideo(this);
        } else if (operateType == TYPE_RECORD) {
            PhotoUtils.recordVideo(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releasing the shared player on stop ends any voice preview once the screen leaves the
        // foreground.
        MediaManager.release();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * With forceHide false this toggles: a hidden button is shown and a visible one is hidden.
     * With forceHide true it always hides. The null check skips the call when the view is not
     * bound.
     */
    private void displayRecordButton(boolean forceHide) {
        if (btn_audio_record != null) {
            if (btn_audio_record.getVisibility() != View.VISIBLE && !forceHide) {
                btn_audio_record.setVisibility(View.VISIBLE);
            } else {
                btn_audio_record.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hides every preview, then shows the one for fileType. For example, fileType 3 shows
     * resViews.get(2), the video box, and fileType 0 after deleteRes leaves them all hidden.
     */
    private void setShowView() {
        for (View view : resViews) {
            view.setVisibility(View.GONE);
        }

        if (fileType > 0) {
            resViews.get(fileType - 1).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // These permission request codes are separate from the activity request codes below.
        if (requestCode == PermissionUtil.REQUEST_CAMERA) {  //拍照
            if (PermissionUtil.checkGrantIsSuccess(grantResults)) { // 请求成功
                // A camera grant reruns whichever camera action select_type recorded, either a
                // photo or a video recording.
                if (select_type == TYPE_PHOTO) {
                    PhotoUtils.takePicture(this);
                } else if (select_type == TYPE_RECORD) {
                    PhotoUtils.recordVideo(this);
                }
            } else { // 请求失败
                showToast(StringUtils.getStringFromValueXml(mContext, R.string.permission_no_grant_hint));
            }
        } else if (requestCode == PermissionUtil.REQUEST_STORAGE) {//从相册选取
            if (PermissionUtil.checkGrantIsSuccess(grantResults)) { // 请求成功
                // A storage grant reruns the album or video picker recorded in select_type.
                if (select_type == TYPE_ALBUM) {
                    PhotoUtils.takeAblum(this);
                } else if (select_type == TYPE_VIDEO) {
                    PhotoUtils.takeVideo(this);
                }
            } else { // 请求失败
                showToast(StringUtils.getStringFromValueXml(mContext, R.string.permission_no_grant_hint));
            }
        } else if(requestCode == PermissionUtil.REQUEST_AUDIO){//录音
            if("Xiaomi".equals(Build.MANUFACTURER)){
                // For this manufacturer the result is judged from the permission names through
                // PermissionUtil rather than from grantResults.
                if(PermissionUtil.checkGrantXiaomiIsSuccess(this,permissions)){
                    displayRecordButton(false);
                } else {
                    showToast(StringUtils.getStringFromValueXml(mContext, R.string.permission_no_grant_hint));
                }
            } else {
                if (PermissionUtil.checkGrantIsSuccess(grantResults)) { // 请求成功
                    displayRecordButton(false);
                } else { // 请求失败
                    showToast(StringUtils.getStringFromValueXml(mContext, R.string.permission_no_grant_hint));
                }
            }
        }
    }

    /**
     * activity 执行回调
     *
     * @param requestCode 请求码
     * @param resultCode  返回码
     * @param data        数据源
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult() called with: requestCode = [" + requestCode + "], resultCode = [" + resultCode + "], data = [" + data + "]");
        // Camera and album results go to cropping first. The crop result then loads the image.
        if (requestCode == Camerapat.RESULT_TAKE_CAMERA  //调用相机
                && resultCode == RESULT_OK) { //拍照
            // Cropping starts from PhotoUtils.currPicUrl; its result returns under RESULT_TAKE_CUT
            // and is handled by cutPicToUpload.
            PhotoUtils.startPhotoZoom(this, PhotoUtils.currPicUrl);  //照相后的图片进行裁切
        } else if (requestCode == Camerapat.RESULT_TAKE_ALBUM  //调用相册
                && resultCode == RESULT_OK  //成功
                && data != null) {
            //从相册中选取图片进行裁切
            PhotoUtils.startAblumToCrop(this, data);
        } else if (requestCode == Camerapat.RESULT_TAKE_VIDEO
                && resultCode == RESULT_OK  //成功
                && data != null) {
            // Without mounted external storage the picked video is not attached.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {  //sd卡检查
                //获取视频路径并显示
                addResView(3, JFileKit.getVideoPath(this, data.getData()), 0);
            }
        } else if (requestCode == Camerapat.RESULT_RECORD_VIDEO
                && resultCode == RESULT_OK  //成功
                && data != null) {
            // The recorded video's path is read from PhotoUtils.currPicCropUrl, not from the
            // returned intent.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {  //sd卡检查
                //获取视频路径并显示
                addResView(3, PhotoUtils.currPicCropUrl, 0);
            }
        } else if (requestCode == Camerapat.RESULT_TAKE_CUT
                && resultCode == RESULT_OK) {
            cutPicToUpload();
        }
    }

    /**
     * 截取图片并显示
     */
    private void cutPicToUpload() {
        // Decodes the cropped file scaled to the preview dimensions. A null bitmap or any
        // exception leaves the previous attachment untouched and shows a retry toast.
        try {
            //获取imageView大小
            float imageViewWidth = getResources().getDimension(R.dimen.d_pic_adjust_width);
            float imageViewHeight = getResources().getDimension(R.dimen.d_pic_adjust_height);
            //根据url生成bitmap
            Bitmap bmp = BitmapUtil.compressFile(this, PhotoUtils.currPicCropUrl, imageViewWidth, imageViewHeight);
            if (bmp != null) { // 图片解析成功
                iv_my_parse_image.setImageBitmap(bmp);
                // The bitmap is set here because addResView builds a preview itself only for
                // videos.
                addResView(1, PhotoUtils.currPicCropUrl, 0);
            } else {
                showToast("图片选取失败，请重试");
            }
        } catch (Exception e) {
            Log.e(TAG, "cutPicToUpload failed", e);
            showToast("图片选取失败，请重试");
        }
    }

    /**
     * Single entry point for attaching: type 1 is an image, 2 a voice clip, 3 a video. It
     * overwrites any earlier attachment, shows the delete button, hides the record button and
     * refreshes the previews. Only videos get a 360×200 thumbnail generated here.
     */
    private void addResView(int type, String filePath, int length) {
        ll_delete_file.setVisibility(View.VISIBLE);
        if (type == 3) {
            // 生成video缩略图
            Bitmap videoThumbnail = JMediaKit.createLocalVideoThumbnail(filePath, 360, 200);
            iv_video.setImageBitmap(videoThumbnail);
        }
        displayRecordButton(true);
        this.fileType = type;
        this.filePath = filePath;
        this.length = length;
        setShowView();
    }

    /**
     * Resets the attachment to empty (type 0, empty path, length 0), so the getters report no file
     * and every preview hides.
     */
    private void deleteRes() {
        ll_delete_file.setVisibility(View.GONE);
        this.fileType = 0;
        this.filePath = "";
        this.length = 0;
        setShowView();
    }

    @Override
    public String getEditTextContent() {
        // Trimmed so that whitespace-only input reads as empty.
        return et_parse.getText().toString().trim();
    }

    @Override
    public String getQuestionId() {
        return questionId;
    }

    @Override
    public String getFilePath() {
        return filePath;
    }

    @Override
    public int getFileType() {
        return fileType;
    }

    @Override
    public int getLength() {
        return length;
    }

    @Override
    public void publishSuccess() {
        // Posts a PublishAnalysisEvent on the default bus for any subscribers, then leaves through
        // back navigation.
        EventBus.getDefault().post(new PublishAnalysisEvent());
        onBackPressed();
    }
}
