/*
 * Shared string constants: cache, thumbnail, temp and log sub-directory names built with the
 * platform separator, a camera folder path, role and app type codes (both "3"), and preference
 * keys for the first-run guide and disclaimer flags.
 */
package com.ixleto.parent.commons;

import java.io.File;

public final class Constants {
	// 文件根目录
	public static final String PARAM_APP_CATALOG = "";
	// 文件缓存目录
	public static final String APP_CACHE_CATALOG = File.separator + "cache";
	// 缩略图目录
	public static final String APP_THUMBNAIL_CATALOG = File.separator
			+ "thumbnail";

	// 临时目录
	public static final String APP_TMP_CATALOG = File.separator + "tmp";
	// log目录
	public static final String APP_LOG = File.separator + "log";

	public static final String DCMI_CAMERA_PATH = "/Camera/";


	public static final String ROLE_TYPE = "3"; // 角色类型
	public static final String APP_TYPE = "3"; // 应用类型

	public final static String IS_FIRST_GUIDE = "is_first_guide";

	public final static String IS_SHOW_DISCLAIMER = "is_show_disclaimer";
}
