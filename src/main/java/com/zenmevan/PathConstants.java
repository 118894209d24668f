/*
 * Lays out the app's folders under external storage and makes sure they exist. Every path is built
 * once from the external storage root plus AppFolderName. The static block creates the main
 * folders when the class loads. Each getter also calls checkExist before returning, so a folder
 * that has gone missing is made again on demand.
 */
package com.zenmevan;

import android.content.Context;
import android.os.Environment;

import com.zenmevan.util.PrefUtils;

import java.io.File;

/**
 * describe 文件操作路径
 */
public class PathConstants {

	/**
	 * The storage root is resolved once, at class load, and every path below is built from that
	 * value.
	 */
	private final static String SdcardPath = Environment
			.getExternalStorageDirectory().getAbsolutePath();
	public final static String AppFolderName = "sxw/app/sxt/";
	public final static String TrackFolderName = "tracks";
	public final static String DbFolderName = "db";
	public final static String OfflineMapFolderName = "offlinemap";
	public final static String downloadFolderName = "download";// 下载文件目录
	public final static String PictureFolderName = "picture"; // 图片目录
	public final static String SavePictureFolderName = "yp_images";
	public final static String saveVoiceFolderName = "voice";


	private final static String AppPath = SdcardPath + File.separator + AppFolderName;
	private final static String TrackPath = AppPath + File.separator + TrackFolderName;
	private final static String DbPath = AppPath + File.separator + DbFolderName;
	private final static String OfflineMapPath = AppPath + File.separator	+ OfflineMapFolderName;
	private final static String downloadPath = AppPath + File.separator + downloadFolderName;
	private final static String picturePath = AppPath + File.separator + PictureFolderName;
	private final static String saveImagesPath = AppPath + File.separator + SavePictureFolderName;
	private final static String saveVoicePath = AppPath + File.separator + saveVoiceFolderName;

	static {
		// The image and voice folders are not created here; they are made only when their getters
		// run.
		checkExist(AppPath);
		checkExist(DbPath);
		checkExist(OfflineMapPath);
		checkExist(downloadPath);
		checkExist(picturePath);
	}

	public static String getSdcardpath() {
		return SdcardPath;
	}

    public static String getApppath() {
        checkExist(AppPath);
        return AppPath;
    }

    public static String getApppathWithAppName(Context context) {
        String str = "";
        // The subfolder comes from Constants.ROLE_TYPE: "1" gives student, "2" teacher and "3"
        // parent, and any other value leaves it empty. Because AppPath already ends in "/", role
        // "2" with account id 42 gives the app path plus "teacher/42". This result is not passed
        // through checkExist.
        if ("1".equals(Constants.ROLE_TYPE)) {
            str = "student";
        } else if ("2".equals(Constants.ROLE_TYPE)) {
            str = "teacher";
        } else if ("3".equals(Constants.ROLE_TYPE)) {
            str = "parent";
        }
        return getApppath() + str + File.separator + PrefUtils.getString(context, "account_id");
    }

    public static String getDbpath() {
        checkExist(DbPath);
        return DbPath;
    }

    public static String getDowloadpath() {
        checkExist(downloadPath);
        return downloadPath;
    }

    public static String getOfflineMapPath() {
        checkExist(OfflineMapPath);
        return OfflineMapPath;
    }

    public static String getPicturePath() {
        checkExist(picturePath);
        return picturePath;
    }

    public static String getSaveImagePath() {
        checkExist(saveImagesPath);
        return saveImagesPath;
    }

    public static String getVoicePath() {
        checkExist(saveVoicePath);
        return saveVoicePath;
    }

	/**
	 * 检测文件路径是否存在，不存在则创建
	 * 
	 * @param strPath
	 */
	public static final void checkExist(String strPath) {
		File tempFile = new File(strPath);
		if (!tempFile.exists()) {
			// mkdirs also creates any missing parent folders, so a nested path such as the
			// download folder is made in a single call.
			tempFile.mkdirs();
		}
	}
}
