/*
 * Settings screen that shows the user's name and avatar and sends each row tap through onClick to
 * a handler that opens a sub-screen, clears the cache, uploads logs or logs out. The avatar flow
 * is a chain: the pick dialog starts the camera or gallery, onActivityResult passes either image
 * to beginCrop, and the crop result is uploaded to OSS. The upload's success callback then posts
 * the object key to mHandler, which sends it to the server. mCameraOutFile and mCameraCropUri
 * carry file locations between these separate activity results, and the result set here tells the
 * caller to refresh (RESULT_UPDATE) or treat the user as logged out (RESULT_EXIT).
 */
package com.telrolor.common.me;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.zenmevan.BizInterface;
import com.zenmevan.Config;
import com.zenmevan.Constants;
import com.zenmevan.base.BaseActionBarActivity;
import com.zenmevan.base.BaseActivity;
import com.zenmevan.base.BaseApplication;
import com.zenmevan.entity.TResult;
import com.zenmevan.manager.CameraManager;
import com.zenmevan.net.HttpXUtilsManager;
import com.zenmevan.oss.OSSHelper;
import com.zenmevan.service.CacheDataManager;
import com.zenmevan.util.CommonFileUtils;
import com.zenmevan.util.ImageLoaderUtil;
import com.zenmevan.util.LogToFile;
import com.zenmevan.util.LoginHelper;
import com.zenmevan.util.NetUtils;
import com.zenmevan.util.NetworkUtil;
import com.zenmevan.util.PrefUtils;
import com.zenmevan.util.UriConvertUtil;
import com.zenmevan.util.content_cache.CacheUtils;
import com.zenmevan.widgets.BeautifulIconItemView;
import com.zenmevan.widgets.image.SYNCCircleImageView;
import com.orhanobut.logger.Logger;
import com.soundcloud.android.crop.Crop;
import com.sxw.common.R;

import java.io.File;

import org.xutils.http.RequestParams;

/**
 * 设置
 */
public class SettingActivity extends BaseActionBarActivity implements View.OnClickListener {

    /**
     * These request codes share one switch in onActivityResult with Crop.REQUEST_PICK and
     * Crop.REQUEST_CROP, so none may equal those values; a duplicate constant case label would not
     * compile.
     */
    private static final int REQUEST_CHOOSE_PHOTO_FROM_CAMERA = 0;
    private static final int REQUEST_CHANGE_PHONE = 1;
    private static final int REQUEST_CHANGE_PASSWORD = 2;
    private static final int REQUEST_CHANGE_BIND_INFO = 3;
    /**
     * Result codes returned to the caller: onBack sets RESULT_UPDATE unconditionally, while the
     * exit dialog and a successful password or bind-info change set RESULT_EXIT after clearing
     * login data.
     */
    public static final int RESULT_UPDATE = 16;
    public static final int RESULT_EXIT = 32;


    /**
     * View fields are bound in initView from the inflated layout, and each clickable row reports
     * to onClick.
     */
    LinearLayout ll_change_portrait;//更改头像
    SYNCCircleImageView iv_head_portrait;

    BeautifulIconItemView ll_change_personal_info;// 更改用户信息
    BeautifulIconItemView ll_change_bind_info;
    BeautifulIconItemView ll_about;// 关于
    BeautifulIconItemView ll_clear_cache;// 清除缓存
    BeautifulIconItemView ll_collection;// 收藏
    BeautifulIconItemView ll_change_phone;// 修改手机号
    BeautifulIconItemView ll_change_password;// 修改密码
    LinearLayout ll_exit;//退出
    TextView tv_name;
    BeautifulIconItemView ll_report;//上报
    /**
     * Checked means pictures are not loaded; see setLoadPictureToggleButton.
     */
    ToggleButton mIsLoadPictureTB;

    /**
     * Written when camera permission is granted and read when the camera result returns, so the
     * photo target survives between the two callbacks.
     */
    private File mCameraOutFile;
    /**
     * Target of the current crop; set by beginCrop, read when the crop result arrives, and read
     * again after the server accepts the new path to display the cropped image.
     */
    private Uri mCameraCropUri;
    private ProgressDialog mProgressDialog;
    private OSS oss;
    private View mRootView;
    private OSSHelper mOssHelper;
    /**
     * The running upload, kept so the progress dialog's cancel button can stop it; null until the
     * first upload starts.
     */
    private OSSAsyncTask mOSSTask;

    /**
     * Intent extra key whose string value is shown in tv_name.
     */
    public static final String ARG_NAME = "arg_name";

    void clickChangePortrait() {// 修改头像
        showImagePickDialog();
    }

    /**
     * Role "2" (teacher, per the comments in initView) opens the teacher package's screen; any
     * other role opens this package's ChangeBindInfoActivity. Both use REQUEST_CHANGE_BIND_INFO,
     * and a RESULT_OK for that code logs the user out.
     */
    void clickChangeBindInfo() {// 修改绑定信息
        if ("2".equals(Constants.ROLE_TYPE)) {
            // 教师
            startActivityForResult(new Intent(SettingActivity.this,
                    com.telrolor.teacher.me.ChangeBindInfoActivity.class), REQUEST_CHANGE_BIND_INFO);
        } else {
            startActivityForResult(new Intent(SettingActivity.this,
                    ChangeBindInfoActivity.class), REQUEST_CHANGE_BIND_INFO);
        }
    }

    void clickChangePhone() {// 修改手机号
        startActivityForResult(new Intent(SettingActivity.this,
                ChangePhoneActivity.class), REQUEST_CHANGE_PHONE);
    }

    void clickChangePasword() {// 修改密码
        startActivityForResult(new Intent(SettingActivity.this,
                ChangePasswordActivity.class), REQUEST_CHANGE_PASSWORD);
    }

    void clickAbout() {// 关于
        startActivity(new Intent(SettingActivity.this, AboutActivity.class));
    }

    /**
     * Runs the clear off the UI thread; the clearCache task reports back through handler.
     */
    void clickClearCache() {// 清理缓存
        new Thread(new clearCache()).start();
    }

    void clickExit() {// 退出
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.sure_to_exit)).setIcon(
                android.R.drawable.ic_dialog_info).setPositiveButton(
                getResources().getString(R.string.confirm),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The result is set before finish so the caller receives RESULT_EXIT, and
                        // login info and cached content are cleared first so no session data
                        // remains when the caller handles it.
                        SettingActivity.this.setResult(RESULT_EXIT);
                        LoginHelper.clearLoginInfo();
                        // 清除缓存
                        CacheUtils.clearCache(SettingActivity.this);
                        finish();
                    }
                }).setNegativeButton(
                getResources().getString(R.string.back),
                new DialogInterface.OnClickListener() {
                    // Empty listener: the dialog closes and nothing changes.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).show();
    }

    //上报
    private void clickReport() {
        // Both connectivity checks must pass; otherwise no upload is attempted and only the
        // failure toast appears.
        if(NetUtils.isConnect(this) && NetworkUtil.isNetWorkAvailable(this)){//有网
            LogToFile.uploadLocalLogs(this);
            Toast.makeText(this, "上传报告成功，谢谢!",Toast.LENGTH_LONG).show();
        }else{//无网
            Toast.makeText(this, "上传报告失败，请重新尝试!",Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; an id not listed here falls through with no action.
        if (v.getId() == R.id.ll_change_portrait) {// 更改头像
            clickChangePortrait();
        } else if (v.getId() == R.id.ll_change_bind_info) {// 更改绑定信息
            clickChangeBindInfo();
        } else if (v.getId() == R.id.ll_change_phone) {// 更改手机号
            clickChangePhone();
        } else if (v.getId() == R.id.ll_change_password) {// 更改密码
            clickChangePasword();
        } else if (v.getId() == R.id.ll_about) {// 关于
            clickAbout();
        } else if (v.getId() == R.id.ll_clear_cache) {// 清除缓存
            clickClearCache();
        } else if (v.getId() == R.id.ll_exit) {// 退出
            clickExit();
        } else if (v.getId() == R.id.ll_report) {// 上报
            clickReport();
        }
    }

    /**
     * Binds each row from the given root and registers this activity as its click listener. It
     * then hides or retitles rows according to DUAN_TYPE and ROLE_TYPE and fills in the cache
     * size.
     */
    private void initView(View mRootView) {
        tv_name = (TextView) mRootView.findViewById(R.id.tv_name);
        iv_head_portrait = (SYNCCircleImageView) mRootView
                .findViewById(R.id.iv_head_portrait);
        ll_change_portrait = (LinearLayout) mRootView
                .findViewById(R.id.ll_change_portrait);
        ll_change_portrait.setOnClickListener(this);

        ll_about = (BeautifulIconItemView) mRootView.findViewById(R.id.ll_about);
        ll_about.setOnClickListener(this);

        ll_change_personal_info = (BeautifulIconItemView) mRootView
                .findViewById(R.id.ll_change_personal_info);
        ll_change_personal_info.setOnClickListener(this);

        ll_change_bind_info = (BeautifulIconItemView) mRootView
                .findViewById(R.id.ll_change_bind_info);
        ll_change_bind_info.setOnClickListener(this);

        ll_change_phone = (BeautifulIconItemView) mRootView
                .findViewById(R.id.ll_change_phone);
        ll_change_phone.setOnClickListener(this);

        ll_change_password = (BeautifulIconItemView) mRootView
                .findViewById(R.id.ll_change_password);
        ll_change_password.setOnClickListener(this);

        ll_clear_cache = (BeautifulIconItemView) mRootView
                .findViewById(R.id.ll_clear_cache);
        ll_clear_cache.setOnClickListener(this);

        ll_exit = (LinearLayout) mRootView.findViewById(R.id.ll_exit);
        ll_exit.setOnClickListener(this);

        ll_report = (BeautifulIconItemView) mRootView.findViewById(R.id.ll_report);
        ll_report.setOnClickListener(this);

        // Both DUAN_TYPE values apply the same rules: role "1" hides bind info, role "2" keeps it
        // under the class-info title, and role "3" hides both bind info and phone change. Any
        // other DUAN_TYPE or role leaves every row visible with its default title.
        if ("1".equals(Constants.DUAN_TYPE)) {
            if ("1".equals(Constants.ROLE_TYPE)) {// 学生

                ll_change_bind_info.setVisibility(View.GONE);
            } else if ("2".equals(Constants.ROLE_TYPE)) {// 老师
                ll_change_bind_info.setTitle(getResources().getString(R.string.modify_class_info));
            } else if ("3".equals(Constants.ROLE_TYPE)) {// 家长

                ll_change_bind_info.setVisibility(View.GONE);
                ll_change_phone.setVisibility(View.GONE);
            }
        } else if ("2".equals(Constants.DUAN_TYPE)) {
            if ("1".equals(Constants.ROLE_TYPE)) {// 学生

                ll_change_bind_info.setVisibility(View.GONE);
            } else if ("2".equals(Constants.ROLE_TYPE)) {// 老师
                ll_change_bind_info.setTitle(getResources().getString(R.string.modify_class_info));
            } else if ("3".equals(Constants.ROLE_TYPE)) {// 家长
                ll_change_bind_info.setVisibility(View.GONE);
                ll_change_phone.setVisibility(View.GONE);
            }

        }
        // If computing the cache size throws, the row shows "0.0MB" rather than being left without
        // content.
        try {
            ll_clear_cache.setContent(CacheDataManager
                    .getTotalCacheSize(SettingActivity.this));
        } catch (Exception e) {
            ll_clear_cache.setContent("0.0MB");
        }
    }

    /**
     * onBack runs before the superclass handler so its preference write and setResult happen
     * before the screen closes.
     */
    @Override
    public void clickMyLeftView() {
        onBack();
        super.clickMyLeftView();
    }

    @Override
    public void onBackPressed() {
        onBack();
        super.onBackPressed();
    }

    /**
     * For role "2" under either DUAN_TYPE, maps the stored roles_number to the goto preference.
     * Values 5, 8, 12 or 0 (0 is also the default when unset) store 2, and any other value stores
     * 3. Other roles write nothing.
     */
    private void onBack() {
        if ("1".equals(Constants.DUAN_TYPE)) {
            if ("1".equals(Constants.ROLE_TYPE)) {
                // 学生
            } else if ("2".equals(Constants.ROLE_TYPE)) {
                // 教师
                int mNum = PrefUtils.getInt(this, "roles_number", 0);

                // Example: roles_number 8 gives goto 2, and roles_number 4 falls to the inner else
                // and gives goto 3.
                if (mNum == 5 || mNum == 8 || mNum == 12) {
                    PrefUtils.putInt(this, "goto", 2);
                } else {
                    if (mNum == 0) {
                        PrefUtils.putInt(this, "goto", 2);
                    } else {
                        PrefUtils.putInt(this, "goto", 3);
                    }
                }
            } else if ("3".equals(Constants.ROLE_TYPE)) {
                // 家长
            }
        } else if ("2".equals(Constants.DUAN_TYPE)) {
            if ("1".equals(Constants.ROLE_TYPE)) {
                // 学生
            } else if ("2".equals(Constants.ROLE_TYPE)) {
                // 教师
                int mNum = PrefUtils.getInt(this, "roles_number", 0);

                if (mNum == 5 || mNum == 8 || mNum == 12) {
                    PrefUtils.putInt(this, "goto", 2);
                } else {
                    if (mNum == 0) {
                        PrefUtils.putInt(this, "goto", 2);
                    } else {
                        PrefUtils.putInt(this, "goto", 3);
                    }
                }
            } else if ("3".equals(Constants.ROLE_TYPE)) {
                // 家长
            }
        }
        setResult(RESULT_UPDATE);
    }

    @Override
    protected View setMyContentView() {
        // Inflated without a parent and passed to initView, which binds the fields from this root
        // before the view is returned to the base class.
        mRootView = getLayoutInflater().inflate(
                R.layout.activity_setting_common, null);
        initView(mRootView);
        return mRootView;
    }

    @Override
    protected void initParam() {
        super.initParam();
        // Created here so asyncPutObjectWithMD5Verify can ask it for an OSS client; built from the
        // application context rather than the activity.
        mOssHelper = new OSSHelper(getApplicationContext());
    }

    @Override
    protected void initContentView() {
        super.initContentView();

        this.setMyActionBarTitle(getResources().getString(R.string.setting));
        // Relies on tv_name and iv_head_portrait already being bound by initView; a missing
        // ARG_NAME extra sets null text.
        if (getIntent() != null) {
            tv_name.setText(getIntent().getStringExtra(ARG_NAME));
        }

        // The stored portrait_path is converted to a server image URL before loading.
        String portraitPath = ImageLoaderUtil.getServerImagePath(PrefUtils.getString(
                BaseApplication.getInstance(), "portrait_path"));
        iv_head_portrait.loadImageFromURL(portraitPath);

        // The progress dialog is built once here and reused by each upload.
        setProgressDialog();
        setLoadPictureToggleButton();
    }

    /**
     * 设置是否加载图片
     */
    private void setLoadPictureToggleButton() {
        mIsLoadPictureTB = (ToggleButton) findViewById(R.id.tb_picture);

        // The default of true means pictures load when nothing is stored. The toggle is inverted,
        // so unchecked means load. The state is restored before the listener is attached, so
        // restoring it does not call Config.
        if (PrefUtils.getBoolean(BaseApplication.getInstance(), "setting_is_load_picture", true)) {
            //若无缓存或缓存为true则加载图片
            mIsLoadPictureTB.setChecked(false);
        } else {
            mIsLoadPictureTB.setChecked(true);
        }

        mIsLoadPictureTB.setOnCheckedChangeListener(new ToggleButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked maps to false and unchecked to true, matching the inverted restore
                // above.
                if (isChecked) {
                    //不加载图片
                    Config.setIsloadPicture(false);
                } else {
                    //加载图片
                    Config.setIsloadPicture(true);
                }
            }
        });
    }

    /**
     * 设置正在上传进度条
     */
    private void setProgressDialog() {
        // 创建表示任务进度条进度条
        mProgressDialog = new ProgressDialog(this);
        // 设置对话框的图标和标题
        mProgressDialog.setIcon(R.mipmap.ic_launcher);
        mProgressDialog.setTitle(getResources().getString(R.string.uploading));
        mProgressDialog.setMessage(getResources().getString(R.string.please_waiting));
        // 设置对话框 风格
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // Starting maximum only; the upload's progress callback replaces it with the file size in
        // KB.
        mProgressDialog.setMax(100);
        // Back and outside touches do not close it, so the cancel button is the user's way to stop
        // waiting.
        mProgressDialog.setCancelable(false);
        //取消上传
        mProgressDialog.setButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // mOSSTask is null until an upload has started, so in that case only the dialog is
                // dismissed.
                if(mOSSTask != null){
                    mOSSTask.cancel();
                }
                mProgressDialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than RESULT_OK, such as backing out of the camera or crop, is ignored
        // and leaves the avatar unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case Crop.REQUEST_PICK://选择图片
                    // A gallery pick returns the image URI in data; the camera case uses
                    // mCameraOutFile instead because the photo was written there.
                    beginCrop(data.getData());
                    break;
                case Crop.REQUEST_CROP://剪切图片
                    // 上传裁剪以后的路径
                    asyncPutObjectWithMD5Verify(new File(UriConvertUtil.getImageAbsolutePath(this, mCameraCropUri)));
                    break;
                case REQUEST_CHOOSE_PHOTO_FROM_CAMERA://拍照
                    beginCrop(Uri.fromFile(mCameraOutFile));
                    break;

                // Success on either screen logs the user out the same way the exit dialog does.
                case REQUEST_CHANGE_PASSWORD://密码
                case REQUEST_CHANGE_BIND_INFO://绑定信息
                    setResult(SettingActivity.RESULT_EXIT);
                    LoginHelper.clearLoginInfo();
                    // 清除缓存
                    CacheUtils.clearCache(this);
                    finish();
                    break;
                default:
                    break;

            }
        }
    }

    /**
     * Item 0 requests camera permission and, once it is granted, starts the camera with a new
     * output file. Item 1 opens the gallery through Crop, whose result returns as
     * Crop.REQUEST_PICK.
     */
    public void showImagePickDialog() {
        String title = "获取图片方式";
        String[] choices = new String[]{"拍照", "从手机中选择"};
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle(title).setItems(choices,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        switch (which) {
                            case 0:
                                grantPermission(Manifest.permission.CAMERA, new BaseActivity.OnGrantPermissionExtendListener() {

                                    @Override
                                    public void notGranted() {

                                    }

                                    @Override
                                    public void granted() {
                                        // A fresh file name for each capture, stored in
                                        // mCameraOutFile so onActivityResult can find the photo.
                                        mCameraOutFile = CommonFileUtils
                                                .generateExternalImageCacheFileName(
                                                        SettingActivity.this, "_img_",
                                                        ".jpg");
                                        try {
                                            // If no app can handle the camera request, a toast is
                                            // shown and no result will arrive.
                                            CameraManager.goCamera(SettingActivity.this,
                                                    REQUEST_CHOOSE_PHOTO_FROM_CAMERA, mCameraOutFile);
                                        } catch (ActivityNotFoundException e) {
                                            showToast(getResources().getString(R.string.open_device_err));
                                        }
                                    }
                                });

                                break;
                            case 1:
                                Crop.pickImage(SettingActivity.this);
                                break;
                            default: // cancel
                                break;
                        }
                    }
                }).setNegativeButton(getResources().getString(R.string.back),
                null).show();
    }

    /**
     * 创建拍照的Intent
     */
    private Intent createCameraIntent() {
        // Asks the camera app to write the full image to mCameraOutFile.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mCameraOutFile));
        return intent;
    }

    private void beginCrop(Uri source) {
        // Each crop writes to a new file with the _img_crop_ prefix; the URI is kept for the crop
        // result and later for the avatar view.
        mCameraCropUri = Uri.fromFile(CommonFileUtils
                .generateExternalImageCacheFileName(this, "_img_crop_", ".jpg"));
        // Square crop; the result comes back to onActivityResult as Crop.REQUEST_CROP.
        Crop.of(source, mCameraCropUri)
                .asSquare()
                .start(this);

    }

    /**
     * 上传头像文件到OSS
     */
    private void asyncPutObjectWithMD5Verify(final File file) {
        // Without an OSS client, a toast is shown and nothing is uploaded.
        if (mOssHelper.getOss() == null) {
            showToast(getResources().getString(R.string.failed_to_initialize));
            return;
        }
        oss = mOssHelper.getOss();
        // Bucket and key prefix come from preferences, and the key is prefix + "/" + file name;
        // for example, prefix "p" and file "a.jpg" give key "p/a.jpg".
        PutObjectRequest put = new PutObjectRequest(PrefUtils.getString(
                BaseApplication.getInstance(), "oss_bucket_name"),
                PrefUtils.getString(BaseApplication.getInstance(), "oss_start_with") + "/" + file.getName(),
                file.getAbsolutePath());
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Logger.d("currentSize: " + currentSize + " totalSize: " + totalSize);
                // Progress is shown in KB: with totalSize 204800 and currentSize 102400, the bar
                // reads 100 of 200. The dialog closes once currentSize reaches totalSize.
                if (currentSize >= totalSize) {
                    mProgressDialog.dismiss();
                } else {
                    mProgressDialog.setProgress((int) (currentSize / 1024));
                    mProgressDialog.setMax((int) (totalSize / 1024));
                }
            }
        });

        // Shown before the request starts so progress can be displayed and the cancel button used;
        // mOSSTask is assigned from the call below.
        mProgressDialog.show();
        mOSSTask = oss.asyncPutObject(put,
                new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        // Rebuilds the same key used for the upload, reading the prefix again from
                        // preferences.
                        final String startWith = PrefUtils.getString(BaseApplication.getInstance(),
                                "oss_start_with") + "/";
                        final String portraitPath = startWith + file.getName();

                        // Passes the key to mHandler, which was created with the activity on its
                        // thread, so the server request and view updates run there and not on the
                        // OSS callback's thread.
                        Message msg = mHandler.obtainMessage();
                        msg.obj = portraitPath;
                        msg.what = 0;

                        mHandler.sendMessage(msg);
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                        // 请求异常

                        if (clientExcepion != null) {
                            // 本地异常，如网络异常等
                            clientExcepion.printStackTrace();
                        }
                        // Service errors are logged with their error code, request id, host id and
                        // raw message.
                        if (serviceException != null) {
                            // 服务异常
                            Logger.e("ErrorCode" + serviceException.getErrorCode());
                            Logger.e("RequestId" + serviceException.getRequestId());
                            Logger.e("HostId" + serviceException.getHostId());
                            Logger.e("RawMessage" + serviceException.getRawMessage());
                        }
                    }
                });
    }

    /**
     * 把portraitPath给服务器
     */
    private void netSetPortraitPath(final String portraitPath) {
        // Sends the OSS object key as the portraitPath query parameter of a POST to
        // SET_PORTRAIT_PATH.
        RequestParams params = new RequestParams(BizInterface.SET_PORTRAIT_PATH);
        params.addQueryStringParameter("portraitPath", portraitPath);

        HttpXUtilsManager.postHttpRequest(this, params,
                new HttpXUtilsManager.XUtils3Callback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(String result) {
                        // Only after the server accepts does the avatar view show the local
                        // cropped image and LoginHelper record the new path.
                        showToast(getResources().getString(R.string.modified_successfully));
                        iv_head_portrait.setImageURI(mCameraCropUri);
                        LoginHelper.addPortraitPath(portraitPath);
                    }

                    @Override
                    public void onError(TResult mTResult, String message) {

                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }

    /**
     * Receives what 0 from the clearCache task once the re-read size starts with "0", then shows a
     * toast and refreshes the cache row on the thread that created the activity.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 0:
                    Toast.makeText(SettingActivity.this, "清理完成", Toast.LENGTH_SHORT).show();
                    // 清理成功,重新设置显示缓存
                    try {
                        ll_clear_cache.setContent(CacheDataManager
                                .getTotalCacheSize(SettingActivity.this));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                default:
                    break;
            }
        }

    };

    /**
     * Separate from handler: here what 0 carries an OSS object key in obj and triggers
     * netSetPortraitPath.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    String portraitPath = (String) msg.obj;
                    netSetPortraitPath(portraitPath);
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Clears the cache, waits 3 seconds, then re-reads the size; it notifies handler only if the
     * size text begins with "0", as "0.0MB" does. Any exception, including an interrupted sleep,
     * ends the task with no toast.
     */
    class clearCache implements Runnable {
        @Override
        public void run() {
            try {
                CacheDataManager.clearAllCache(SettingActivity.this);// 清理
                Thread.sleep(3 * 1000);
                if (CacheDataManager.getTotalCacheSize(SettingActivity.this)
                        .startsWith("0")) {
                    handler.sendEmptyMessage(0);
                }
            } catch (Exception e) {
            }
        }
    }
}
