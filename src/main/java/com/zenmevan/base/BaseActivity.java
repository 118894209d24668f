/*
 * Base activity that runs two setup hooks in a fixed order, reports resume and pause to
 * MobclickAgent, and keeps one reused toast. It also builds an intent to the app's settings page,
 * checks the user's role from the stored roles_number preference, and requests runtime permissions
 * through AndPermission. A permission request maps each of four known permission names to a
 * request code from 100 to 103. That code later picks the message of both the rationale dialog and
 * the settings dialog shown on denial. The boolean return reports the grant state checked before
 * asking, while OnGrantPermissionExtendListener reports the outcome of the request later.
 */
package com.zenmevan.base;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.zenmevan.util.PrefUtils;
import com.sxw.common.R;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.List;

public class BaseActivity extends FragmentActivity {
    /**
     * Set by every constructor call and cleared in onDestroy only when the destroyed activity is
     * still the stored one, so destroying an older activity leaves a newer one's reference in
     * place.
     */
    static BaseActivity instance;
    Context context;

    public BaseActivity() {
        instance = this;
    }

    /**
     * Returns the most recently constructed activity; when none is stored it creates a
     * BaseActivity directly with new, which has received no lifecycle callbacks.
     */
    public static BaseActivity getInstance() {
        if (instance == null) {
            instance = new BaseActivity();
        }
        return instance;
    }

    /**
     * Callback for the asynchronous permission result: granted after the request succeeds,
     * notGranted after it fails and the settings dialog has been shown.
     */
    public interface OnGrantPermissionExtendListener {
        void granted();
        void notGranted();
    }

    /**
     * context is set before the hooks run, and initParam runs before initContentView, so state
     * prepared in initParam is in place when initContentView builds the views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        initParam();
        initContentView();
    }

    protected void initParam() {
    }

    protected void initContentView() {

    }

    private boolean isWifi;
    private boolean isConnected;


    private Toast toast;

    /**
     * Each MobclickAgent.onResume here is paired with MobclickAgent.onPause in onPause, bracketing
     * the time this activity is in the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }


    /**
     * Reuses the single toast from getToast instead of creating a new one for each message.
     */
    protected void showToast(CharSequence msg,int duration){
        getToast().setText(msg);
        getToast().setDuration(duration);
        getToast().show();
    }
    /**
     * Duration 0 equals Toast.LENGTH_SHORT.
     */
    protected void showToast(CharSequence msg){
        showToast(msg, 0);
    }


    /**
     * Created lazily on first use with this activity as context and empty text, then kept for the
     * activity's lifetime.
     */
    public Toast getToast() {
        if(toast == null) toast= Toast.makeText(this, "", Toast.LENGTH_SHORT);

        return toast;
    }

    /**
     * On API 9 and up, uses the APPLICATION_DETAILS_SETTINGS action with a package: URI for this
     * app. On API 8 and below, names the settings app's InstalledAppDetails class and passes the
     * package name as an extra. FLAG_ACTIVITY_NEW_TASK is added in both cases.
     */
    protected  Intent getAppDetailSettingIntent() {
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= 9) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= 8) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
        }
        return localIntent;
    }

    /**
     * 获取用户角色
     */
    protected boolean isHeadOfEducationBureau() {
        int number = PrefUtils.getInt(this,"roles_number");

        // True for codes 5, 8, 11 and 12, and also for 0, so it accepts every code isHeadOfSchool
        // accepts.
        return number == 5 || number == 8 || number == 11 || number == 12 || number==0;
    }

    protected boolean isHeadOfSchool(){
        int number = PrefUtils.getInt(this,"roles_number");

        // Same codes as isHeadOfEducationBureau without 0.
        return number == 5 || number == 8 || number == 11 || number == 12;
    }

    protected boolean isTeacher(){
        int number = PrefUtils.getInt(this,"roles_number");

        // Code 11 is accepted here and by both head checks, so one stored code can count as
        // teacher and head at once.
        return number == 1 || number == 2 || number == 4 || number ==7 || number == 9 || number ==11 || number == 13 || number == 15;

    }

    /**
     * 动态权限 （先检查权限，没有授权再申请权限）
     * <p>Manifest.permission.xxx</p>
     */
    protected boolean grantPermission(final String permissionName,final OnGrantPermissionExtendListener grantPermissionExtendListener){

        // Known names map to 100 (coarse location), 101 (record audio), 102 (camera) and 103
        // (external storage write). Any other name leaves isRightPermissionName false, so nothing
        // is requested, no listener method is called and false is returned.
        int requestCode = 100;
        boolean isRightPermissionName = false;
        switch (permissionName){
            case Manifest.permission.ACCESS_COARSE_LOCATION:
                requestCode = 100;
                isRightPermissionName = true;
                break;
            case Manifest.permission.RECORD_AUDIO:
                requestCode = 101;
                isRightPermissionName = true;
                break;
            case Manifest.permission.CAMERA:
                requestCode = 102;
                isRightPermissionName = true;
                break;
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                requestCode = 103;
                isRightPermissionName = true;
                break;
        }
        boolean hadPermission = false;
        if(isRightPermissionName) {
            PackageManager packageManager = getApplication().getPackageManager();
            // Checked before the request starts, so the return value is the state at call time;
            // the request below is started whether or not the permission is already held.
            if(packageManager.checkPermission(permissionName, getPackageName()) == PackageManager.PERMISSION_GRANTED)
                hadPermission = true;
            else
                hadPermission = false;
            // The outcome arrives later in the callback; the requestCode given here comes back to
            // the rationale and result callbacks and selects the dialog message.
            AndPermission.with(this).requestCode(requestCode).permission(permissionName).rationale(new RationaleListener() {
                @Override
                public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                    System.out.println("showRequestPermissionRationale---requestCode:" + requestCode);
                    // The dialog is handed the Rationale object, through which the user resumes or
                    // cancels the pending request.
                    showNoGrantedPermissionRationalDialog(requestCode, rationale);
                }
            }).callback(new PermissionListener() {
                @Override
                public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                    if(grantPermissions!=null) {
                        int size = grantPermissions.size();
                        for(int i=0;i<size;i++){
                            System.out.println(grantPermissions.get(i));
                        }
                    }
                    if(grantPermissionExtendListener!=null)
                        grantPermissionExtendListener.granted();
                }

                @Override
                public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                    // The settings dialog is shown first, then the listener is told notGranted; a
                    // null listener means only the dialog and logging happen.
                    showNoGrantedPermissionSettingDialog(requestCode);
                    if(deniedPermissions!=null) {
                        int size = deniedPermissions.size();
                        for(int i=0;i<size;i++){
                            System.out.println(deniedPermissions.get(i));
                        }
                    }
                    if(grantPermissionExtendListener!=null)
                        grantPermissionExtendListener.notGranted();
                }
            }).start();
        }
        return hadPermission;
    }

    /**
     * 动态权限 （先检查权限，没有授权再申请权限）
     * <p>Manifest.permission.xxx</p>
     */
    protected boolean grantPermissions(final OnGrantPermissionExtendListener grantPermissionExtendListener, String...permissionNames){
        // Each recognised name overwrites requestCode, so the last recognised name picks the code
        // and the dialog text; for example CAMERA then RECORD_AUDIO gives 101 and the microphone
        // message. One recognised name is enough for the whole list, unknown names included, to be
        // requested. An empty list, or only unknown names, returns false without requesting.
        int requestCode = 100;
        boolean isRightPermissionName = false;
        for (String permissionName :permissionNames){
            switch (permissionName){
                case Manifest.permission.ACCESS_COARSE_LOCATION:
                    requestCode = 100;
                    isRightPermissionName = true;
                    break;
                case Manifest.permission.RECORD_AUDIO:
                    requestCode = 101;
                    isRightPermissionName = true;
                    break;
                case Manifest.permission.CAMERA:
                    requestCode = 102;
                    isRightPermissionName = true;
                    break;
                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                    requestCode = 103;
                    isRightPermissionName = true;
                    break;
            }
        }

        boolean hadPermission = false;
        if(isRightPermissionName) {
            PackageManager packageManager = getApplication().getPackageManager();
            for (String permissionName: permissionNames){
                // hadPermission is overwritten on each pass, so it reflects only the last name.
                // With CAMERA granted and RECORD_AUDIO not, the order CAMERA, RECORD_AUDIO gives
                // false and RECORD_AUDIO, CAMERA gives true.
                if(packageManager.checkPermission(permissionName, getPackageName()) == PackageManager.PERMISSION_GRANTED)
                    hadPermission = true;
                else
                    hadPermission = false;
                // This second check is only printed and does not affect the result.
                int isGranted = ActivityCompat.checkSelfPermission(this,permissionName);
                System.out.println("isGranted:"+isGranted);
            }

            AndPermission.with(this).requestCode(requestCode).permission(permissionNames).rationale(new RationaleListener() {
                @Override
                public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                    System.out.println("showRequestPermissionRationale---requestCode:"+requestCode);
                    showNoGrantedPermissionRationalDialog(requestCode, rationale);
                }
            }).callback(new PermissionListener() {
                @Override
                public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                    if(grantPermissions!=null) {
                        int size = grantPermissions.size();
                        for(int i=0;i<size;i++){
                            System.out.println("permissions:"+grantPermissions.get(i));
                        }
                    }
                    if(grantPermissionExtendListener!=null)
                        grantPermissionExtendListener.granted();
                }

                @Override
                public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                    showNoGrantedPermissionSettingDialog(requestCode);
                    if(deniedPermissions!=null) {
                        int size = deniedPermissions.size();
                        for(int i=0;i<size;i++){
                            System.out.println(deniedPermissions.get(i));
                        }
                    }
                    if(grantPermissionExtendListener!=null)
                        grantPermissionExtendListener.notGranted();
                }
            }).start();
        }

        return hadPermission;
    }

    /**
     * Maps a request code to its explanation text; 104 also uses the location text, and any other
     * code shows no dialog.
     */
    private void showNoGrantedPermissionRationalDialog(int requestCode, Rationale rationale) {
        switch (requestCode) {
            case 100:
                AndPermission.rationaleDialog(this, rationale).setMessage(getString(R.string.location_permission_toast)).show();
                break;
            case 101:
                AndPermission.rationaleDialog(this, rationale).setMessage(getString(R.string.no_mic_permission)).show();
                break;
            case 102:
                AndPermission.rationaleDialog(this, rationale).setMessage(getString(R.string.camera_permission_toast)).show();
                break;
            case 103:
                AndPermission.rationaleDialog(this, rationale).setMessage(getString(R.string.storage_permission_toast)).show();
                break;
            case 104:
                AndPermission.rationaleDialog(this, rationale).setMessage(getString(R.string.location_permission_toast)).show();
                break;
        }
    }

    /**
     * Shows AndPermission's default dialog that leads to the app's settings, keyed by the same
     * request code and using the same message mapping as the rationale dialog.
     */
    private void showNoGrantedPermissionSettingDialog(int requestCode) {
        switch (requestCode) {
            case 100:
                AndPermission.defaultSettingDialog(this, 100).setMessage(getString(R.string.location_permission_toast)).show();
                break;
            case 101:
                AndPermission.defaultSettingDialog(this, 101).setMessage(getString(R.string.no_mic_permission)).show();
                break;
            case 102:
                AndPermission.defaultSettingDialog(this, 102).setMessage(getString(R.string.camera_permission_toast)).show();
                break;
            case 103:
                AndPermission.defaultSettingDialog(this, 103).setMessage(getString(R.string.storage_permission_toast)).show();
                break;
            case 104:
                AndPermission.defaultSettingDialog(this, 104).setMessage(getString(R.string.location_permission_toast)).show();
                break;
        }
    }

}
