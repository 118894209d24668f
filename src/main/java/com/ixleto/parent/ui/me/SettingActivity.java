/*
 * Account settings screen that shows the name passed in by the caller, the stored portrait and the
 * picture-loading preference as a toggle. Changing the portrait is a chain of camera or gallery,
 * then a square crop, then an asynchronous OSS upload. Each step's result arrives in
 * onActivityResult, which starts the next step, and captureFile and cropOutputUri carry file
 * locations between the steps. A successful password change ends with RESULT_LOGOUT, while leaving
 * by back or close reports RESULT_UPDATED.
 */
package com.ixleto.parent.ui.me;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.zenmevan.b.AppContext;
import com.zenmevan.c.OssUploader;
import com.zenmevan.e.FileUtils;
import com.zenmevan.e.ImageUtils;
import com.zenmevan.e.LoginUtils;
import com.zenmevan.e.PrefUtils;
import com.zenmevan.e.UriUtils;
import com.zenmevan.e.UserInfoSaver;
import com.loopj.android.http.RequestParams;
import com.soundcloud.android.crop.Crop;
import com.ixleto.parent.R;
import com.ixleto.parent.a.BaseActivity;
import com.ixleto.parent.b.ApiUrls;
import com.ixleto.parent.entity.BaseResponse;
import com.ixleto.parent.widgets.image.SYNCCircleImageView;

import java.io.File;

/**
 * 系统设置
 */
public class SettingActivity extends BaseActivity {

	public static final String EXTRA_NAME = "arg_name";

	// 请求码
	private static final int REQUEST_CAPTURE = 0x00;
	private static final int REQUEST_CHANGE_PASSWORD = 0x02;

	// 返回码
	public static final int RESULT_UPDATED = 0x10;
	/**
	 * Returned only after a successful password change, at which point the session and stored user
	 * info have already been cleared.
	 */
	public static final int RESULT_LOGOUT = 0x20;

	/*** ui ***/

	@Bind(R.id.iv_head_portrait) SYNCCircleImageView iv_head_portrait;// 头像
	@Bind(R.id.tv_name) TextView tv_name;// 名字
	@Bind(R.id.tb_picture)
	ToggleButton mIsLoadPictureTB;// 是否加载俩图片 用于控制 listView ImageView
                                  // 的图片载入

	Handler mHandler = new SettingHandler(this);

	// 修改头像
	@OnClick(R.id.ll_change_portrait) void clickChangePortrait() {
		showPhotoSourceDialog();
	}

	// 修改密码
	@OnClick(R.id.ll_change_password) void clickChangePasword() {
		startActivityForResult(new Intent(SettingActivity.this, ChangePasswordActivity.class),
				REQUEST_CHANGE_PASSWORD);
	}

	// 关于
	@OnClick(R.id.ll_about) void clickAbout() {
		startActivity(new Intent(SettingActivity.this, AboutActivity.class));
	}

	// 清理缓存
	@OnClick(R.id.ll_clear_cache) void clickClearCache() {
		showToast("清除成功");
	}

    @Override
    public void onSettingClosed() {
        super.onSettingClosed();
        setResult(RESULT_UPDATED);
    }

    @Override
    public void onBackPressed() {
        // The result must be set before super.onBackPressed finishes the activity, or the caller
        // would receive the default result instead.
        setResult(RESULT_UPDATED);
        super.onBackPressed();
    }

    // 退出账号
	@OnClick(R.id.ll_exit) void clickExit() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SettingActivity.this);
		alertDialogBuilder.setTitle("确认退出吗？");
		alertDialogBuilder.setIcon(android.R.drawable.ic_dialog_info).setPositiveButton("确定",
				new ExitConfirmListener(SettingActivity.this))
				.setNegativeButton("返回", new ExitCancelListener(SettingActivity.this)).show();
	}

	/*** data ***/

	private View contentView;

	private OSSAsyncTask uploadTask;// 上传任务
	private OSS ossClient;// ossCLient
	private OssUploader ossUploader;// ossUploader

	@Override
	protected View onCreateContentView() {
		contentView = getLayoutInflater().inflate(R.layout.activity_setting, null);
		ButterKnife.bind(this, contentView);
		return contentView;
	}

	@Override
	protected void onInitData() {
		super.onInitData();
		ossUploader = new OssUploader(getApplicationContext());
	}

	@Override
	protected void onInitView() {
		super.onInitView();
		setTitleText("设置");
		if (getIntent() != null) {
			// 设置名字
			tv_name.setText(getIntent().getStringExtra(EXTRA_NAME));
		}
		// 设置头像
		iv_head_portrait.setPortrait(ImageUtils.decodeBitmap(PrefUtils.getString(AppContext.getContext(), "portrait_path")));
		// image load picture setting
		initPictureSetting();
	}

	private void initPictureSetting() {
		// The toggle is the inverse of the preference: loading enabled, which is the default when
		// the preference is unset, leaves it unchecked. The listener is attached only after this,
		// so restoring the state does not fire it.
		if (PrefUtils.getBoolean(AppContext.getContext(), "setting_is_load_picture", true)) {
			mIsLoadPictureTB.setChecked(false);
		} else {
			mIsLoadPictureTB.setChecked(true);
		}
		// 事件监听
		mIsLoadPictureTB.setOnCheckedChangeListener(new PictureToggleListener(SettingActivity.this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Cancelled or failed results of any request are ignored, so the portrait flow simply
		// stops at the step it reached.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case REQUEST_CAPTURE:// 通过相机拍照,截取图片
				// The camera wrote to captureFile through the output extra, so data is not read
				// here. captureFile must still hold the path that was set before capture.
				startCrop(Uri.fromFile(captureFile));
				break;
			case Crop.REQUEST_PICK:// 从相册选取，截取图片
				startCrop(data.getData());
				break;
			case Crop.REQUEST_CROP:// 裁剪完成，上传头像
				// cropOutputUri was set by the startCrop call that launched this crop, and it is
				// resolved back to a file path for the upload.
				uploadPortrait(new File(UriUtils.getPath(SettingActivity.this, cropOutputUri)));
				break;
			case REQUEST_CHANGE_PASSWORD:// 修改密码成功，返回登录界面
				// Set before finish so the caller sees RESULT_LOGOUT; the login state and stored
				// user info are then cleared.
				setResult(RESULT_LOGOUT);
				LoginUtils.logout();
				UserInfoSaver.clearUserInfo();
				finish();
				break;

			default:
				break;
			}
		}
	}

	/**
	 * 显示选择图片的对话框
	 */
	public void showPhotoSourceDialog() {
		String[] items = new String[] { "拍照", "从手机中选择" };
		AlertDialog.Builder builder = new AlertDialog.Builder(SettingActivity.this);
		builder.setTitle("获取图片方式").setItems(items, new PictureSourceListener(SettingActivity.this))
				.setNegativeButton("返回", null).show();
	}

	// 拍照保存图片文件
	File captureFile;

	final Intent createCaptureIntent() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// "output" is the MediaStore output extra, which makes the camera save the full image to
		// captureFile, so captureFile must be set before this is called.
		intent.putExtra("output", Uri.fromFile(captureFile));
		return intent;
	}

	// 编辑裁剪的输出
	Uri cropOutputUri;

	private void startCrop(Uri uri) {
		// Each crop gets a new temp file, and its URI is kept in cropOutputUri for the
		// Crop.REQUEST_CROP result.
		cropOutputUri = Uri.fromFile(FileUtils.createTempImageFile(SettingActivity.this,
				"img_crop_", ".jpg"));
		// asSquare fixes a 1:1 aspect ratio, and the result returns to onActivityResult with
		// Crop.REQUEST_CROP.
		Crop.of(uri, cropOutputUri).asSquare().start(SettingActivity.this);
	}

	private void uploadPortrait(File file) {
		// With no OSS client the upload is abandoned after a toast, and the cropped file is left
		// where it is.
		if (ossUploader.getClient() == null) {
			showToast("上传控件初始化失败，请稍后再试！");
			return;
		}
		ossClient = ossUploader.getClient();

		// The object key is the stored prefix, a slash and the file name; for example, prefix p
		// and img_crop_1.jpg give p/img_crop_1.jpg. The upload runs asynchronously and reports
		// progress and completion through the two listeners, with the task kept in uploadTask.
		PutObjectRequest put = new PutObjectRequest(
				PrefUtils.getString(AppContext.getContext(), "oss_bucket_name"), PrefUtils.getString(AppContext.getContext(), "oss_start_with") + "/" + file.getName(),
				file.getAbsolutePath());
		// 文件上传的进度 
		put.setProgressCallback(new UploadProgressListener(SettingActivity.this));
		// 异步上传
		uploadTask = ossClient.asyncPutObject(put, new UploadResultListener(SettingActivity.this, file));
	}

	/**
	 * Sends the uploaded path to the portrait endpoint, and the callback is given the same path
	 * for handling the response.
	 */
	final void savePortraitPath(String path) {
		RequestParams params = new RequestParams();
		params.put("portraitPath", path);
		requestApi(ApiUrls.UPDATE_PORTRAIT, params,
				new PortraitUploadCallback(SettingActivity.this, BaseResponse.class, path));
	}

}
