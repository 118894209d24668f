/*
 * Backs a settings screen. It confirms logout, measures and clears cached files, and zips and
 * uploads the log folder. The log upload runs in three steps that share zipPath. compressLog zips
 * on a new thread, and the handler receives the result on the thread that created the presenter.
 * uploadLogFile then sends the file through the model and deletes the logs and the zip on success.
 * The progress dialog opened in compressLog is closed by the handler on error or by the upload
 * callbacks.
 */
package com.ixleto.common.mvp.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.belmeria.android.base.net.bean.FileInfoBean;
import cn.belmeria.android.base.utils.JFileKit;

import com.ixleto.common.mvp.base.BaseNewPresenter;
import com.ixleto.common.mvp.base.IModel;
import com.ixleto.common.mvp.model.api.setting.contact.ISettingModel;
import com.ixleto.common.mvp.view.ISettingView;
import com.ixleto.common.ui.activity.AvatarClipActivity;
import com.ixleto.common.utils.AccountInfoUtil;
import com.ixleto.common.utils.CustomDialogHelper;
import com.ixleto.common.utils.FileUtils;
import com.ixleto.common.utils.JDateKit;
import com.ixleto.common.utils.StringUtils;

import java.io.File;

import javax.inject.Inject;

public class SettingPresenter extends BaseNewPresenter<ISettingModel, ISettingView> {
    /**
     * Path of the latest zip. It is written on the background thread and read in the upload
     * success callback to delete the file.
     */
    String zipPath;
    @Inject
    public SettingPresenter(ISettingModel model, ISettingView rootView) {
        super(model, rootView);
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    /**
     * 注销确认
     * @param context
     */
    public void showLogoutConfirm(Context context){
        CustomDialogHelper.DialogParam dialogParam=new CustomDialogHelper.DialogParam("您确定要退出登录吗？");
        dialogParam.setTitle("退出登录");
        CustomDialogHelper.showCustomConfirmDialog(context, dialogParam, new CustomDialogHelper.NativeDialogCallback() {
            @Override
            public void onConfirm() {
                //注销逻辑
                AccountInfoUtil.logout(context);
                mRootView.onLogoutSuccess();
            }

            @Override
            public void onCancel() {

            }
        });

    }

    /**
     * 清除全部缓存
     * @param mContext
     */
    public void cleanCache(Context mContext){
        // Removes the same three directories that getCacheSize measures. Only the avatar temporary
        // directory is created again afterwards.
        File internalCache = mContext.getCacheDir();
        File tmpCache = new File(AvatarClipActivity.AVATAR_CACHE_DIR);
        File diskCache = new File(JFileKit.getDiskCacheDir(mContext));//磁盘缓存
        FileUtils.deleteDir(internalCache);
        FileUtils.deleteDir(tmpCache);
        FileUtils.deleteDir(diskCache);
        tmpCache.mkdirs();
        mRootView.onCleanSuccess();
    }

    public String getCacheSize(Context mContext){
        File internalCache = mContext.getCacheDir();
        File tmpCache = new File(AvatarClipActivity.AVATAR_CACHE_DIR);
        File diskCache = new File(JFileKit.getDiskCacheDir(mContext));//磁盘缓存

        // The three sizes are added as one long byte count and formatted only once.
        long len=FileUtils.getDirSize(internalCache);
        len+=FileUtils.getDirSize(tmpCache);
        len+=FileUtils.getDirSize(diskCache);
        String size=FileUtils.formatFileSize(len);
        Log.d("CacheFile","len:"+size);
        return size;
    }

    public void compressLog(){
        final String sourcePath = FileUtils.logSavePath;
        File file=new File(FileUtils.logSavePath);
        // A missing log path ends here with a toast, and no dialog is opened.
        if (!file.exists()){
            mRootView.showToast("没有可上传的日志");
        }else{
            mRootView.showProgressDialog("日志上传中...");
            new Thread(new Runnable() {
                @Override
                public void run() {

                    // The message carries either code 0 with the zip path or code 1 with an error
                    // text.
                    Message msg=handler.obtainMessage();
                    try{
                        // The zip name joins the client name, a timestamp and the user id. Because
                        // the account is read inside the try, a missing account becomes the error
                        // message instead of ending the thread with an exception.
                        zipPath = FileUtils.zipFileSavePath + StringUtils.getApplicationClient()+ JDateKit.getTimeforPicName(System.currentTimeMillis())+ "_" + AccountInfoUtil.getAccountInfoBean(mRootView.getContext()).getUserSimpleDTO().getId() + ".zip" ;
                        FileUtils.compress(sourcePath,zipPath);
                        msg.what=0;
                        msg.obj=zipPath;
                    }catch (Exception e){
                        e.printStackTrace();
                        msg.what=1;
                        msg.obj="数据出错";
                    }
                    handler.sendMessage(msg);
                }
            }).start();

        }
    }


    public void uploadLogFile(String filePath){
        FileInfoBean bean=FileUtils.getFileInfoBean(filePath);
        bean.setStartWith("log");
        mModel.postFile(bean, new IModel.UploadCallbackToUi<FileInfoBean>() {
            @Override
            public void onSuccess(FileInfoBean objects) {
                // The log folder and the zip are deleted only after a successful upload; on
                // failure both remain on disk.
                FileUtils.deleteDir(new File(FileUtils.logSavePath));
                FileUtils.delFile(new File(zipPath));
                mRootView.dismissProgressDialog();
                mRootView.showToast("上传成功");
            }

            @Override
            public void onUploadPrograss(int percent) {

            }
            @Override
            public void onFail(int code, String message) {
                mRootView.dismissProgressDialog();
                mRootView.showToast(message);
            }
        });
    }


    /**
     * Built without a Looper argument, so it delivers messages to the looper of the thread that
     * constructed the presenter. This takes the upload call and view updates off the compression
     * thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what==0){
                String filePath=(String) msg.obj;
                uploadLogFile(filePath);
            }else{
                mRootView.dismissProgressDialog();
                mRootView.showToast((String) msg.obj);
            }
        }
    };
}
