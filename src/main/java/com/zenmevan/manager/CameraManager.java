package com.zenmevan.manager;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.ixleto.common.utils.PhotoUtils;

import java.io.File;

/**
 * Opens the camera app to take a photo into outFile; the result comes back under requestCode.
 * Throws ActivityNotFoundException when no camera app is there.
 */
public class CameraManager {

    private CameraManager() {
    }

    public static void goCamera(Activity activity, int requestCode, File outFile) {
        activity.startActivityForResult(cameraIntent(activity, outFile), requestCode);
    }

    /** The result goes to fragment's onActivityResult. */
    public static void goCamera(FragmentActivity activity, Fragment fragment, int requestCode, File outFile) {
        fragment.startActivityForResult(cameraIntent(activity, outFile), requestCode);
    }

    private static Intent cameraIntent(Activity activity, File outFile) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, PhotoUtils.getUri(activity, outFile, intent));
        return intent;
    }
}
