/*
 * Launches the camera, the gallery picker, the system crop screen and video pick or record
 * activities from an Activity or support Fragment. Each result comes back to the caller's
 * onActivityResult under a Camerapat request code. Capture, crop and recording output paths are
 * kept in the static fields currPicUrl and currPicCropUrl, and each new launch replaces them, so
 * the caller reads them when the result arrives. A gallery result is passed to startAblumToCrop,
 * which turns the picked URI into a file path and opens the crop screen. getUri turns a file into
 * a FileProvider content URI on Android N and later, and a file URI before that.
 */
package com.ixleto.common.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.ixleto.common.constant.Camerapat;

import java.io.File;

/**
 * 获取图片工具
 * 
 */
public class PhotoUtils {

	// 当前操作的照片地址
	public static String currPicUrl = "";

	// 当前操作的裁剪照片地址
	public static String currPicCropUrl = "";

	/**
	 * 拍照
	 * 
	 */
	public static void takePicture(Activity act) {
		// When the permission check fails, the method returns without launching anything and
		// without a toast.
		if(!PermissionUtil.checkCameraPermission(act)) return;

		// 生成图片Action
		String dftErrorMsg = "";
		try {
			// 如果不存在改文件夹,创建
			FileUtils.mkDir(Camerapat.PIC_TEMP_DIR);
			// This must be set before getTakePictureIntent runs, because that method builds its
			// output file from currPicUrl. For example, a call at millis 1234 gives PIC_TEMP_DIR +
			// "1234.jpg".
			currPicUrl = Camerapat.PIC_TEMP_DIR + System.currentTimeMillis() + ".jpg";
			act.startActivityForResult(getTakePictureIntent(act), Camerapat.RESULT_TAKE_CAMERA);
		} catch (ActivityNotFoundException e) {
			// This catch comes before the general Exception catch so that a missing camera app
			// gets its own message. Any other failure, including one from mkDir, gets the generic
			// message.
			dftErrorMsg = "没有找到相机程序";
		} catch (Exception e) {
			dftErrorMsg = "打开相机失败";
		}
		// An empty message means the launch succeeded, so no toast is shown.
		if (!TextUtils.isEmpty(dftErrorMsg)) {
			ToastUtils.showToast(act, dftErrorMsg);
		}
	}


	/**
	 * 拍照
	 *
	 */
	public static void takePicture(Fragment fragment) {
		if(!PermissionUtil.checkCameraPermission(fragment)) return;

		// 生成图片Action
		String dftErrorMsg = "";
		try {
			// 如果不存在改文件夹,创建
			FileUtils.mkDir(Camerapat.PIC_TEMP_DIR);
			currPicUrl = Camerapat.PIC_TEMP_DIR + System.currentTimeMillis() + ".jpg";
			fragment.startActivityForResult(getTakePictureIntent(fragment.getContext()), Camerapat.RESULT_TAKE_CAMERA);
		} catch (ActivityNotFoundException e) {
			dftErrorMsg = "没有找到相机程序";
		} catch (Exception e) {
			dftErrorMsg = "打开相机失败";
		}
		if (!TextUtils.isEmpty(dftErrorMsg)) {
			ToastUtils.showToast(fragment.getContext(), dftErrorMsg);
		}
	}



	/**
	 * 创建拍照的Intent
	 */
	private static Intent getTakePictureIntent(Context context) {
		Intent imageCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		File imageFile = new File(currPicUrl);

		// The intent is passed in because getUri may add a read-grant flag to it.
		Uri uri = getUri(context,imageFile,imageCaptureIntent);
		imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
		return imageCaptureIntent;
	}

	/**
	 * 选择相册
	 * 
	 */
	public static void takeAblum(Activity act) {
		if(!PermissionUtil.checkExternalStorage(act)) return;

		String dftErrorMsg;
		try {
			// The message is assigned inside the try so that both paths assign it before the check
			// below.
			dftErrorMsg = "";
			// 生成图片Action
			act.startActivityForResult(getTakeAblumIntent(), Camerapat.RESULT_TAKE_ALBUM);
		} catch (Exception e) {
			dftErrorMsg = "打开相册失败";
		}
		if (!TextUtils.isEmpty(dftErrorMsg)) {
			ToastUtils.showToast(act, dftErrorMsg);
		}
	}

	/**
	 * 选择相册
	 *
	 */
	public static void takeAblum(Fragment fragment) {
		if(!PermissionUtil.checkExternalStorage(fragment)) return;

		String dftErrorMsg;
		try {
			dftErrorMsg = "";
			// 生成图片Action
			fragment.startActivityForResult(getTakeAblumIntent(), Camerapat.RESULT_TAKE_ALBUM);
		} catch (Exception e) {
			dftErrorMsg = "打开相册失败";
		}
		if (!TextUtils.isEmpty(dftErrorMsg)) {
			ToastUtils.showToast(fragment.getContext(), dftErrorMsg);
		}
	}

	/**
	 * 创建相册的Intent
	 */
	private static Intent getTakeAblumIntent() {
		Intent intent = new Intent(Intent.ACTION_PICK, null);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		return intent;
	}

	/**
	 * 从系统图册选取时的图片放在此类以获取存储路径，再进行裁剪,注意使用onActivityResult方法
	 * 
	 */
	public static void startAblumToCrop(Activity act, Intent data) {
		try {
			if (data == null) {
				ToastUtils.showToast(act, "选取图片失败");
			} else {
				// Any exception from resolving the picked URI or launching the crop screen shows
				// the same toast as a null result.
				startPhotoZoom(act, BitmapUtil.getFilePath(act, data.getData()));
			}
		} catch (Exception e) {
			ToastUtils.showToast(act, "选取图片失败");
		}
	}

	/**
	 * 从系统图册选取时的图片放在此类以获取存储路径，再进行裁剪,注意使用onActivityResult方法
	 *
	 */
	public static void startAblumToCrop(Fragment fragment, Intent data) {
		try {
			if (data == null) {
				ToastUtils.showToast(fragment.getContext(), "选取图片失败");
			} else {
				startPhotoZoom(fragment, BitmapUtil.getFilePath(fragment.getContext(), data.getData()));
			}
		} catch (Exception e) {
			ToastUtils.showToast(fragment.getContext(), "选取图片失败");
		}
	}

	/**
	 * 开始图片裁剪,注意重新onActivityResult返回值
	 * 
	 */
	public static void startPhotoZoom(Activity act, String sourceFilePaht) {
		act.startActivityForResult(getPhotoZoomIntent(act,sourceFilePaht), Camerapat.RESULT_TAKE_CUT);
	}


	/**
	 * 开始图片裁剪,注意重新onActivityResult返回值
	 *
	 */
	public static void startPhotoZoom(Fragment fragment, String sourceFilePaht) {
		fragment.startActivityForResult(getPhotoZoomIntent(fragment.getContext(),sourceFilePaht), Camerapat.RESULT_TAKE_CUT);
	}

	/**
	 * 创建裁剪图片Intent
	 */
	private static Intent getPhotoZoomIntent(Context context, String sourceFilePaht) {
		// 启用系统裁剪时打开,存放在临时文件
		FileUtils.mkDir(Camerapat.PIC_TEMP_DIR);
		// Each crop intent gets a new timestamped path, with a CROP_ prefix so it differs from
		// capture files. The caller reads currPicCropUrl after RESULT_TAKE_CUT.
		currPicCropUrl = Camerapat.PIC_TEMP_DIR + "CROP_" + System.currentTimeMillis() + ".jpg";
		File file = new File(sourceFilePaht);
		Intent intent = new Intent("com.android.camera.action.CROP");
		// The source goes through getUri, so on N and later it is a content URI with a read grant.
		// The output at EXTRA_OUTPUT is built with Uri.fromFile instead.
		Uri uri = getUri(context,file,intent);
		intent.setDataAndType(uri, "image/*");
		// 设置裁剪
		intent.putExtra("crop", "true");
		// 保持比例
		intent.putExtra("scale", true);
		// With return-data false, the crop screen writes the image to the EXTRA_OUTPUT file rather
		// than returning a bitmap in the result intent.
		intent.putExtra("return-data", false);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(currPicCropUrl)));
		intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG);
		intent.putExtra("noFaceDetection", true); // no face detection
		return intent;
	}

	/**
	 * 选择小视频
	 */
	public static void takeVideo(Activity act) {
		try {
			Intent intent = new Intent(Intent.ACTION_PICK, null);
			intent.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,"video/*");
			// Any failure to start the picker is shown as a toast rather than thrown.
			act.startActivityForResult(intent, Camerapat.RESULT_TAKE_VIDEO);
		} catch (Exception e) {
			ToastUtils.showToast(act, "打开小视频失败");
		}
	}

	/**
	 * 录制小视频
	 */
	public static void recordVideo(Activity act) {
		if(!PermissionUtil.checkCameraPermission(act)) return;

		Intent intent = new Intent();
		intent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
		intent.addCategory(Intent.CATEGORY_DEFAULT);

		File videoFile = FileUtils.generateVideoName(Camerapat.VIDEO_TEMP_DIR);
		// The recording path is stored in currPicCropUrl, so the caller reads that field after
		// RESULT_RECORD_VIDEO.
		currPicCropUrl = videoFile.getAbsolutePath();
		Uri videoUri = getUri(act, videoFile, intent);

		intent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri);

		act.startActivityForResult(intent, Camerapat.RESULT_RECORD_VIDEO);
	}

	/**
	 * This is public so callers can build their own share or view intents. Before N it returns a
	 * plain file URI and leaves the intent unchanged.
	 */
	public static Uri getUri(Context context, File file, Intent intent) {
		Uri uri = Uri.fromFile(file);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			String packageName = context.getPackageName();
			// The authority is the package name plus ".fileProvider", so it must match a
			// FileProvider declared under that authority. The file must also lie in a path that
			// provider exposes.
			uri = FileProvider.getUriForFile(context, packageName + ".fileProvider", file);
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		}
		return uri;
	}
}
