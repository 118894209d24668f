/*
 * Checks for a newer app build and installs it. checkUpdate posts the running app's version
 * details to the version-check endpoint, and processCheckVersion parses the reply into versionBean
 * and compares its version code with the installed one; checkUpdateInMain can also feed it a
 * cached reply. A newer build is either handed to callbackToUi or shown in a confirm dialog whose
 * update button calls downloadApk, which opens a progress dialog and starts a resumable download
 * that DownloadAPKCallback handles. Before the installer opens, the downloaded archive's package
 * name and signatures are compared with the installed app's. versionBean must be set before
 * showUpdateConfirmDialog or downloadApk runs, because both dialogs and the callback read it.
 */
package com.ixleto.common.update;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.belmeria.android.base.integration.ActivityStackManager;
import cn.belmeria.android.base.net.ApiConstants;

import com.alibaba.fastjson.JSONObject;
import com.ixleto.common.R;
import com.ixleto.common.mvp.base.IModel;
import com.ixleto.common.mvp.model.bean.CheckVersionBean;
import com.ixleto.common.ui.BaseNewActivity;
import com.ixleto.common.utils.AccountInfoUtil;
import com.ixleto.common.utils.ColorUtils;
import com.ixleto.common.utils.IHttpUtils;
import com.ixleto.common.widget.dialog.NiftyDialogBuilder;

import java.io.File;
import java.math.BigDecimal;
import java.util.Arrays;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class CheckUpdateUtil {
    private static final String TAG = "CheckUpdateUtil";

    private Context mContext;
    /**
     * Installed version code read in the constructor; it stays 0 if the package lookup fails, so
     * any server version code above 0 then counts as newer.
     */
    private int versionCode;
    private String versionName;
    private BaseNewActivity baseActivity;

    /**
     * Byte count and timestamp from the previous onLoading call, used to compute download speed;
     * both start at 0, so the first progress event shows no speed.
     */
    private long lastSize = 0;
    private long lastTime = 0;

    private boolean isShowLoadingDialog = false;        //检查更新时，是否显示loading/toast
    /**
     * Kept in fields so the button listeners and the download callback can dismiss the dialogs and
     * null them out.
     */
    com.ixleto.common.widget.dialog.NiftyDialogBuilder confirmDialogBuilder;
    com.ixleto.common.widget.dialog.NiftyDialogBuilder downDialogBuilder;

    private String apkSavePath = null;
    /**
     * Handle returned by the download request; the cancel button of the non-forced download dialog
     * uses it to stop the download.
     */
    private Callback.Cancelable cancelable = null;
    /**
     * Parsed version-check reply, set by processCheckVersion or setVersionBean and read by both
     * dialogs and the download callback.
     */
    private CheckVersionBean versionBean;

    /**
     * When set, outcomes are reported through it instead of through toasts or the confirm dialog.
     */
    IModel.DataCallbackToUi<CheckVersionBean> callbackToUi;

    /**
     * 检查更新工具类
     */
    public CheckUpdateUtil(Context context, boolean isShowLoadingDialog) {
        this.mContext = context;
        // Loading dialogs and the "already latest" toast need a BaseNewActivity, so with any other
        // context they are skipped.
        if (context instanceof BaseNewActivity) {
            baseActivity = (BaseNewActivity) context;
        }

        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // APKs go under external storage when it is mounted, otherwise under the data directory,
        // with ApiConstants.APK_SAVE_PATH appended.
        apkSavePath = (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ? Environment.
                getExternalStorageDirectory().getAbsolutePath() : Environment.getDataDirectory().getAbsolutePath())
                + ApiConstants.APK_SAVE_PATH;
        this.isShowLoadingDialog = isShowLoadingDialog;
    }

    /**
     * Lets a caller that already holds a version reply supply it before calling
     * showUpdateConfirmDialog directly.
     */
    public void setVersionBean(CheckVersionBean bean) {
        versionBean = bean;
    }

    /**
     * The callback is stored before the request so processCheckVersion routes the result to it; it
     * stays set for later calls on this instance.
     */
    public void checkUpdate(IModel.DataCallbackToUi<CheckVersionBean> callback) {
        callbackToUi = callback;
        checkUpdate();
    }

    /**
     * 在app首页调用，用来检查应用是否需要更新
     */
    public void checkUpdateInMain() {
        // Processes a version reply saved through AccountInfoUtil, then clears it so the same
        // saved reply is handled only once.
        if (!TextUtils.isEmpty(AccountInfoUtil.getCheckVersionInfo(mContext))) {
            processCheckVersion(AccountInfoUtil.getCheckVersionInfo(mContext));
            AccountInfoUtil.clearVersionInfo(mContext);
        }
    }

    public void checkUpdate() {
        Log.d(TAG, "checkUpdate: 获取APP版本信息");

        showLoading();

        // Request body describing the running app; deviceId is sent as an empty string.
        JSONObject object = new JSONObject();
        object.put("currentVersion", PackageInfoUtil.getVersionName(mContext));
        object.put("versionCode", PackageInfoUtil.getVersionCode(mContext));
        object.put("packageName", mContext.getPackageName());
        object.put("os", "android");
        object.put("osVersion", PackageInfoUtil.getSystemVersion());
        object.put("deviceId", "");
        RequestParams params = new IHttpUtils().getParams(ApiConstants.check_version, object.toJSONString());
        params.setConnectTimeout(5 * 1000);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                hideLoading();
                processCheckVersion(result);
                Log.d(TAG, "onSuccess: 版本信息：" + result.toString());
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // With a callback the loading dialog is left as it is; without one, an error toast
                // is shown and the loading dialog hidden.
                if (callbackToUi != null) {//网络异常给出回调提示
                    callbackToUi.onFail(0, "");
                } else {
                    Toast.makeText(x.app(), "获取最新版本信息出错！", Toast.LENGTH_SHORT).show();
                    hideLoading();
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Parses a version-check reply and decides between reporting no update, reporting failure, or
     * offering the update.
     */
    public void processCheckVersion(String result) {
        try {
            versionBean = JSONObject.parseObject(result, CheckVersionBean.class);
            // A code other than 0 is treated as a server-side error.
            if (versionBean.getCode() == 0) {
                // An equal or lower server version code means no update; for example, server 12
                // against installed 12 reports no update.
                if (versionBean.getData().getVersion_code() <= versionCode) {
                    if (callbackToUi != null) {//有回调时无需显示不更新的信息
                        callbackToUi.onFail(0, "");
                    } else if (baseActivity != null) {
                        baseActivity.showToast("当前已经是最新版本，无需更新！");
                    }
                } else {
                    if (callbackToUi != null) {
                        callbackToUi.onSuccess(versionBean);
                    } else {
                        showUpdateConfirmDialog();
                    }
                }
            } else {
                if (callbackToUi != null) {//后台报错无需显示错误信息
                    callbackToUi.onFail(0, "");
                } else {
                    // Without a callback, a server error is shown to the user as "already the
                    // latest version", and only when loading was shown.
                    if (isShowLoadingDialog && baseActivity != null) {
                        baseActivity.dismissProgressDialog();
                        baseActivity.showToast("当前已经是最新版本，无需更新！");
                    }
                }
            }
        } catch (Exception e) {
            // Parse failures or a missing data object land here; only the callback path is
            // notified, so without one the user sees nothing.
            e.printStackTrace();
            if (callbackToUi != null) {
                callbackToUi.onFail(0, "");
            }
        }
    }

    public void showUpdateConfirmDialog() {
        confirmDialogBuilder = NiftyDialogBuilder.getInstance(mContext, 1);
        confirmDialogBuilder.withTitle("发现新版本：" + versionBean.getData().getLatest())
                .withMessage("更新内容：\n\n" + versionBean.getData().getUpdate_tips())
                .isCancelableOnTouchOutside(false);
        // A forced update offers a single non-cancelable "update now" button, so the only way on
        // is the download; an optional update adds a "remind later" button that just closes the
        // dialog.
        if (versionBean.getData().isForce()) {
            confirmDialogBuilder.withButton1Text("立即更新")
                    .isCancelable(false)
                    .withButton1TextColor(ColorUtils.getColorFromValueXml(mContext, R.color.dialog_sure_color))
                    .setButton1Click(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmDialogBuilder.dismiss();
                            confirmDialogBuilder = null;
                            downloadApk();
                        }
                    }).show(true, 1);
        } else {
            confirmDialogBuilder.withButton1Text("稍后提醒")
                    .withButton1TextColor(ColorUtils.getColorFromValueXml(mContext, R.color.dialog_sure_color))
                    .withButton2Text("立即更新")
                    .withButton2TextColor(ColorUtils.getColorFromValueXml(mContext, R.color.dialog_sure_color))
                    .setButton1Click(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmDialogBuilder.dismiss();
                            confirmDialogBuilder = null;
                        }
                    })
                    .setButton2Click(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmDialogBuilder.dismiss();
                            confirmDialogBuilder = null;
                            downloadApk();
                        }
                    }).show(true, 2);
        }
    }


    private void downloadApk() {
        final String url;
        // An empty update URL stops here with a toast, before any dialog is shown.
        if (!TextUtils.isEmpty(versionBean.getData().getUpdate_url())) {
            url = versionBean.getData().getUpdate_url();
        } else {
            Toast.makeText(x.app(), "下载地址为空，无法下载应用！", Toast.LENGTH_SHORT).show();
            return;
        }

        final View innerView = LayoutInflater.from(mContext).inflate(R.layout.layout_dialog_download_apk_inner, null);
        downDialogBuilder = NiftyDialogBuilder.getInstance(mContext, 1);
        downDialogBuilder.withTitle("温馨提示")
                .withMessage(null)
                .isCancelableOnTouchOutside(false)
                .setCustomView(innerView, mContext);
        // For optional updates, "cancel" stops the request through cancelable, while "background
        // download" only closes the dialog and lets the request continue; a forced update shows a
        // dialog that cannot be dismissed.
        if (!versionBean.getData().isForce()) {
            downDialogBuilder.withButton1Text("取消下载")
                    .withButton1TextColor(ColorUtils.getColorFromValueXml(mContext, R.color.dialog_sure_color))
                    .withButton2Text("后台下载")
                    .withButton2TextColor(ColorUtils.getColorFromValueXml(mContext, R.color.dialog_sure_color))
                    .setButton1Click(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            downDialogBuilder.dismiss();
                            downDialogBuilder = null;
                            if (cancelable != null) {
                                cancelable.cancel();
                            }//中止下载
                        }
                    })
                    .setButton2Click(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            downDialogBuilder.dismiss();
                            downDialogBuilder = null;
                        }
                    }).show(true, 2);
        } else {
            downDialogBuilder.isCancelable(false)
                    .show();
        }

        // Target file is apkSavePath followed by the server version code, e.g. version code 15
        // gives "15.apk" appended to the save path.
        String fileName = apkSavePath + versionBean.getData().getVersion_code() + ".apk";
        RequestParams requestParams = new RequestParams(url);
        requestParams.setAutoResume(true);//设置是否断点续传
        requestParams.setAutoRename(true);
        requestParams.setMaxRetryCount(3);
        requestParams.setSaveFilePath(fileName);//设置文件保存路径..不指定,则使用缓存路径
        requestParams.setCancelFast(true);//设置是否可以被立即停止, true: 强制停止(可能不会触发取消的回调); false: 会等待当前正在触发的回调执行完, 才触发取消事件.
        // The callback writes into innerView, the custom view of the download dialog, so progress
        // is visible only while that dialog is shown.
        DownloadAPKCallback callback = new DownloadAPKCallback(innerView);
        //请求的过程是一个异步操作 可以取消  可以拿到这个对象 cancelable.cancel()方法来取消下载
        cancelable = x.http().get(requestParams, callback);
    }

    /**
     * Receives the download events for one APK, updates the title, progress bar, size and speed
     * views, and on success verifies and opens the file.
     */
    class DownloadAPKCallback implements Callback.CommonCallback<File>, Callback.ProgressCallback<File>, Callback.Cancelable {

        private TextView mTitle;
        private ProgressBar progressBar;
        private TextView downloadProgress;
        private TextView downloadTotal;
        private TextView downloadSpeed;

        public DownloadAPKCallback(View downloadView) {
            mTitle = (TextView) downloadView.findViewById(R.id.id_tv_dialog_title);
            progressBar = (ProgressBar) downloadView.findViewById(R.id.pb);
            downloadProgress = (TextView) downloadView.findViewById(R.id.tv_progress);
            downloadTotal = (TextView) downloadView.findViewById(R.id.tv_total);
            downloadSpeed = (TextView) downloadView.findViewById(R.id.tv_speed);
        }

        @Override
        public void cancel() {
            Log.d(TAG, "onWaiting: 正在连接服务器...");
        }

        @Override
        public boolean isCancelled() {
            return false;
        }

        @Override
        public void onWaiting() {
            mTitle.setText("正在连接服务器...");
            Log.d(TAG, "onWaiting: 正在连接服务器...");
        }

        @Override
        public void onStarted() {
            mTitle.setText("正在下载...已完成 " + 0 + "%");
            Log.d(TAG, "onStarted: 开始下载");
        }

        @Override
        public void onLoading(long total, long current, boolean isDownloading) {
            // Speed needs an earlier sample and a positive time gap; this also keeps the division
            // below from dividing by zero.
            if (current > 0 && lastTime > 0 && System.currentTimeMillis() - lastTime > 0) {
                // Bytes since the last event are scaled to KB per second, e.g. 512000 bytes in 500
                // ms gives 1000, which is not below 922, so it is divided by 1024 and shown as
                // "0.98 Mb/s".
                float downSpeed = ((current - lastSize) * 1000f / 1024 / (System.currentTimeMillis() - lastTime));//单位是KB/s
                String speed;
                if (downSpeed < 922) {
                    speed = new BigDecimal(downSpeed).setScale(2, BigDecimal.ROUND_HALF_UP) + " Kb/s";
                } else {
                    downSpeed = downSpeed / 1024;
                    speed = new BigDecimal(downSpeed).setScale(2, BigDecimal.ROUND_HALF_UP) + " Mb/s";
                }
                Log.d(TAG, "onLoading: 下载速度 " + speed);
                downloadSpeed.setText("下载速度：" + speed);
            }

            // Stored after every event, so each speed reading covers only the interval since the
            // previous event.
            lastSize = current;
            lastTime = System.currentTimeMillis();

            // Multiplying by 100 before the long division keeps whole percents, e.g. 5,000,000 of
            // 20,000,000 bytes gives 25; an unknown total of 0 shows 0%.
            int percent = total > 0 ? (int) (100 * current / total) : 0;
            Log.d(TAG, "onLoading: 已完成 " + percent + "%");
            mTitle.setText("正在下载...已完成 " + percent + "%");
            progressBar.setProgress(percent);
            // Byte counts are shown in megabytes with two decimals, e.g. 5,242,880 bytes becomes
            // "5.00Mb".
            String total1 = new BigDecimal((double) total / 1024 / 1024).setScale(2, BigDecimal.ROUND_HALF_UP) + "Mb";
            String current1 = new BigDecimal((double) current / 1024 / 1024).setScale(2, BigDecimal.ROUND_HALF_UP) + "Mb";
            downloadTotal.setText(total1);
            downloadProgress.setText("已下载：" + current1);
        }

        @Override
        public void onSuccess(File result) {
            Log.d(TAG, "onSuccess: 下载成功，即将开始安装。");

            // The dialog may already be closed and null if the user chose background download.
            if (downDialogBuilder != null && downDialogBuilder.isShowing()) {
                downDialogBuilder.dismiss();
                downDialogBuilder = null;
            }

            // A file whose package name or signatures do not match the installed app is deleted
            // and never opened.
            if (!isSignedLikeInstalledApp(result)) {
                Log.d(TAG, "onSuccess: 安装包签名与当前应用不一致，取消安装。");
                Toast.makeText(x.app(), "安装包校验失败，无法安装！", Toast.LENGTH_SHORT).show();
                if (result != null && result.exists()) {
                    result.delete();
                }
                return;
            }

            FileHelper fileHelper = new FileHelper(x.app());
            fileHelper.openFile(result);

            // For forced updates the app exits after the installer is launched.
            if (versionBean.getData().isForce()) {
                ActivityStackManager.getInstance().exitApp();
            }
        }

        @Override
        public void onError(Throwable ex, boolean isOnCallback) {
            Log.d(TAG, "onError: 下载错误," + ex.getMessage());
            if (downDialogBuilder != null && downDialogBuilder.isShowing()) {
                downDialogBuilder.dismiss();
                downDialogBuilder = null;
            }
            Toast.makeText(x.app(), "下载失败，请稍后重试！", Toast.LENGTH_SHORT).show();
            // A failed forced download reopens the confirm dialog, so the user's only option is to
            // retry.
            if (versionBean.getData().isForce()) {
                showUpdateConfirmDialog();
            }
        }

        @Override
        public void onCancelled(Callback.CancelledException cex) {
        }

        @Override
        public void onFinished() {
        }
    }

    /**
     * True only when the archive parses, carries at least one signature, names the running app's
     * package, and has a signature array equal element by element and in order to the installed
     * one; a missing file or failed lookup gives false.
     */
    private boolean isSignedLikeInstalledApp(File apk) {
        if (apk == null || !apk.exists()) {
            return false;
        }
        try {
            PackageManager pm = mContext.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(mContext.getPackageName(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || installed.signatures == null) {
                return false;
            }
            return mContext.getPackageName().equals(archive.packageName)
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Both loading helpers act only when loading was requested in the constructor and the context
     * is a BaseNewActivity.
     */
    private void showLoading() {
        if (isShowLoadingDialog && baseActivity != null) {
            baseActivity.showProgressDialog("正在获取最新版本信息...");
        }
    }

    private void hideLoading() {
        if (isShowLoadingDialog && baseActivity != null) {
            baseActivity.dismissProgressDialog();
        }
    }
}
