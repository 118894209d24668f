/*
 * Asks the update server whether a newer build exists and drives the upgrade prompt and install.
 * The constructor records the installed package name, version code and version name, and both
 * check methods send these as a JSON body. A newer reply sets isNoBackButton from its force flag,
 * may show showUpdataDialog and may clear the login. Confirming a forced update runs downLoadApk
 * on a worker thread: getFileFromServer saves the APK, its package and signatures are checked
 * against the installed app, and installApk hands it to the installer and ends the process. A
 * non-forced confirm starts UpdateService instead, and download failures come back through the
 * handler.
 */
package com.zenmevan.update;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenmevan.CommonConfig;
import com.zenmevan.base.BaseApplication;
import com.zenmevan.entity.TResult;
import com.zenmevan.net.HttpXUtilsManager;
import com.zenmevan.service.UpdateService;
import com.zenmevan.util.LoginHelper;
import com.zenmevan.util.SystemUtil;
import com.sxw.common.R;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

import org.xutils.http.RequestParams;

/**
 * 软件下载（目前用做检查升级）
 */
public class DownloadManager {
    Context mContext;
    UpdateBean updateInfo;
    /**
     * versionCode and current_version hold the installed version code and name, read in the
     * constructor.
     */
    int versionCode;
    String package_name = "";
    String current_version = "";
    /**
     * Set from the server's force flag before each dialog; true means a forced update with no
     * cancel path.
     */
    boolean isNoBackButton = false;

    private final String TAG = getClass().getName();

    //应答情况
    private final int UPDATA_NONEED = 0;//不需要升级
    private final int UPDATA_CLIENT = 1;//需要升级
    private final int GET_UNDATAINFO_ERROR = 2;//升级信息获取错误
    private final int SDCARD_NOMOUNTED = 3;//SD卡不可用
    /**
     * Only DOWN_ERROR is sent within this class, from the download thread.
     */
    private final int DOWN_ERROR = 4;//下载失败


    /**
     * 构造函数
     */
    public DownloadManager(Context context) {
        this.mContext = context;

        // If the package lookup fails, versionCode stays 0 and current_version stays empty, so any
        // positive server version code with a non-empty latest counts as newer.
        try {
            package_name = context.getPackageName();
            PackageInfo info = context.getPackageManager().getPackageInfo(package_name, 0);
            versionCode = info.versionCode;
            current_version = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }

    /**
     * Created with no Looper argument, the handler is bound to the looper of the thread that
     * constructs DownloadManager, so that thread must have one and the download thread's messages
     * are handled there. Codes 0 and 1 show the dialog from the updateInfo field and
     * isNoBackButton; DOWN_ERROR takes no action.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case UPDATA_NONEED:
                case UPDATA_CLIENT:
                    // 对话框通知用户升级程序
                    showUpdataDialog(mContext, updateInfo, isNoBackButton);
                    break;
                case DOWN_ERROR:
                    // 下载失败
                    break;
            }
        }
    };


    /**
     * 显示更新提示信息
     *
     * @param context
     */
    protected void showUpdataDialog(final Context context, final UpdateBean info, boolean isNoBackButton) {
        // The isNoBackButton parameter, not the field, decides the flow. When true, the APK is
        // downloaded and installed here with a progress dialog; when false, UpdateService is
        // started with the app name and download URL.
        AlertDialog.Builder builer = new AlertDialog.Builder(context);
        builer.setTitle("版本升级");
        builer.setMessage(info.getUpdate_tips());
        // 当点确定按钮时从服务器上下载 新的apk 然后安装
        builer.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (isNoBackButton) {
                    downLoadApk(context, info);
                } else {
                    Intent intent = new Intent(context, UpdateService.class);
                    intent.putExtra("app_name", info.getAppname());
                    intent.putExtra("down_url", info.getUpdate_url());
                    context.startService(intent);
                }
            }
        });
        //非强制升级时可取消
        if (!isNoBackButton) {
            // Non-forced updates get a cancel button whose empty listener just lets the dialog
            // close.
            builer.setNegativeButton(context.getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                }
            });
        }
        //禁止点击外部和返回键关闭对话框
        AlertDialog dialog = builer.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consuming the back key, together with setCanceledOnTouchOutside(false), means a
                // forced dialog can close only through confirm.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
        dialog.show();
    }

    /**
     * 检查软件是否有更新版本
     */
    public void checkUpdate(final Context context) {

        // The request body is JSON with every value as text; for example, versionCode 12 is sent
        // as "12".
        RequestParams params = new RequestParams(CommonConfig.getUpdateUrl());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("currentVersion", current_version);
        jsonObject.put("versionCode", versionCode + "");
        jsonObject.put("packageName", package_name);
        jsonObject.put("os", "android");
        jsonObject.put("osVersion", SystemUtil.getSystemVersion());
        jsonObject.put("deviceId", "");
        params.setAsJsonContent(true);
        params.setBodyContent(jsonObject.toJSONString());
        HttpXUtilsManager.postHttpRequest(context, params, new HttpXUtilsManager.XUtils3Callback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String result) {
                // An update is offered only when the server's version_code, parsed as a decimal
                // integer, exceeds the installed code and latest differs from the installed
                // version name. Example: installed 12 / "2.1" against server "13" / "2.2" triggers
                // it, while server "13" / "2.1" does not.
                UpdateInfo updateInfo = JSON.parseObject(result, UpdateInfo.class);
                if (updateInfo.getData() != null && !TextUtils.isEmpty(updateInfo.getData().getVersion_code())) {
                    int newVersionCode = Integer.parseInt(updateInfo.getData().getVersion_code());
                    if (versionCode < newVersionCode && !current_version.equals(updateInfo.getData().getLatest())) {

                        if (updateInfo.getData().isForce()) {
                            isNoBackButton = true;
                        } else {
                            isNoBackButton = false;
                        }
                        if (updateInfo.getData().isHas_alert()) {
                            // The dialog gets a new UpdateBean carrying only the URL, the tips and
                            // the app name taken from the app_name resource.
                            UpdateBean updateInfoDetail = new UpdateBean();
                            updateInfoDetail.setUpdate_url(updateInfo.getData().getUpdate_url());
                            updateInfoDetail.setUpdate_tips(updateInfo.getData().getUpdate_tips());
                            updateInfoDetail.setAppname(mContext.getResources().getString(R.string.app_name));

                            showUpdataDialog(mContext, updateInfoDetail, isNoBackButton);
                        }
                        // has_logout clears the stored login whether or not has_alert showed a
                        // dialog.
                        if (updateInfo.getData().isHas_logout()) {
                            LoginHelper.clearLoginInfo();
                        }
                    } else {
                        // This toast appears only when data carries a version code that is not
                        // newer; null data or an empty code shows nothing. The dialog and toast
                        // use mContext, while the context argument only goes to the request.
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.already_latest), Toast.LENGTH_LONG).show();
                    }
                }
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
     * Sends the same request as checkUpdate but hands the result to parseUpdateInfo, which shows
     * nothing when the app is up to date.
     */
    public void checkUpdateWithoutPromptLateastVersion(final Context context) {
        RequestParams params = new RequestParams(CommonConfig.getUpdateUrl());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("currentVersion", current_version);
        jsonObject.put("versionCode", versionCode + "");
        jsonObject.put("packageName", package_name);
        jsonObject.put("os", "android");
        jsonObject.put("osVersion", SystemUtil.getSystemVersion());
        jsonObject.put("deviceId", "");
        params.setAsJsonContent(true);
        params.setBodyContent(jsonObject.toJSONString());
        HttpXUtilsManager.postHttpRequest(context, params, new HttpXUtilsManager.XUtils3Callback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String result) {
                UpdateInfo updateInfo = JSON.parseObject(result, UpdateInfo.class);
                parseUpdateInfo(updateInfo.getData());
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
     * Applies the same rules as checkUpdate's response handling, minus the up-to-date toast, and
     * takes the app name from the BaseApplication instance.
     */
    public void parseUpdateInfo(UpdateBean data) {
        if (data != null && !TextUtils.isEmpty(data.getVersion_code())) {
            int newVersionCode = Integer.parseInt(data.getVersion_code());
            if (versionCode < newVersionCode && !current_version.equals(data.getLatest())) {

                if (data.isForce()) {
                    isNoBackButton = true;
                } else {
                    isNoBackButton = false;
                }
                if (data.isHas_alert()) {
                    UpdateBean updateInfoDetail = new UpdateBean();
                    updateInfoDetail.setUpdate_url(data.getUpdate_url());
                    updateInfoDetail.setUpdate_tips(data.getUpdate_tips());
                    updateInfoDetail.setAppname(BaseApplication.getInstance().getResources().getString(R.string.app_name));

                    showUpdataDialog(mContext, updateInfoDetail, isNoBackButton);
                }
                if (data.isHas_logout()) {
                    LoginHelper.clearLoginInfo();
                }
            }
        }
    }


    /**
     * 下载新版本的app
     */
    protected void downLoadApk(final Context context, final UpdateBean updateInfo) {
        final ProgressDialog pd; // 进度条对话框
        pd = new ProgressDialog(context);
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pd.setCanceledOnTouchOutside(false);
        pd.setMessage("正在下载更新");
        // Back is consumed and outside touches are ignored, so the progress dialog stays until the
        // worker thread dismisses it.
        pd.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
        pd.show();
        // Download, wait, check and install run off the calling thread. Any exception there,
        // including the SecurityException, a timeout or an IO error, dismisses the dialog and
        // posts DOWN_ERROR to the handler.
        new Thread() {
            @Override
            public void run() {
                try {
                    File file = getFileFromServer("temp.apk", updateInfo.getUpdate_url(), pd);
                    sleep(3000);
                    // The APK is installed only if its package name and signatures match the
                    // running app, checked after the wait, right before the installer gets it. A
                    // null file from unmounted storage also fails here and ends in DOWN_ERROR.
                    if (!isSignedAsInstalledPackage(context, file)) {
                        throw new SecurityException("downloaded package does not match the installed application");
                    }
                    installApk(context, file);
                    pd.dismiss(); // 结束掉进度条对话框
                } catch (Exception e) {
                    pd.dismiss();
                    Message msg = new Message();
                    msg.what = DOWN_ERROR;
                    handler.sendMessage(msg);
                    e.printStackTrace();
                }
            }
        }.start();
    }

    // 校验下载的apk与当前应用的包名和签名一致
    private static boolean isSignedAsInstalledPackage(Context context, File apkFile) {
        // Returns true only when the archive parses, carries at least one signature, has this
        // app's package name, and has a signature array equal to the installed one.
        if (apkFile == null || !apkFile.exists()) {
            return false;
        }
        PackageManager pm = context.getPackageManager();
        PackageInfo archiveInfo = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0
                || !context.getPackageName().equals(archiveInfo.packageName)) {
            return false;
        }
        try {
            PackageInfo installedInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals compares length and each element in order, so the two signature sets
            // must match in count and order.
            return installedInfo.signatures != null && Arrays.equals(installedInfo.signatures, archiveInfo.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    // 安装下载后的apk文件
    protected void installApk(Context context, File apkFile) {
        // FLAG_ACTIVITY_NEW_TASK lets the installer start from a context that is not an Activity.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri apkUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apkFile);//在AndroidManifest中的android:authorities值
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
        // Once the APK is handed to the installer, the app's own process is killed.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    // 从服务器中下载APK
    public static File getFileFromServer(String fileName, String path, ProgressDialog progressDialog) throws Exception {
        // Returns null without any network access when external storage is not mounted.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            URL url = new URL(path);
            HttpURLConnection conn = (HttpURLConnection) url
                    .openConnection();
            // The connect phase and each read are limited to 5 s.
            conn.setConnectTimeout(5 * 1000);
            conn.setReadTimeout(5 * 1000);
            InputStream is = null;
            FileOutputStream fos = null;
            try {
                // The dialog counts in KiB with integer division: a 5,300,000-byte body gives max
                // 5175, and progress is total / 1024 in the same way. An unknown length (-1) gives
                // max 0.
                int max = conn.getContentLength() / 1024;
                progressDialog.setMax(max);

                is = conn.getInputStream();
                // The file goes to the external storage root under fileName, and FileOutputStream
                // truncates any earlier copy.
                File file = new File(Environment.getExternalStorageDirectory(), fileName);
                fos = new FileOutputStream(file);
                BufferedInputStream bis = new BufferedInputStream(is);
                byte[] buffer = new byte[1024];
                int len;

                int total = 0;
                while ((len = bis.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                    total += len;
                    progressDialog.setProgress(total / 1024);
                }
                // On success the streams are closed here before returning. If anything throws, the
                // finally block closes them quietly, and in either case it disconnects the
                // connection.
                fos.close();
                bis.close();
                is.close();
                return file;
            } finally {
                closeQuietly(fos);
                closeQuietly(is);
                conn.disconnect();
            }
        } else {
            return null;
        }
    }

    /**
     * Closes c if it is non-null and swallows any IOException, so cleanup in finally cannot
     * replace an exception already in flight.
     */
    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }

}
