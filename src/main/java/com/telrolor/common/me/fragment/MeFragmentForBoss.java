/*
 * Shows the boss user's personal center and lets the user change their portrait. On view creation,
 * initView binds the views to this click listener, and init fills the name, account id and
 * collection count from preferences and cached data before refreshing them from the network.
 * Changing the portrait is a chain of steps: pick a camera or gallery source, crop the image to a
 * square, upload it to OSS behind a progress dialog, then post the path through mHandler to
 * netSetPortraitPath, which saves it on the server. The mCameraOutFile and mCameraCropUri fields
 * carry state between these steps across activity results. Successful password or phone changes
 * end the session and return to the login screen.
 */
package com.telrolor.common.me.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.zenmevan.BizInterface;
import com.zenmevan.Constants;
import com.zenmevan.base.BaseApplication;
import com.zenmevan.base.BaseFragment;
import com.zenmevan.entity.TResult;
import com.zenmevan.entity.me.MyInfoResponse;
import com.zenmevan.manager.CameraManager;
import com.zenmevan.net.HttpXUtilsManager;
import com.zenmevan.oss.OSSHelper;
import com.zenmevan.util.CommonFileUtils;
import com.zenmevan.util.ImageLoaderUtil;
import com.zenmevan.util.LogToFile;
import com.zenmevan.util.LoginHelper;
import com.zenmevan.util.PrefUtils;
import com.zenmevan.util.UriConvertUtil;
import com.zenmevan.util.content_cache.CacheUtils;
import com.zenmevan.widgets.BeautifulIconItemView;
import com.zenmevan.widgets.image.SYNCCircleImageView;
import com.orhanobut.logger.Logger;
import com.soundcloud.android.crop.Crop;
import com.telrolor.R;
import com.ixleto.common.ui.activity.LoginActivity_;
import com.ixleto.common.ui.activity.setting.AboutActivity_;
import com.ixleto.parent.ui.me.ChangePasswordActivity;
import com.ixleto.parent.ui.me.ChangePhoneActivity;
import com.ixleto.common.ui.activity.MyCollectionActivity_;

import java.io.File;

import org.xutils.http.RequestParams;

/**
 * 功能：个人中心（Boss）
 */
public class MeFragmentForBoss extends BaseFragment implements View.OnClickListener {

    private View mRootView;
    private BeautifulIconItemView beautifulIconItemView_collection;
    private BeautifulIconItemView beautifuliconitemview_clear_cache;
    private BeautifulIconItemView beautifuliconitemview_modify_pwd;
    private BeautifulIconItemView beautifuliconitemview_modify_mobile_num;
    private BeautifulIconItemView beautifuliconitemview_about;
    private LinearLayout linearLayoutExit;
    private BeautifulIconItemView beautifuliconitemview_report;


    private SYNCCircleImageView iv_head_portrait;
    private TextView tv_name;
    private ImageView iv_gender;
    private TextView tv_zodiac;
    private TextView tv_id;

    /**
     * Holds the running upload so the progress dialog's cancel button can stop it; it is replaced
     * on each upload.
     */
    private OSSAsyncTask mOSSTask;
    private ProgressDialog mProgressDialog;
    /**
     * Set just before the camera is launched and read back in onActivityResult, so it must survive
     * until the camera returns.
     */
    private File mCameraOutFile;
    public static final int RESULT_UPDATE = 0x10;
    public static final int RESULT_EXIT = 0x20;


    /**
     * These codes are matched in the same switch as the crop library's REQUEST_PICK and
     * REQUEST_CROP, so their values must not collide with those.
     */
    private static final int REQUEST_CAMERA = 0;
    private static final int REQUEST_CHANGE_PHONE = 1;
    private static final int REQUEST_CHANGE_PASSWORD = 2;
    private static final int REQUEST_CHANGE_BIND_INFO = 3;
    /**
     * Target of the latest crop; it is used to locate the file to upload and later to show the new
     * portrait locally.
     */
    private Uri mCameraCropUri;
    /**
     * A no-argument Handler delivers to the Looper of the thread that constructed the fragment, so
     * the OSS completion callback can hand over the uploaded path and the server call and view
     * updates run there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // What 0 carries the object path built in the upload success callback, such as
                // "prefix/a.jpg".
                case 0:
                    netSetPortraitPath((String) msg.obj);
                    break;
            }
        }
    };
    private OSSHelper mOssHelper;
    private OSS oss;

    /**
     * Built once in onCreate and reused for every upload; its max is set to 100 here and
     * overwritten with the real size in KB once progress arrives.
     */
    private void setProgressDialog() {
        mProgressDialog = new ProgressDialog(getActivity());
        mProgressDialog.setIcon(R.mipmap.ic_launcher);
        mProgressDialog.setTitle(BaseApplication.getInstance().getResources().getString(R.string.uploading));
        mProgressDialog.setMessage(BaseApplication.getInstance().getResources().getString(R.string.please_waiting));
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialog.setMax(100);
        mProgressDialog.setCancelable(false);
        // Cancelling stops the OSS task if one exists and closes the dialog; because
        // setCancelable(false) is set, the back key cannot close it.
        mProgressDialog.setButton(BaseApplication.getInstance().getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (mOSSTask != null) {
                    mOSSTask.cancel();
                }
                mProgressDialog.dismiss();
            }
        });

    }

    /**
     * The index and lazy-load flag are stored under literal keys, so any code that reads them must
     * use the same spelling.
     */
    public static MeFragmentForBoss newInstance(int index, boolean isLazyLoad) {
        Bundle args = new Bundle();
        args.putInt("index", index);
        args.putBoolean("intent_boolean_lazyLoad", isLazyLoad);
        MeFragmentForBoss fragment = new MeFragmentForBoss();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the application context, so the helper does not keep a reference to the hosting
        // activity.
        mOssHelper = new OSSHelper(getActivity().getApplicationContext());
        // Must run before any upload starts, because asyncPutObjectWithMD5Verify and the progress
        // callback use mProgressDialog without a null check.
        setProgressDialog();

    }

    private void init() {
        // The portrait comes from the stored relative path, which ImageLoaderUtil turns into a
        // server URL; netSetPortraitPath updates that stored path after an upload.
        iv_head_portrait.loadImageFromURL(ImageLoaderUtil.getServerImagePath(PrefUtils.getString(BaseApplication.getInstance(), "portrait_path")));
        getMyInfo();
    }

    /**
     * Fills the views in three layers: the name from preferences, then the id from the cached
     * response if there is one, then fresh values from the server that overwrite both.
     */
    private void getMyInfo() {
        tv_name.setText(PrefUtils.getString(BaseApplication.getInstance(), "account_name"));
        loadCacheIfExist();
        BaseApplication.getInstance().getResources().getString(com.sxw.common.R.string.my_collection_count);
        RequestParams params = new RequestParams(BizInterface.GET_MY_INFO);
        params.addQueryStringParameter("catagory", Constants.ROLE_TYPE);
        // The success handler stores the raw JSON through CacheUtils, so the next launch or a
        // failed request can still show the last known id.
        HttpXUtilsManager.postHttpRequest(getActivity(), params, new HttpXUtilsManager.XUtils3Callback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String result) {
                MyInfoResponse myInfoResponse = JSON.parseObject(result, MyInfoResponse.class);
                CacheUtils.saveHomeMyInfo(getActivity(), result);
                tv_id.setText(myInfoResponse.getMyInfo().getAccountId());
                tv_name.setText(PrefUtils.getString(BaseApplication.getInstance(), "account_name"));
                String collectionCount = myInfoResponse.getMyInfo().getCollectionTotal();
                // An empty count leaves the item unchanged; "-1" is set first and then replaced
                // with null, so no count is shown; any other value, for example "12", is shown as
                // it is.
                if (!TextUtils.isEmpty(collectionCount)) {
                    beautifulIconItemView_collection.setContent(collectionCount);
                    if (!TextUtils.isEmpty(collectionCount) && collectionCount.equals("-1")) {
                        beautifulIconItemView_collection.setContent(null);
                    } else if (!TextUtils.isEmpty(collectionCount) && !collectionCount.equals("-1")) {
                        beautifulIconItemView_collection.setContent(collectionCount);
                    } else {
                        beautifulIconItemView_collection.setContent(null);
                    }
                }
            }

            @Override
            public void onError(TResult mTResult, String message) {
                // On failure the cached values are applied again; if no cache exists, the views
                // keep what was shown before.
                loadCacheIfExist();
            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void loadCacheIfExist() {
        // Returns null when nothing has been cached yet, and then no view is touched.
        MyInfoResponse myInfoResponse = CacheUtils.getHomeMyInfo(getActivity());
        if (myInfoResponse != null) {
            tv_id.setText(myInfoResponse.getMyInfo().getAccountId());
            tv_name.setText(PrefUtils.getString(BaseApplication.getInstance(), "account_name"));
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without a parent, so the fragment returns a detached view tree; initView must
        // run before init because init writes to the views it finds.
        mRootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_me_for_boss, null);
        initView(mRootView);
        init();
        return mRootView;
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. The password and phone screens are started for a result, so that
        // on success onActivityResult can force a new login.
        if (v.getId() == R.id.ll_collect) {
            /**跳转到收藏界面*/
            startActivity(new Intent(getActivity(), MyCollectionActivity_.class));
        } else if (v.getId() == R.id.beautifuliconitemview_clear_cache) {
            /**清除缓存*/
            showToast(BaseApplication.getInstance().getResources().getString(R.string.clear_successfully));
        } else if (v.getId() == R.id.beautifuliconitemview_modify_pwd) {
            /**跳转到修改密码界面*/
            startActivityForResult(new Intent(getActivity(), ChangePasswordActivity.class), REQUEST_CHANGE_PASSWORD);
        } else if (v.getId() == R.id.beautifuliconitemview_modify_mobile_num) {
            /**跳转到修改手机号界面*/
            startActivityForResult(new Intent(getActivity(), ChangePhoneActivity.class), REQUEST_CHANGE_PHONE);
        } else if (v.getId() == R.id.beautifuliconitemview_about) {
            /**跳转到关于界面*/
            startActivity(new Intent(getActivity(), AboutActivity_.class));
        } else if (v.getId() == R.id.ll_exit) {
            /**退出登录*/
            clickExit();
        } else if (v.getId() == R.id.iv_head_portrait) {
            // Starts the portrait change chain that continues through onActivityResult.
            showImagePickDialog();

        } else if (v.getId() == R.id.beautifuliconitemview_report) {
            // Sends the locally written log files; no result comes back to this fragment.
            LogToFile.uploadLocalLogs(getActivity());

        }
    }

    /**
     * Finds each view in the given root and registers this fragment as its click listener; every
     * id used here needs a matching branch in onClick to have any effect.
     */
    private void initView(View mRootView) {
        iv_head_portrait = (SYNCCircleImageView) mRootView.findViewById(R.id.iv_head_portrait);
        iv_head_portrait.setOnClickListener(MeFragmentForBoss.this);
        tv_name = (TextView) mRootView.findViewById(R.id.tv_name);
        iv_gender = (ImageView) mRootView.findViewById(R.id.iv_gender);
        tv_zodiac = (TextView) mRootView.findViewById(R.id.tv_zodiac);
        tv_id = (TextView) mRootView.findViewById(R.id.tv_id);

        beautifulIconItemView_collection = (BeautifulIconItemView) mRootView.findViewById(R.id.ll_collect);
        beautifulIconItemView_collection.setOnClickListener(MeFragmentForBoss.this);

        beautifuliconitemview_clear_cache = (BeautifulIconItemView) mRootView.findViewById(R.id.beautifuliconitemview_clear_cache);
        beautifuliconitemview_clear_cache.setOnClickListener(MeFragmentForBoss.this);

        beautifuliconitemview_modify_pwd = (BeautifulIconItemView) mRootView.findViewById(R.id.beautifuliconitemview_modify_pwd);
        beautifuliconitemview_modify_pwd.setOnClickListener(MeFragmentForBoss.this);

        beautifuliconitemview_modify_mobile_num = (BeautifulIconItemView) mRootView.findViewById(R.id.beautifuliconitemview_modify_mobile_num);
        beautifuliconitemview_modify_mobile_num.setOnClickListener(MeFragmentForBoss.this);

        beautifuliconitemview_about = (BeautifulIconItemView) mRootView.findViewById(R.id.beautifuliconitemview_about);
        beautifuliconitemview_about.setOnClickListener(MeFragmentForBoss.this);

        linearLayoutExit = (LinearLayout) mRootView.findViewById(R.id.ll_exit);
        linearLayoutExit.setOnClickListener(MeFragmentForBoss.this);

        beautifuliconitemview_report = (BeautifulIconItemView) mRootView.findViewById(R.id.beautifuliconitemview_report);
        beautifuliconitemview_report.setOnClickListener(MeFragmentForBoss.this);
    }


    /**
     * Asks for confirmation first; only the positive button changes anything, and the negative
     * button just lets the dialog close.
     */
    void clickExit() {
        new AlertDialog.Builder(getActivity())
                .setTitle(BaseApplication.getInstance().getResources().getString(R.string.sure_to_exit))
                .setIcon(android.R.drawable.ic_dialog_info)
                .setPositiveButton(BaseApplication.getInstance().getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Clears the stored login before leaving, so the login screen starts with
                        // no session, then finishes the hosting activity and opens login.
                        LoginHelper.clearLoginInfo();
                        getActivity().finish();
                        startActivity(new Intent(getActivity(), LoginActivity_.class));
                    }
                })
                .setNegativeButton(BaseApplication.getInstance().getResources().getString(R.string.back), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).show();
    }


    /**
     * select the image
     */
    public void showImagePickDialog() {
        // The list index decides the source: 0 means the camera and 1 means the gallery.
        String title = "获取图片方式";
        String[] choices;
        choices = new String[]{
                "拍照",
                "从手机中选择",
        };
        new android.app.AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setItems(choices, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        switch (which) {
                            case 0:
                                // The camera is opened only after CAMERA permission is granted; if
                                // it is refused, nothing happens and no message is shown.
                                grantPermission(Manifest.permission.CAMERA, new OnGrantPermissionExtendListener() {
                                    @Override
                                    public void notGranted() {

                                    }

                                    @Override
                                    public void granted() {
                                        // A fresh cache file receives the photo, and its path is
                                        // kept in mCameraOutFile for REQUEST_CAMERA.
                                        mCameraOutFile = CommonFileUtils.generateExternalImageCacheFileName(getActivity(), "_img_", ".jpg");
                                        try {
                                            CameraManager.goCamera(getActivity(), MeFragmentForBoss.this, REQUEST_CAMERA, mCameraOutFile);
                                        } catch (android.content.ActivityNotFoundException ex) {
                                            // This is thrown when no activity can handle the
                                            // camera intent; the user gets a message and
                                            // mCameraOutFile stays set but unused.
                                            showToast(BaseApplication.getInstance().getResources().getString(R.string.open_device_err));
                                        }
                                    }
                                });

                                break;
                            case 1:
                                // The crop library starts the picker with its own REQUEST_PICK
                                // code, which onActivityResult passes to beginCrop.
                                Crop.pickImage(getActivity(), MeFragmentForBoss.this);
                                break;
                        }
                    }
                })
                .setNegativeButton(BaseApplication.getInstance().getResources().getString(R.string.back), null)
                .show();

    }

    /**
     * Sends the new object path to the server; the local view and stored path change only after
     * the server accepts it.
     */
    private void netSetPortraitPath(final String portraitPath) {
        RequestParams params = new RequestParams(BizInterface.SET_PORTRAIT_PATH);

        params.addQueryStringParameter("portraitPath", portraitPath);

        HttpXUtilsManager.postHttpRequest(getActivity(), params, new HttpXUtilsManager.XUtils3Callback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String result) {

                showToast(BaseApplication.getInstance().getResources().getString(R.string.modified_successfully));
                // Shows the local cropped file instead of downloading the uploaded copy, so the
                // portrait changes at once.
                iv_head_portrait.setImageURI(mCameraCropUri);
                // Saves the path so later calls to init load the new portrait from the server.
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
     * Each crop writes to a new cache file, and the field is overwritten, so a crop result always
     * refers to the most recent beginCrop call.
     */
    private void beginCrop(Uri source) {
        mCameraCropUri = Uri.fromFile(CommonFileUtils.generateExternalImageCacheFileName(getActivity(), "_img_crop_", ".jpg"));
        // asSquare fixes the crop to a 1:1 ratio; the result returns to this fragment under
        // Crop.REQUEST_CROP.
        Crop.of(source, mCameraCropUri).asSquare().start(getActivity(), MeFragmentForBoss.this);
    }


    private void asyncPutObjectWithMD5Verify(final File file) {

        // If the OSS client could not be built, only a message is shown, and the cropped file is
        // left in the cache.
        if (mOssHelper.getOss() == null) {
            showToast(BaseApplication.getInstance().getResources().getString(R.string.failed_to_initialize));
        } else {
            // The object key is the stored prefix, a slash and the file name; with prefix "p" and
            // file "a.jpg" it becomes "p/a.jpg".
            oss = mOssHelper.getOss();

            // 构造上传请求
            PutObjectRequest put = new PutObjectRequest(PrefUtils.getString(getActivity(), "oss_bucket_name"),
                    PrefUtils.getString(getActivity(), "oss_start_with") + "/" + file
                            .getName(), file.getAbsolutePath());

            // 上传进度回调
            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                    // Progress is tracked in KB so that large byte counts fit in int; 204800 of
                    // 512000 bytes gives progress 200 and max 500.
                    Logger.d("currentSize: " + currentSize + " totalSize: " + totalSize);
                    // The dialog closes when the byte count reaches the total, which also covers
                    // an empty file where 0 >= 0.
                    if (currentSize >= totalSize) {
                        mProgressDialog.dismiss();
                    } else {
                        mProgressDialog.setProgress((int) (currentSize / 1024));
                        mProgressDialog.setMax((int) (totalSize / 1024));
                    }
                }
            });

            // Shown before the task starts so that progress callbacks always find an open dialog.
            mProgressDialog.show();

            // 异步上传
            mOSSTask = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    Logger.d("UploadSuccess");
                    Logger.d(result.getETag());
                    Logger.d(result.getRequestId());

                    // Rebuilds the same key used in the request, so the server stores exactly the
                    // object that was uploaded.
                    String startWith = PrefUtils.getString(BaseApplication.getInstance(), "oss_start_with") + "/";
                    String path = startWith + file.getName();

                    // 通知主线程提交新头像路径
                    Message msg = mHandler.obtainMessage();
                    msg.obj = path;
                    msg.what = 0;
                    mHandler.sendMessage(msg);

                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                    // Failures are only logged, the client exception for local errors such as
                    // network problems and the service exception for errors returned by the
                    // server; the server path is not updated.
                    if (clientExcepion != null) {
                        // 本地异常如网络异常等
                        clientExcepion.printStackTrace();
                    }
                    if (serviceException != null) {
                        // 服务异常
                        Logger.e("ErrorCode" + serviceException.getErrorCode());
                        Logger.e("RequestId" + serviceException.getRequestId());
                        Logger.e("HostId" + serviceException.getHostId());
                        Logger.e("RawMessage" + serviceException.getRawMessage());
                    }
                }
            });

            // The upload runs in the background. On success the completion callback above hands
            // the portrait path to mHandler.
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so backing out of the camera, the picker or the
        // crop leaves the portrait unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAMERA:
                    // Reads the file prepared before the camera launch; the camera writes there,
                    // so the returned intent is not used.
                    Uri mCameraUri = Uri.fromFile(mCameraOutFile);
                    beginCrop(mCameraUri);
                    break;
                case Crop.REQUEST_PICK:
                    // The gallery returns the chosen image as the intent's data URI.
                    beginCrop(data.getData());
                    break;
                case Crop.REQUEST_CROP:
                    // Turns the crop URI into a file path because the OSS request needs an
                    // absolute file path.
                    asyncPutObjectWithMD5Verify(new File(UriConvertUtil.getImageAbsolutePath(getActivity(), mCameraCropUri)));
                    break;
                case REQUEST_CHANGE_BIND_INFO:
                case REQUEST_CHANGE_PASSWORD:
                case REQUEST_CHANGE_PHONE:

                    // A successful change of password, phone or bound data ends the session, so
                    // the user must log in again with the new details.
                    LoginHelper.clearLoginInfo();
                    getActivity().finish();
                    getActivity().startActivity(new Intent(getActivity(), LoginActivity_.class));
                    break;
            }
        }

    }


}
