/*
 * Publishes an analysis for a question made of text, an attached file, or both. submit checks the
 * input and picks the path. Text alone goes straight to publishAnalysis, and a non-video file is
 * uploaded and then published. A video is first compressed by FileUtils, which reports back
 * through the handler field with a CompressInfoBean. That starts the cover upload, then the video
 * upload, then the publish request. Each step starts the next from its success callback, so the
 * order is fixed, and the progress dialog is replaced at each stage.
 */
package com.ixleto.common.mvp.presenter;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.belmeria.android.base.net.bean.FileInfoBean;

import com.alibaba.fastjson.JSONObject;
import com.ixleto.common.mvp.base.BaseNewPresenter;
import com.ixleto.common.mvp.base.IModel;
import com.ixleto.common.mvp.model.api.analysis.IPublishAnalysisModel;
import com.ixleto.common.mvp.model.bean.CompressInfoBean;
import com.ixleto.common.mvp.view.IPublishAnalysisView;
import com.ixleto.common.utils.FileUtils;
import com.ixleto.common.utils.IHttpUtils;
import com.ixleto.common.utils.RoleUtils;
import com.ixleto.common.utils.StringUtils;

import javax.inject.Inject;

import org.xutils.http.RequestParams;

public class PublishAnalysisPresenter extends BaseNewPresenter<IPublishAnalysisModel, IPublishAnalysisView> {
    FileInfoBean uploadFileInfoBean;

    @Inject
    public PublishAnalysisPresenter(IPublishAnalysisModel model, IPublishAnalysisView rootView) {
        super(model, rootView);
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    public void submit() {
        // Stops only when both the text and the file path are empty; either one alone is enough to
        // publish.
        if (TextUtils.isEmpty(mRootView.getEditTextContent()) && TextUtils.isEmpty(mRootView.getFilePath())){
            mRootView.showToast("请完善解析信息");
            return;
        }
        if (!TextUtils.isEmpty(mRootView.getFilePath())) {
            compressVideo();
        } else {
            publishAnalysis(null);
        }
    }

    public void uploadFile(String filePath, String cover) {
        mRootView.showProgressDialog("资源上传中...");
        // Play length and file type come from the view. The cover URL is empty when the file is
        // not a video or the cover upload failed.
        FileInfoBean fileInfoBean = FileUtils.getFileInfoBean(filePath);
        fileInfoBean.setPlayTime(mRootView.getLength());
        fileInfoBean.setFileType(mRootView.getFileType());
        fileInfoBean.setStartWith("res");
        fileInfoBean.setCover(cover);
        mModel.postFile(fileInfoBean, new IModel.UploadCallbackToUi<FileInfoBean>() {
            @Override
            public void onSuccess(FileInfoBean objects) {
                mRootView.dismissProgressDialog();
                // The uploaded bean is passed on so the publish request can carry its
                // attachmentId.
                uploadFileInfoBean = objects;
                publishAnalysis(objects);
            }

            @Override
            public void onFail(int code, String message) {
                mRootView.showToast(message);
                mRootView.dismissProgressDialog();
            }

            @Override
            public void onUploadPrograss(int percent) {
                mRootView.setProgressPercent(percent);
            }
        });
    }

    /**
     * 视频压缩
     */
    private void compressVideo() {
        // Only paths StringUtils recognises as video are compressed; any other file is uploaded at
        // once with no cover.
        if (StringUtils.isVideoUrl(mRootView.getFilePath())) {
            mRootView.showProgressDialog("视频压缩中...");
            FileUtils.compressVideoFile(mRootView.getFilePath(), handler);
        } else {
            uploadFile(mRootView.getFilePath(), "");
        }
    }

    /**
     * Uploads the compressed video's cover image as file type 1 before the video itself. A failed
     * cover upload does not stop publishing: both callbacks go on to upload the video, with the
     * cover URL or with an empty string. No upload progress is shown for the cover.
     */
    public void uploadCover(CompressInfoBean bean) {
        mRootView.showProgressDialog("资源上传中...");
        FileInfoBean fileInfoBean = FileUtils.getFileInfoBean(bean.getPicPath());
        fileInfoBean.setFileType(1);
        fileInfoBean.setStartWith("res");
        mModel.postFile(fileInfoBean, new IModel.UploadCallbackToUi<FileInfoBean>() {
            @Override
            public void onSuccess(FileInfoBean objects) {
                uploadFile(bean.getVideoPath(), objects.getNetUrl());
            }

            @Override
            public void onFail(int code, String message) {
                uploadFile(bean.getVideoPath(), "");
            }

            @Override
            public void onUploadPrograss(int percent) {

            }
        });
    }

    private void publishAnalysis(FileInfoBean fileInfoBean) {
        mRootView.showProgressDialog("数据提交中...");
        mModel.publishAnalysis(getPublishParms(fileInfoBean), new IModel.DataCallbackToUi<String>() {
            @Override
            public void onSuccess(String objects) {
                mRootView.dismissProgressDialog();
                mRootView.showToast("发布成功");
                mRootView.publishSuccess();
            }

            @Override
            public void onFail(int code, String message) {
                mRootView.dismissProgressDialog();
                mRootView.showToast(message);
            }

            @Override
            public void onRefreshTokenSuccess() {

            }
        });
    }

    /**
     * Request body for the model's save-analysis endpoint. questionId, the caller's role as
     * appType, and serviceType 1 are always sent. analysisContent is sent only when the text is
     * non-empty, and attachmentId only when a file was uploaded, so a text-only analysis carries
     * no attachment field.
     */
    private RequestParams getPublishParms(FileInfoBean fileInfoBean) {
        JSONObject json = new JSONObject();
        json.put("questionId", mRootView.getQuestionId());
        json.put("appType", RoleUtils.getRoleType());
        json.put("serviceType", 1);
        if (!TextUtils.isEmpty(mRootView.getEditTextContent())) {
            json.put("analysisContent", mRootView.getEditTextContent());
        }
        if (fileInfoBean !=null){
            json.put("attachmentId", fileInfoBean.getAttachmentId());
        }
        return new IHttpUtils().getParams(mModel.save_question_analysis, json.toString());
    }

    /**
     * Made with Handler's no-argument constructor, so it is bound to the looper of the thread that
     * builds the presenter, and handleMessage runs there. Every message is treated as a finished
     * compression: it closes the compression dialog and casts msg.obj to CompressInfoBean to start
     * the cover upload.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mRootView.dismissProgressDialog();
            CompressInfoBean bean = (CompressInfoBean) msg.obj;
            uploadCover(bean);
        }
    };
}
