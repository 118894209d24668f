/*
 * Writes app log lines to one file per role, account and day, uploads the current day's file to
 * OSS with a progress dialog, and prunes old files. init must run first: it sets the shared static
 * context, log directory, role segment and dialog, and until it has run, writing, uploading and
 * pruning only log an error and return. The file name is rebuilt from the role, the account_id
 * preference and today's date on each write and upload, so a different account or day starts a new
 * file.
 */
package com.zenmevan.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.zenmevan.Constants;
import com.zenmevan.PathConstants;
import com.zenmevan.base.BaseApplication;
import com.zenmevan.oss.OSSHelper;
import com.orhanobut.logger.Logger;
import com.sxw.common.R;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LogToFile {
    /**
     * Receives the message posted after a successful upload, with the URL in obj and what set to
     * 0.
     */
    private static Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
        }
    };
    private static String TAG = "LogToFile";
    private static final char VERBOSE = 'v';
    private static final char DEBUG = 'd';
    private static final char INFO = 'i';
    private static final char WARN = 'w';
    private static final char ERROR = 'e';
    private static final int MAX_PROGRESS = 100;
    public static String logPath = null;
    /**
     * Used for both file names and line prefixes, so each line carries the day but no time of day.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat(
            "yyyy-MM-dd", Locale.US);
    static Context mContext;
    private static OSSHelper mOssHelper;
    private static ProgressDialog mProgressDialog;
    private static OSSAsyncTask mOSSTask;
    /**
     * Role segment of the file name, which stays empty when ROLE_TYPE is none of 1, 2 or 3.
     */
    static String duan = "";
    private static OSS oss;

    public static void init(Context context) {
        mContext = context;
        logPath = getFilePath(context) + "/log";
        if ("1".equals(Constants.ROLE_TYPE)) {
            duan = "student";
        } else if ("2".equals(Constants.ROLE_TYPE)) {
            duan = "teacher";
        } else if ("3".equals(Constants.ROLE_TYPE)) {
            duan = "parent";
        }
        initParams(context);
        // Pruning runs on every init, with a seven-day offset.
        autoClear(7);
    }

    private static void initParams(Context context) {
        mProgressDialog = new ProgressDialog(context);
        mProgressDialog.setIcon(R.mipmap.ic_launcher);
        mProgressDialog.setTitle(context.getResources().getString(R.string.uploading));
        mProgressDialog.setMessage(context.getResources().getString(R.string.please_waiting));
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialog.setMax(MAX_PROGRESS);
        mProgressDialog.setCancelable(false);
        // Cancel stops any running upload task before closing the dialog, and setCancelable(false)
        // above means back presses cannot close it.
        mProgressDialog.setButton(context.getResources().getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (null != mOSSTask) {
                            mOSSTask.cancel();
                        }
                        mProgressDialog.dismiss();
                    }
                });
    }

    private static String getFilePath(Context con) {
        String cachePath = null;
        // External storage is used when it is mounted or built in, and only when the context gives
        // an external files directory; otherwise cachePath stays null in this branch.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            if (con != null && con.getExternalFilesDir(null) != null) {
                cachePath = PathConstants.getApppathWithAppName(con);
            }
        } else {
            // The internal files directory is used for removable storage that is not mounted.
            cachePath = con.getFilesDir().getPath();
        }
        return cachePath;
    }

    public static void v(String tag, String msg) {
        writeToFile(VERBOSE, tag, msg);
    }

    public static void d(String tag, String msg) {
        writeToFile(DEBUG, tag, msg);
    }

    public static void i(String tag, String msg) {
        writeToFile(INFO, tag, msg);
    }

    public static void w(String tag, String msg) {
        writeToFile(WARN, tag, msg);
    }

    public static void e(String tag, String msg) {
        writeToFile(ERROR, tag, msg);
    }

    private static void writeToFile(char type, String tag, String msg) {
        if (null == logPath) {
            Log.e(TAG, "logPath == null, no initial LogToFile");
            return;
        }
        // Example: role teacher and account_id 42 give sxt_teacher_android_42_ plus today's
        // yyyy-MM-dd and .log.
        String fileName = logPath + "/sxt_" + duan + "_android_"
                + PrefUtils.getString(mContext, "account_id") + "_"
                + dateFormat.format(new Date()) + ".log";
        String log = dateFormat.format(new Date()) + " " + type + " " + tag + " "
                + msg + "\n";
        File file = new File(logPath);
        // The directory is created first because FileOutputStream fails when the parent folder is
        // missing.
        if (!file.exists()) {
            file.mkdirs();
        }
        BufferedWriter bw = null;
        try {
            // Append mode adds to today's file instead of replacing it.
            FileOutputStream fos = new FileOutputStream(fileName, true);
            bw = new BufferedWriter(new OutputStreamWriter(fos));
            bw.write(log);
            bw.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            // Write failures are printed and swallowed, so callers never see them.
            e.printStackTrace();
        } finally {
            if (bw != null) {
                try {
                    // Closing the writer also closes the underlying stream.
                    bw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void uploadLocalLogs(Context context) {
        if (null == logPath) {
            Log.e(TAG, "logPath == null, no initial LogToFile");
            return;
        }
        // This is the same name writeToFile builds, but it uses the given context for the account
        // lookup, so only today's file is uploaded.
        String fileName = logPath + "/sxt_" + duan + "_android_"
                + PrefUtils.getString(context, "account_id") + "_"
                + dateFormat.format(new Date()) + ".log";
        final File file = new File(fileName);
        mOssHelper = new OSSHelper(context);
        // Without an OSS client, a toast is shown and nothing is uploaded.
        if (null == mOssHelper.getOss()) {
            Toast.makeText(context,
                    context.getResources().getString(R.string.failed_to_initialize),
                    Toast.LENGTH_LONG).show();
            return;
        } else {
            oss = mOssHelper.getOss();
        }
        // The bucket and key prefix come from preferences, and the object key is prefix/logs/ plus
        // the file name.
        PutObjectRequest put = new PutObjectRequest(
                PrefUtils.getString(BaseApplication.getInstance(), "oss_bucket_name"),
                PrefUtils.getString(BaseApplication.getInstance(), "oss_start_with") + "/logs/"
                        + file.getName(), file.getAbsolutePath());

        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // Progress is shown in kilobytes, and once currentSize reaches totalSize the
                // dialog is dismissed.
                if (currentSize >= totalSize) {
                    mProgressDialog.dismiss();
                } else {
                    mProgressDialog.setProgress((int) (currentSize / 1024));
                    mProgressDialog.setMax((int) (totalSize / 1024));
                }
            }
        });
        // The listener reads mOSSTask when it is clicked, so it cancels whichever upload was
        // started last.
        mProgressDialog.setButton(context.getResources().getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (null != mOSSTask) {
                            mOSSTask.cancel();
                        }
                        mProgressDialog.dismiss();
                    }
                });
        mOSSTask = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Logger.d("UploadSuccess");
                String httpsUrl = PrefUtils.getString(BaseApplication.getInstance(), "oss_start_with") + "/";
                String imgUrl = httpsUrl + file.getName();
                Message msg = mHandler.obtainMessage();
                msg.obj = imgUrl;
                msg.what = 0;
                mHandler.sendMessage(msg);
                // After a successful upload, the local files are pruned with a day offset of 0.
                autoClear(0);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // On failure, only the client and service details are logged, and the local file
                // is not deleted.
                if (clientExcepion != null) {
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    Logger.e("ErrorCode" + serviceException.getErrorCode());
                    Logger.e("RequestId" + serviceException.getRequestId());
                    Logger.e("HostId" + serviceException.getHostId());
                    Logger.e("RawMessage" + serviceException.getRawMessage());
                }
            }
        });
    }

    public static void autoClear(final int autoClearDay) {
        if (null == logPath) {
            Log.e(TAG, "logPath == null, no initial LogToFile");
            return;
        }
        // The filter accepts a file when the name built from the current prefix and
        // DateUtil.getOtherDay is greater than or equal to the file name without its extension.
        FileHelper.delete(logPath, new FilenameFilter() {
            @Override
            public boolean accept(File file, String filename) {
                String s = FileHelper.getFileNameWithoutExtension(filename);
                int day = 0;
                if (autoClearDay > 0) {
                    day = autoClearDay;
                } else {
                    // A negative offset is made positive, so autoClear(-7) acts like autoClear(7).
                    day = autoClearDay * (-1);
                }
                String date = "sxt_" + duan + "_android_"
                        + PrefUtils.getString(mContext, "account_id") + "_"
                        + DateUtil.getOtherDay(day);
                // This is a string comparison: names with the same prefix are ordered by their
                // trailing day text, and names of other roles or accounts are ordered by their
                // first differing character.
                return date.compareTo(s) >= 0;
            }
        });
    }
}
