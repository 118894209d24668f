/*
 * Lets a logged-in user take a photo or pick a gallery image, crop it square and upload it as the
 * new avatar. init runs after views bind, builds two cache file paths, and launches the camera or
 * the gallery according to the mType extra. onActivityResult decodes the returned image into the
 * ClipSquareImageView. Pressing done clips, saves to the cache path and hands it to the presenter,
 * which answers through onSuccess. Failures while picking or decoding close the screen with
 * RESULT_CANCELED after a toast. Failures after cropping only show a toast, so the user can try
 * again.
 */
package com.ixleto.common.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.utils.NetworkUtils;

import com.ixleto.common.R;
import com.ixleto.common.di.component.DaggerClipAvatarComponent;
import com.ixleto.common.di.module.ClipAvatarModule;
import com.ixleto.common.event.ReloadAvatarEvent;
import com.ixleto.common.mvp.presenter.ClipAvatarPresenter;
import com.ixleto.common.mvp.view.IClipAvatarView;
import com.ixleto.common.ui.BaseNewActivity;
import com.ixleto.common.utils.AccountInfoUtil;
import com.ixleto.common.utils.BitmapUtil;
import com.ixleto.common.utils.JUriUtil;
import com.ixleto.common.widget.clip.ClipSquareImageView;

import java.io.File;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;

/**
 * 拍照或从相册选取图片并裁剪头像
 */
@EActivity(resName = "activity_clip_square")
public class AvatarClipActivity extends BaseNewActivity<ClipAvatarPresenter> implements IClipAvatarView {

    @ViewById(resName = "layout_loading")
    View layout_loading;
    @ViewById(resName = "tv_upload_percent")
    TextView tv_upload_percent;
    private static final String TAG = "AvatarClipActivity";
    /**
     * Holds both the camera capture and the cropped result on external storage. init creates it if
     * it is absent.
     */
    public static final String AVATAR_CACHE_DIR = Environment.getExternalStorageDirectory() + "/sxw/sxt/common/temp";
    /**
     * Passed as the third argument of BitmapUtil.saveBitmap when the crop is written.
     */
    private static final float AVATAR_SIZE = 220;
    /**
     * Request codes for startActivityForResult. onActivityResult matches them to tell a gallery
     * return from a camera return.
     */
    private static final int RESULT_TAKE_ALBUM = 11;
    private static final int RESULT_TAKE_CAMERA = 10;
    private static final String CURR_TITLE = "头像裁剪";

    /**
     * Accepted values of the KEY_EXTRA_TYPE extra. Any other value, including the default 0, makes
     * init close with RESULT_CANCELED.
     */
    public static final int TYPE_PICK_PHOTO = 0x01; //拍照图片
    public static final int TYPE_PICK_ALBUM = 0x02; //相册图片

    private ClipSquareImageView clipImageView;
    /**
     * The final cropped file, written on done and then uploaded. The _temp_ path in the next field
     * is where the camera writes its full photo.
     */
    private String currentUserAvatarPath;
    private String currentUserAvatarPathTemp;
    /**
     * Starts as the cancel message shown when a picker returns without RESULT_OK. init replaces it
     * just before reporting a launch failure.
     */
    private String dftErrorMsg = "已取消";
    @Extra("KEY_EXTRA_TYPE")
    int mType = 0;
    private boolean isTimeOut = false;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component with this activity as the view for ClipAvatarModule and injects
        // mPresenter, which customOnClick uses for the upload.
        DaggerClipAvatarComponent.builder()
                .appComponent(appComponent)
                .clipAvatarModule(new ClipAvatarModule(this))
                .build().inject(this);
    }

    @AfterViews
    void init() {
        // Without a login there is no user id to name the files with, so the screen closes at
        // once.
        if (!AccountInfoUtil.hasLogin(mContext)) {
            showToast("你还没有登录，无法修改头像！");
            finish();
        } else {
            // Both names embed the user id and the current millisecond time. For example, user 42
            // at time 1000 gives 42_1000.jpg and 42_temp_1000.jpg, so repeated edits get new
            // files.
            currentUserAvatarPath = AVATAR_CACHE_DIR + File.separator + AccountInfoUtil.getUserId(mContext) + "_" + System.currentTimeMillis() + ".jpg";
            currentUserAvatarPathTemp = AVATAR_CACHE_DIR + File.separator + AccountInfoUtil.getUserId(mContext) + "_temp_" + System.currentTimeMillis() + ".jpg";
            File dir = new File(AVATAR_CACHE_DIR);
            // mkdirs also creates missing parent folders, so both files can be created inside the
            // directory later.
            if (!dir.exists()) {
                dir.mkdirs();
            }

            clipImageView = (ClipSquareImageView) findViewById(R.id.img_clip_square);
            //选择相机
            if (mType == TYPE_PICK_PHOTO) {
                try {
                    //调用相机
                    Intent cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                    // The camera app writes the full photo to the temp path instead of returning
                    // it in the result Intent. onActivityResult reads it back from that file.
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                            JUriUtil.getPictureUri(AvatarClipActivity.this, currentUserAvatarPathTemp));
                    startActivityForResult(cameraIntent, RESULT_TAKE_CAMERA);

                } catch (ActivityNotFoundException ae) {
                    // No app handles the capture action, so the error is reported and the screen
                    // closes.
                    dftErrorMsg = "没有找到相机程序";
                    ae.printStackTrace();
                    onError(dftErrorMsg);
                } catch (Exception e) {
                    dftErrorMsg = "打开相机失败";
                    e.printStackTrace();
                    onError(dftErrorMsg);
                }
            }
            //选择相册
            else if (mType == TYPE_PICK_ALBUM) {
                try {
                    Intent albumIntent = new Intent(Intent.ACTION_PICK, null);
                    albumIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    startActivityForResult(albumIntent, RESULT_TAKE_ALBUM);
                } catch (Exception e) {
                    dftErrorMsg = "打开相册失败";
                    e.printStackTrace();
                    onError(dftErrorMsg);
                }
            } else {
                // The toast shows the bad value, for example type=3, and the screen closes without
                // picking anything.
                showToast("头像裁剪[参数错误,type=" + mType + "]");
                setResult(RESULT_CANCELED);
                finish();
            }
        }
    }

    /**
     * Logs the failure and shows a toast but does not finish, leaving the crop screen open for
     * another attempt.
     */
    protected void onRequestFailed(int type, Throwable ex) {
        Log.d(TAG, "onRequestFailed() called with: type = [" + type + "], ex = [" + ex + "]");
        showToast("头像修改失败");
    }

    @Click(resName = {"btn_clip_cancel", "doneBtn"})
    void customOnClick(View v) {
        int id = v.getId();
        // Cancel ends with RESULT_CANCELED. Done runs the clip, save and upload chain below.
        if (id == R.id.btn_clip_cancel) {
            setResult(RESULT_CANCELED);
            finish();
        } else if (id == R.id.doneBtn) {
            try {
                Bitmap bitmap = clipImageView.clip();
                boolean saveBitmapSuccess = BitmapUtil.saveBitmap(bitmap, currentUserAvatarPath, AVATAR_SIZE);
                if (saveBitmapSuccess) {
                    // The crop is saved before the network check. Without a connection only a
                    // toast appears, and pressing done again repeats the whole chain with the same
                    // path.
                    if (NetworkUtils.isNetworkConnected(this)) {
                        isTimeOut = false;
                        //保存成功，开始上传
                        mPresenter.uploadAvatar(currentUserAvatarPath);
                    } else {
                        showToast(getString(R.string.network_error));
                    }
                } else {
                    showToast("图片保存失败");
                }
            } catch (Exception e) {
                // Exceptions from clip or save get the same toast as a save that returned false.
                showToast("图片保存失败");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //拍照确认选择的图片
        if (requestCode == RESULT_TAKE_CAMERA && resultCode == RESULT_OK) {
            // The result Intent is ignored here, because the photo is read back from the temp path
            // given as EXTRA_OUTPUT.
            try {
                Bitmap bmp = BitmapUtil.compressFile(this, currentUserAvatarPathTemp);
                if (bmp != null) {
                    clipImageView.setIniting(false);
                    clipImageView.setImageBitmap(bmp);

                } else {
                    onError("头像选取失败，请重试");
                }
            } catch (Exception e) {
                Log.e(TAG, "头像选取失败", e);
                onError("头像选取失败，请重试");
            }
        }
        // 相册 确认选择的图片
        else if (requestCode == RESULT_TAKE_ALBUM && resultCode == RESULT_OK) {
            // Without mounted external storage the pick is treated as failed, before the Uri is
            // even resolved.
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                try {
                    Uri uri = data.getData();
                    //解析成路径
                    String filePath = BitmapUtil.getFilePath(this, uri);
                    // getFilePath turns the returned Uri into a file path. A null or empty result
                    // means it could not be resolved.
                    if (TextUtils.isEmpty(filePath)) {
                        onError("头像选取失败，请重试");
                    } else {
                        //检测图片是否包含视频格式
                        if (filePath.endsWith(".mp4") || filePath.endsWith(".3gp") || filePath.endsWith(".avi")) {
                            // The check uses only the file ending and is case-sensitive: a.mp4 is
                            // rejected, while a.MP4 goes on to compressFile.
                            onError("请不要选取视频文件");
                        } else {
                            //选取相册图片
                            Bitmap bmp = BitmapUtil.compressFile(this, filePath);
                            if (bmp != null) {
                                clipImageView.setIniting(false);
                                clipImageView.setImageBitmap(bmp);
                            } else {
                                onError("头像选取失败，请重试");
                            }
                        }
                    }
                } catch (Exception e) {
                    Log.e(TAG, "头像选取失败", e);
                    onError("头像选取失败，请重试");
                }
            } else {
                onError("头像选取失败，请重试");
            }
        } else {
            // Any other result closes the screen with dftErrorMsg. This covers the user backing
            // out of the camera or gallery, and unknown request codes.
            onError(dftErrorMsg);
        }

    }

    @Override
    public String getAccountUserId() {
        // Read from the stored account info on each call.
        return AccountInfoUtil.getUserId(mContext);
    }

    @Override
    public void onSuccess(String newAvatar) {
        showToast("头像修改成功");
        // The new avatar is stored locally first, then ReloadAvatarEvent tells subscribers to
        // reload it, and only then does the screen close.
        AccountInfoUtil.updateAvatar(AvatarClipActivity.this, newAvatar);
        EventBus.getDefault().post(new ReloadAvatarEvent());
        AvatarClipActivity.this.finish();
    }

    private void onError(String msg) {
        // This is the shared exit for picking and decoding failures: a toast, then
        // RESULT_CANCELED, then finish.
        showToast(msg);
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
