/*
 * Declares two asynchronous operations: uploading a file with progress, success and failure
 * callbacks, and sending an avatar address for a user with a BaseBean result.
 */
package com.ixleto.common.mvp.model.api.setting.contact;

import cn.belmeria.android.base.net.bean.FileInfoBean;

import com.ixleto.common.mvp.base.IModel;
import com.ixleto.common.mvp.model.bean.BaseBean;

public interface IClipAvatarModel extends IModel{
    void postFile(FileInfoBean fileInfoBean, UploadCallbackToUi<FileInfoBean> callbackToUi);
    void bindAvatar(String avatarUrl, String userId, DataCallbackToUi<BaseBean> callbackToUi);
}
