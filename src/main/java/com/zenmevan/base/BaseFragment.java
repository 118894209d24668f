/*
 * Base fragment that lets subclasses build their view by calling setContentView from an
 * onCreateView(Bundle) hook. It also adds a shared toast, loading dialogs, a role check and
 * runtime permission requests through AndPermission. The framework's onCreateView stores the
 * inflater and container, runs the hook, then returns the view the hook set, and onDestroyView
 * drops those references. Permission requests map four permission names to codes 100 to 103, which
 * later choose the rationale and settings dialog messages; the outcome goes to an
 * OnGrantPermissionExtendListener.
 */
package com.zenmevan.base;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.ixleto.parent.base.BaseActivity;
import com.ixleto.parent.base.ResponseCallback;
import com.loopj.android.http.RequestParams;
import com.zenmevan.util.PrefUtils;
import com.sxw.common.R;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.lang.reflect.Field;
import java.util.List;

public class BaseFragment extends Fragment {

    private Toast toast;
    private Dialog mLoadingDialog;

    /**
     * 上下文
     */
    private Context context;
    /**
     * LayoutInflater
     */
    protected LayoutInflater inflater;

    /**
     * Separate from BaseActivity's interface of the same name: granted after a successful request,
     * notGranted after a failed one once the settings dialog has been shown.
     */
    public interface OnGrantPermissionExtendListener {
        void granted();
        void notGranted();
    }

    /**
     * 标志位，标志已经初始化完成
     */
    protected boolean mIsPrepared;

    /**
     * initFragmentView runs before initFragmentParam, the reverse of BaseActivity's order, and
     * both run before context is set, so getApplicationContext returns null inside these hooks on
     * first creation.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFragmentView();
        initFragmentParam();
        // Stores the application context, not the activity, so this reference does not tie the
        // fragment to its host activity.
        context = getActivity().getApplicationContext();
    }

    protected void initFragmentParam() {
    }

    protected void initFragmentView() {

    }
    /**
     * ContentView对应的VIew
     */
    private View contentView;
    private ViewGroup container;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept only so setContentView(int) can inflate during the hook below; both are null before
        // the first onCreateView and after onDestroyView.
        this.inflater =inflater;
        this.container= container;//保证生命周期
        onCreateView(savedInstanceState);
        // Falls back to super.onCreateView when the hook set no view.
        return contentView == null ? super.onCreateView(inflater, container, savedInstanceState) : contentView;
    }

    //子类重写onCreateView(Bundle savedInstanceState)代替onCreateView方法
    protected void onCreateView(Bundle savedInstanceState){

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, findViewById returns null, and setContentView(int) would fail on the null
        // inflater until the next onCreateView.
        contentView = null;
        container = null; //需置空
        inflater = null;
    }

    /**
     * 获取上下文对象
     * @return 上下文对象
     */
    public Context getApplicationContext() {
        return context;
    }

    public void setContentView(int layoutResID) {
        // Inflates against the stored container with attachToRoot false, so the layout gets the
        // container's layout params while the fragment manager does the attaching.
        this.setContentView(this.inflater.inflate(layoutResID, this.container, false));
    }

    public void setContentView(View view) {
        this.contentView = view;
    }

    /**
     * 获取contentview对应的view
     * @return view
     */
    public View getContentView() {
        return contentView;
    }

    /*里面使用的参数，引用findViewById(R.id.XXXX)的父布局一定是上面setContentView()里面加载的布局*/
    public View findViewById(int id) {
        // Searches only the view set through setContentView and returns null when none is set.
        return  this.contentView != null ? this.contentView.findViewById(id) : null;
    }

    /**
     * 修复嵌套fragment导致出错
     */
    @Override
    public void onDetach()
    {
        super.onDetach();

        try
        {
            // Sets the support Fragment's private mChildFragmentManager to null by field name
            // after detaching. If the library has no field by that name, the exception is rethrown
            // unchecked from onDetach.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        }
        catch (NoSuchFieldException e)
        {
            throw new RuntimeException(e);
        }
        catch (IllegalAccessException e)
        {
            throw new RuntimeException(e);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    protected void showToast(CharSequence msg,int duration){
        getToast().setText(msg);
        getToast().setDuration(duration);
        getToast().show();
    }
    protected void showToast(CharSequence msg){
        // Duration 0 equals Toast.LENGTH_SHORT.
        showToast(msg, 0);
    }

    /** Posts a loopj request with the program's login; the callback hands the reply back to the fragment. */
    protected void requestData(String url, RequestParams params, ResponseCallback<?> callback) {
        // Because of the single-type import, BaseActivity here is
        // com.ixleto.parent.base.BaseActivity, not the class of the same name in this package.
        BaseActivity.post(getActivity(), url, params, callback);
    }

    public Toast getToast() {
        // Built once from BaseApplication.getInstance rather than the activity, so it needs that
        // instance to be non-null when first used.
        if(toast == null) toast= Toast.makeText(BaseApplication.getInstance(), "", Toast.LENGTH_SHORT);
        return toast;
    }

    public void showLoading() {
        // Does nothing when detached. Each call creates a new dialog and overwrites
        // mLoadingDialog, so hideLoading can dismiss only the most recent one.
        if (getActivity() != null) {
            LayoutInflater inflater = LayoutInflater.from(this.getActivity());
            View v = inflater.inflate(R.layout.layout_loading, null);
            mLoadingDialog = new Dialog(getActivity(), R.style.loading_dialog);// 创建自定义样式dialog
            mLoadingDialog.setCancelable(true);// 可以用＂返回键＂取消
            mLoadingDialog.setContentView(v, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));// 设置布局
            mLoadingDialog.show();
        }
    }

    /**
     * 显示载入框
     * @param title 标题
     * @param content 内容
     */
    public void showLoading(String title, String content){
        // Indeterminate progress dialog the user can cancel; unlike showLoading(), it does not
        // check getActivity for null first.
        mLoadingDialog = ProgressDialog.show(getActivity(), title,
                content, true);
        mLoadingDialog.setCancelable(true);
    }

    /**
     * 显示载入框
     * @param content 内容
     */
    public void showLoading(String content){
        // Title comes from the plz_wait string; this variant cannot be cancelled by the user, so
        // the caller must call hideLoading.
        mLoadingDialog = ProgressDialog.show(getActivity(), BaseApplication.getInstance().getResources().getString(R.string.plz_wait),
                content, true);
        mLoadingDialog.setCancelable(false);
    }

    /**
     * 隐藏载入提示框
     */
    public void hideLoading() {
        // Does nothing when no dialog was created or it is no longer showing.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * 动态权限 （先检查权限，没有授权再申请权限
     * <p>Manifest.permission.xxx</p>
     */
    protected boolean grantPermission(final String permissionName,final OnGrantPermissionExtendListener grantPermissionExtendListener){

        // Same mapping as BaseActivity.grantPermission: location 100, audio 101, camera 102,
        // storage 103. An unknown name requests nothing, calls no listener and returns false.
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
            PackageManager packageManager = getActivity().getPackageManager();
            // Checked through the host activity's PackageManager before the request; the return
            // value is this prior state, and the request below starts even when the permission is
            // already held.
            if(packageManager.checkPermission(permissionName, getActivity().getPackageName()) == PackageManager.PERMISSION_GRANTED)
                hadPermission = true;
            else
                hadPermission = false;
            // The request is built from the fragment, and its outcome arrives asynchronously in
            // the callback below with the same request code.
            AndPermission.with(this).requestCode(requestCode).permission(permissionName).rationale(new RationaleListener() {
                @Override
                public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                    System.out.println("showRequestPermissionRationale---requestCode:" + requestCode);
                    showNoGrantedPermissionRationalDialog(requestCode, rationale);
                }
            }).callback(new PermissionListener() {
                @Override
                public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                    System.out.println("PermissionListener onSucceed: requestCode" + requestCode);
                    System.out.println("grantPermissions: ");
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
                    System.out.println("PermissionListener onFailed: requestCode" + requestCode);
                    System.out.println("deniedPermissions: ");
                    // The settings dialog is shown before the listener is notified.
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
     * Same code-to-message mapping as BaseActivity, with 104 also using the location text and
     * other codes showing nothing; it uses getActivity, so the fragment must still be attached
     * when the callback fires.
     */
    private void showNoGrantedPermissionRationalDialog(int requestCode, Rationale rationale) {
        switch (requestCode) {
            case 100:
                AndPermission.rationaleDialog(getActivity(), rationale).setMessage(getString(R.string.location_permission_toast)).show();
                break;
            case 101:
                AndPermission.rationaleDialog(getActivity(), rationale).setMessage(getString(R.string.no_mic_permission)).show();
                break;
            case 102:
                AndPermission.rationaleDialog(getActivity(), rationale).setMessage(getString(R.string.camera_permission_toast)).show();
                break;
            case 103:
                AndPermission.rationaleDialog(getActivity(), rationale).setMessage(getString(R.string.storage_permission_toast)).show();
                break;
            case 104:
                AndPermission.rationaleDialog(getActivity(), rationale).setMessage(getString(R.string.location_permission_toast)).show();
                break;
        }
    }

    /**
     * Shows AndPermission's default dialog leading to the app's settings, keyed by the same
     * request code.
     */
    private void showNoGrantedPermissionSettingDialog(int requestCode) {
        switch (requestCode) {
            case 100:
                AndPermission.defaultSettingDialog(getActivity(), 100).setMessage(getString(R.string.location_permission_toast)).show();
                break;
            case 101:
                AndPermission.defaultSettingDialog(getActivity(), 101).setMessage(getString(R.string.no_mic_permission)).show();
                break;
            case 102:
                AndPermission.defaultSettingDialog(getActivity(), 102).setMessage(getString(R.string.camera_permission_toast)).show();
                break;
            case 103:
                AndPermission.defaultSettingDialog(getActivity(), 103).setMessage(getString(R.string.storage_permission_toast)).show();
                break;
            case 104:
                AndPermission.defaultSettingDialog(getActivity(), 104).setMessage(getString(R.string.location_permission_toast)).show();
                break;
        }
    }

    /**
     * 获取用户角色
     */
    protected boolean isHeadOfEducationBureau() {
        // Read through the host activity; accepts 5, 8, 11, 12 and 0, the same codes as
        // BaseActivity.isHeadOfEducationBureau.
        int number = PrefUtils.getInt(getActivity(),"roles_number");

        return number == 5 || number == 8 || number == 11 || number == 12 || number == 0;
    }


}
