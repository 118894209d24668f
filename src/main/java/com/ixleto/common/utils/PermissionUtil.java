package com.ixleto.common.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission checks. When a permission is missing it is requested, and the answer comes
 * to the screen's onRequestPermissionsResult with these request codes.
 */
public class PermissionUtil {

    /** Album / video picker (storage). */
    public static final int REQUEST_STORAGE = 1;
    /** Voice recording (microphone and storage). */
    public static final int REQUEST_AUDIO = 2;
    /** Camera photo / video recording (camera and storage). */
    public static final int REQUEST_CAMERA = 3;
    /** What the app needs from the start (splash screen). */
    public static final int REQUEST_NEED = 9;

    /**
     * From Android 13 on, the storage permissions are no longer granted to apps (picking and
     * saving media works without them), so they are only asked for below it.
     */
    private static final boolean ASK_STORAGE = Build.VERSION.SDK_INT < 33;

    private static final String[] CAMERA = ASK_STORAGE
            ? new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}
            : new String[]{Manifest.permission.CAMERA};
    private static final String[] STORAGE = ASK_STORAGE
            ? new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}
            : new String[0];
    private static final String[] AUDIO = ASK_STORAGE
            ? new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE}
            : new String[]{Manifest.permission.RECORD_AUDIO};
    private static final String[] NEED = ASK_STORAGE
            ? new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE}
            : new String[]{Manifest.permission.READ_PHONE_STATE};

    private PermissionUtil() {
    }

    public static boolean hasSelfPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean checkCameraPermission(Activity activity) {
        return check(activity, CAMERA, REQUEST_CAMERA);
    }

    public static boolean checkCameraPermission(Fragment fragment) {
        return check(fragment, CAMERA, REQUEST_CAMERA);
    }

    public static boolean checkExternalStorage(Activity activity) {
        return check(activity, STORAGE, REQUEST_STORAGE);
    }

    public static boolean checkExternalStorage(Fragment fragment) {
        return check(fragment, STORAGE, REQUEST_STORAGE);
    }

    public static boolean checkAudioPermission(Activity activity) {
        return check(activity, AUDIO, REQUEST_AUDIO);
    }

    /**
     * True when the startup permissions are all granted; otherwise the missing ones are requested
     * (request code 9) and false is returned.
     */
    public static boolean grantNeedPermission(Activity activity) {
        return check(activity, NEED, REQUEST_NEED);
    }

    /**
     * Whether every permission of a request was granted (false for an empty, i.e. cancelled,
     * request).
     */
    public static boolean checkGrantIsSuccess(int[] grantResults) {
        if (grantResults == null || grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * MIUI can report a permission as granted while its app-op is denied, so both are checked.
     */
    public static boolean checkGrantXiaomiIsSuccess(Context context, String[] permissions) {
        if (permissions == null || permissions.length == 0 || !hasSelfPermissions(context, permissions)) {
            return false;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        if (appOps == null) {
            return true;
        }
        for (String permission : permissions) {
            String op = AppOpsManager.permissionToOp(permission);
            if (op != null && appOps.checkOpNoThrow(op, android.os.Process.myUid(), context.getPackageName())
                    != AppOpsManager.MODE_ALLOWED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Some systems (e.g. vivo, OPPO) report the microphone as granted even when it is blocked, so
     * this starts a short recording and checks that sound data can really be read.
     */
    public static boolean isHasRecordPermission(Context context) {
        if (!hasSelfPermissions(context, Manifest.permission.RECORD_AUDIO)) {
            return false;
        }
        int sampleRate = 44100;
        int bufferSize = AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        if (bufferSize <= 0) {
            return false;
        }
        AudioRecord record = null;
        try {
            record = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, bufferSize);
            record.startRecording();
            if (record.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
                return false;
            }
            byte[] buffer = new byte[bufferSize];
            return record.read(buffer, 0, bufferSize) > 0;
        } catch (Exception e) {
            return false;
        } finally {
            if (record != null) {
                try {
                    record.stop();
                } catch (Exception ignored) {
                }
                record.release();
            }
        }
    }

    private static boolean check(Activity activity, String[] permissions, int requestCode) {
        List<String> missing = missing(activity, permissions);
        if (missing.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        return false;
    }

    private static boolean check(Fragment fragment, String[] permissions, int requestCode) {
        List<String> missing = missing(fragment.getContext(), permissions);
        if (missing.isEmpty()) {
            return true;
        }
        fragment.requestPermissions(missing.toArray(new String[0]), requestCode);
        return false;
    }

    private static List<String> missing(Context context, String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing;
    }
}
