/*
 * Contract for the network layer: requests are described by xUtils RequestParams, and results come
 * back through callbacks rather than return values. ApiCallback delivers the raw response text on
 * success, a code and message on failure, and a separate notice when the token has been refreshed.
 * OssCallback reports an upload's resulting file info, its failure or its progress.
 */
package cn.belmeria.android.base.net;

import cn.belmeria.android.base.net.bean.FileInfoBean;

import org.xutils.http.RequestParams;

public interface ApiHelper {


    interface ApiCallback{
        void onRequestSuccess(String data);
        void onRequestFailed(int code, String msg);
        void onRefreshTokenSuccess();
    }
    interface OssCallback {
        void onUploadSuccess(FileInfoBean data);
        void onUploadFailed(int code, String msg);
        void onUploadPrograss(int prograss);
    }

    //注销网络
    void setDestory(boolean isDestory);

    /**
     * 获取数据与删除数据
     * @param params RequestParams 请求参数
     * @param isToken boolean 是否带Token
     * @param apiCallback ApiCallback 回调
     */
    void getData(RequestParams params, boolean isToken, ApiCallback apiCallback);

    /**
     * Unlike getData and postData, this and postDataDestory take no isToken flag.
     */
    void getDataDestory(RequestParams params, ApiCallback apiCallback);

    void postDataDestory(RequestParams params, ApiCallback apiCallback);

    void postData(RequestParams params, boolean isToken, ApiCallback apiCallback);

    void deleteData(RequestParams params, boolean isToken, ApiCallback apiCallback);
    //刷新token
    void refreshToken(ApiCallback apiCallback);

    //刷新Oss token
    void refreshOssToken(ApiCallback apiCallback);

    //上传文件
    void posFile(FileInfoBean fileInfoBean, OssCallback apiCallback);
}
