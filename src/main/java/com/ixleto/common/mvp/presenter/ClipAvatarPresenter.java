/*
 * Uploads a cropped avatar image, then links the returned URL to the current account, in two
 * chained asynchronous steps. uploadAvatar builds a FileInfoBean from the local path and posts it
 * through the model. Only the upload's success callback calls bindAvatar, and only bindAvatar's
 * success hands the URL back to the view. The progress dialog opened before the upload is
 * dismissed in every success and failure callback of both steps.
 */
package com.ixleto.common.mvp.presenter;

import cn.belmeria.android.base.net.bean.FileInfoBean;

import com.ixleto.common.mvp.base.BaseNewPresenter;
import com.ixleto.common.mvp.base.IModel;
import com.ixleto.common.mvp.model.api.setting.contact.IClipAvatarModel;
import com.ixleto.common.mvp.model.bean.BaseBean;
import com.ixleto.common.mvp.view.IClipAvatarView;
import com.ixleto.common.utils.FileUtils;

import javax.inject.Inject;

/**
 * TODO 头像裁剪
 */

public class ClipAvatarPresenter extends BaseNewPresenter<IClipAvatarModel,IClipAvatarView>{

    /**
     * The model and view come from the injector; the base class keeps them as mModel and
     * mRootView, which the callbacks below use.
     */
    @Inject
    public ClipAvatarPresenter(IClipAvatarModel model, IClipAvatarView rootView) {
        super(model, rootView);
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    public void uploadAvatar(final String path){
        mRootView.showProgressDialog("头像上传中...");
        // FileUtils derives the file metadata from the path; the path, file type 1 and the
        // "avatar" prefix are then set on top of it.
        FileInfoBean fileInfoBean = FileUtils.getFileInfoBean(path);
        fileInfoBean.setFilePath(path);
        fileInfoBean.setFileType(1);
        fileInfoBean.setStartWith("avatar");
        mModel.postFile(fileInfoBean, new IModel.UploadCallbackToUi<FileInfoBean>() {
            @Override
            public void onSuccess(FileInfoBean objects) {
                mRootView.dismissProgressDialog();
                // The URL taken from the upload result, not the local path, is what gets bound to
                // the account.
                String netUrl = objects.getNetUrl();
                bindAvatar(netUrl);
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                mRootView.showToast(errorMsg);
                mRootView.dismissProgressDialog();
            }

            // Progress updates are ignored, so the dialog text stays fixed until the upload
            // finishes or fails.
            @Override
            public void onUploadPrograss(int prograss) {

            }
        });
    }

    /**
     * Links an already uploaded avatar URL to the id from the view's getAccountUserId. On success the
     * view receives the same URL.
     */
    private void bindAvatar(final String url){
        // The account id is read from the view at the moment of binding, not when the upload
        // started.
        mModel.bindAvatar(url, mRootView.getAccountUserId(), new IModel.DataCallbackToUi<BaseBean>() {

            @Override public void onRefreshTokenSuccess() {

            }

            @Override
            public void onSuccess(BaseBean objects) {
                mRootView.dismissProgressDialog();
                // url is the captured parameter, so the view receives the uploaded address even
                // though the BaseBean reply is not read.
                mRootView.onSuccess(url);
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                mRootView.dismissProgressDialog();
                mRootView.showToast(errorMsg);
            }
        });
    }
}
