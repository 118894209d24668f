/*
 * Declares the model contract for publishing a question analysis. postFile uploads a file with
 * progress reporting through UploadCallbackToUi, and publishAnalysis sends a request and returns
 * the server's reply as a string. save_question_analysis holds a save URL built on the CMS base
 * address.
 */
package com.ixleto.common.mvp.model.api.analysis;

import cn.belmeria.android.base.net.ApiConstants;
import cn.belmeria.android.base.net.bean.FileInfoBean;

import com.ixleto.common.mvp.base.IModel;

import org.xutils.http.RequestParams;

public interface IPublishAnalysisModel extends IModel {

    //保存试题解析
    public static String save_question_analysis = ApiConstants.CMS_HDKT + "api/activity_analysis/save_question_analysis";
    /**
     * 上传文件
     */
    void postFile(FileInfoBean bean, UploadCallbackToUi<FileInfoBean> callbackToUi);


    /**
     * 发布答案
     */
    void publishAnalysis(RequestParams bean, DataCallbackToUi<String> callbackToUi);


}
