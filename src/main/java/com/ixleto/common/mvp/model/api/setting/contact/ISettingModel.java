/*
 * Declares one asynchronous file upload that reports progress, success with the uploaded file
 * info, or failure.
 */
package com.ixleto.common.mvp.model.api.setting.contact;

import cn.belmeria.android.base.net.bean.FileInfoBean;

import com.ixleto.common.mvp.base.IModel;

public interface ISettingModel extends IModel{
    void postFile(FileInfoBean fileInfoBean, UploadCallbackToUi<FileInfoBean> callbackToUi);
}
