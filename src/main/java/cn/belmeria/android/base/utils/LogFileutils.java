/*
 * Appends records of HTTP requests and their responses to daily log files on external storage. The
 * paths are built from BaseApplication's log path and log file name. saveHtppDataLog chooses the
 * target: before login it calls saveLoginHttpDataToLog, which writes flat files in the log root
 * without the request body; after login it calls saveHttpDataToLog, which writes into a subfolder
 * named after the log file name and includes the body. The isFail flag adds a _fail suffix to the
 * file name, and isExistFail scans the subfolder for such files. File names embed a yyyyMMdd date
 * in a fixed GMT+08 zone, so each day gets a new file.
 */
package cn.belmeria.android.base.utils;

import android.os.Environment;
import android.util.Log;

import cn.belmeria.android.base.ui.BaseApplication;

import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.xutils.http.RequestParams;

public class LogFileutils {

    /***
     * 是否存在提交失败的日志
     *
     * @return
     */
    public static boolean isExistFail() {
        // Only the per-name subfolder used after login is scanned. Failure files written before
        // login, in the log root, are not checked here.
        boolean isExistFail = false;
        String logPath = BaseApplication.getInstance().getLogPath() + "/"
                + BaseApplication.getInstance().getLogFileName() + "/";

        File dirfile = new File(logPath);

        if (dirfile.exists()) {
            File[] listFile = dirfile.listFiles();
            for (File file : listFile) {
                if (file.isFile()) {
                    // This is a substring match on the whole absolute path, not only on the
                    // _fail.log ending that getLogStuFilePath produces.
                    if (file.getAbsolutePath().contains("fail")) {
                        isExistFail = true;
                        break;
                    }
                }
            }
        } else {
            isExistFail = false;
        }
        return isExistFail;
    }

    /**
     * With log path P and name N, this builds P/N/log_yyyyMMdd_N.log, or
     * P/N/log_yyyyMMdd_N_fail.log when isFail is true. The folder is created first so that the
     * FileWriter in saveHttpDataToLog can open the file inside it.
     */
    private static String getLogStuFilePath(boolean isFail) {
        String logPath = BaseApplication.getInstance().getLogPath() + "/"
                + BaseApplication.getInstance().getLogFileName() + "/";

        File dirfile = new File(logPath);

        if (!dirfile.exists()) {
            dirfile.mkdirs();
        }

        String localPath;
        if (isFail) {
            localPath = BaseApplication.getInstance().getLogPath() + "/"
                    + BaseApplication.getInstance().getLogFileName()
                    + "/log_" + getNewNowtime() + "_"
                    + BaseApplication.getInstance().getLogFileName()
                    + "_fail" + ".log";
        } else {
            localPath = BaseApplication.getInstance().getLogPath() + "/"
                    + BaseApplication.getInstance().getLogFileName()
                    + "/log_" + getNewNowtime() + "_"
                    + BaseApplication.getInstance().getLogFileName()
                    + ".log";
        }
        return localPath;
    }

    /**
     * Uses the same scheme without the name folder: P/log_yyyyMMdd.log, or P/log_yyyyMMdd_fail.log
     * when isFail is true.
     */
    private static String getLogStuLoginFilePath(boolean isFail) {
        String logPath = BaseApplication.getInstance().getLogPath() + "/";

        File dirfile = new File(logPath);

        if (!dirfile.exists()) {
            dirfile.mkdirs();
        }

        String localPath;
        if (isFail) {
            localPath = BaseApplication.getInstance().getLogPath() + "/"
                    + "log_" + getNewNowtime() + "_fail" + ".log";
        } else {
            localPath = BaseApplication.getInstance().getLogPath() + "/"
                    + "log_" + getNewNowtime() + ".log";
        }
        return localPath;
    }

    /**
     * 当前时间
     *
     * @return
     */
    public static String getNewNowtime() {
        // If formatting throws, the empty string is kept, and the date part of the file name
        // becomes empty, for example log_.log.
        String s = "";
        try {
            SimpleDateFormat sdf = getSimpleDateFormat("yyyyMMdd");
            s = sdf.format(new Date(System.currentTimeMillis()));
        } catch (Exception localException) {
        }

        return s;
    }

    /**
     * 设置时区
     *
     * @return
     */
    public static SimpleDateFormat getSimpleDateFormat(String timeRex) {
        // A new formatter is created on each call, so no SimpleDateFormat instance, which is not
        // thread-safe, is shared between threads.
        SimpleDateFormat sf = new SimpleDateFormat(timeRex);
        // A fixed +8 hour offset, not the device's zone, decides where the day boundary falls for
        // file names and how logged times read.
        sf.setTimeZone(TimeZone.getTimeZone("GMT+08"));
        return sf;
    }


    public static void saveHttpDataToLog(String address, String parms, String backData, boolean isFail) {
        try {
            // When external storage is not mounted, nothing is written and the method returns
            // silently.
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                // Each record has three header parts (address, parameters, time) followed by the
                // response, separated by CRLF. It ends with a blank line so that appended records
                // stay apart.
                String wrongStr = "请求地址:" + address + "\r\n"
                        + "请求参数：" + parms
                        + "\r\n"
                        + "请求时间："
                        + getTimeStanderd(System.currentTimeMillis())
                        + "\r\n接口返回数据>>" + backData
                        + "\r\n\r\n";
                // Append mode keeps the earlier records of the same day. Any exception, including
                // an I/O failure, is only logged and never reaches the caller.
                FileWriter fw = new FileWriter(
                        getLogStuFilePath(isFail), true);
                fw.write(wrongStr);
                fw.close();
            }
        } catch (Exception e) {
            // Log.e receives the exception text as its tag and an empty message.
            Log.e("" + e.toString(), "");
        }
    }

    public static void saveLoginHttpDataToLog(String address, String parms, String backData, boolean isFail) {
        try {
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                // Uses the same record format as saveHttpDataToLog; only the target path differs.
                String wrongStr = "请求地址:" + address + "\r\n"
                        + "请求参数：" + parms
                        + "\r\n"
                        + "请求时间："
                        + getTimeStanderd(System.currentTimeMillis())
                        + "\r\n接口返回数据>>" + backData
                        + "\r\n\r\n";
                FileWriter fw = new FileWriter(
                        getLogStuLoginFilePath(isFail), true);
                fw.write(wrongStr);
                fw.close();
            }
        } catch (Exception e) {
            Log.e("" + e.toString(), "");
        }
    }

    /**
     * A null param writes nothing. Before login the body is passed as an empty string, so request
     * parameters are not recorded. Exceptions are swallowed.
     */
    public static void saveHtppDataLog(RequestParams param, String backData, boolean isFail) {
        if (param != null) {
            try {
                if (!BaseApplication.getInstance().isLogin()) {
                    saveLoginHttpDataToLog(param.getUri(), "", backData, isFail);
                } else {
                    saveHttpDataToLog(param.getUri(), param.getBodyContent(), backData, isFail);
                }
            } catch (Exception ex) {
            }
        }

    }


    /**
     * 毫秒标准时间 yyyy-MM-dd HH:mm:ss
     *
     * @param time
     * @return
     */
    public static String getTimeStanderd(Long time) {
        // Formats milliseconds as yyyy-MM-dd HH:mm:ss in GMT+08, and returns the empty string if
        // formatting fails.
        String s = "";
        try {
            SimpleDateFormat sdf = getSimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            s = sdf.format(new Date(time));
        } catch (Exception e) {
            Log.e("" + e.toString(), "");
        }
        return s;
    }
}
