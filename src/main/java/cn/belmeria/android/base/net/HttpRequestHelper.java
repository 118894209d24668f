/*
 * Sends API requests through xUtils with the stored access token attached, and passes each reply
 * through one JSON envelope check that maps success, ordinary errors and token errors onto
 * ApiCallback. The post, get and delete paths all share the same steps: a network check, the TOKEN
 * header, a 30-second connect timeout, a JSON body, and then processResponseData. A token-timeout
 * reply starts refreshToken. Its reply either stores a new TokenInfoBean or posts
 * TokenTimeoutEvent on EventBus. A file upload chains three steps in order: fetch temporary OSS
 * credentials, put the file to OSS while progress is routed through mHandler, then register the
 * file with the server and, for some file types, ask the server for further processing.
 */
package cn.belmeria.android.base.net;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import cn.belmeria.android.R;
import cn.belmeria.android.base.event.TokenTimeoutEvent;
import cn.belmeria.android.base.net.bean.BaseResponse;
import cn.belmeria.android.base.net.bean.FileCreateBackInfoBean;
import cn.belmeria.android.base.net.bean.FileInfoBean;
import cn.belmeria.android.base.net.bean.OssTokenBean;
import cn.belmeria.android.base.net.bean.TokenInfoBean;
import cn.belmeria.android.base.ui.BaseApplication;
import cn.belmeria.android.base.utils.LogFileutils;
import cn.belmeria.android.base.utils.MdUtils;
import cn.belmeria.android.base.utils.NetworkUtils;
import cn.belmeria.android.base.utils.TokenPreUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;
import org.xutils.ex.HttpException;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.x;

@Singleton
public class HttpRequestHelper implements ApiHelper {
    public String TAG = getClass().getSimpleName();
    /**
     * 返回码
     */
    private static final int CODE_SUCCESS = 200;
    /**
     * Token-related reply codes: 8502 makes processResponseData start a token refresh, while 8500,
     * 8503, 8504 and 8505 post TokenTimeoutEvent instead of reaching the caller.
     */
    private static final int CODE_NOT_SUPPORT_TOKEN_ERROR = 8504;
    private static final int CODE_TOKEN_ERROR = 8501;
    private static final int CODE_TOKEN_NOT_FOUND = 8500;
    private static final int CODE_TOKEN_SIGN_ERROR = 8503;
    private static final int CODE_TOKEN_STRING_ERROR = 8505;
    private static final int CODE_TOKEN_TIMEOUT = 8502;

    /**
     * 登录在其他设备登录
     */
    private static final int CODE_MORE_LOGIN = 204;

    /**
     * 超时设置
     */
    private static final int TIME_OUT = 30 * 1000;


    /**
     * Empty on purpose so Dagger can build the instance; all state comes from field initialisers.
     */
    @Inject
    public HttpRequestHelper() {
    }

    /**
     * isDefineProcessCode true means the caller takes part in token handling: no toast is shown on
     * token errors, and an 8502 reply is answered by a refresh that reports to this same callback
     * instead of a plain failure.
     */
    @Override
    public void postData(RequestParams params, boolean isDefineProcessCode, ApiHelper.ApiCallback callback) {
        post(params, isDefineProcessCode, false, callback);
    }

    @Override
    public void getData(RequestParams params, boolean isDefineProcessCode, ApiHelper.ApiCallback callback) {
        get(params, isDefineProcessCode, false, callback);

    }

    /**
     * The Destory variants always pass isDefineProcessCode false and isPostAfterDestory true, so
     * token errors behave as for an ordinary call without caller handling.
     */
    @Override
    public void postDataDestory(RequestParams params, ApiCallback callback) {
        post(params, false, true, callback);
    }

    @Override
    public void getDataDestory(RequestParams params, ApiCallback callback) {
        get(params, false, true, callback);
    }


    /**
     * post
     */
    private void post(RequestParams params, boolean isDefineProcessCode, boolean isPostAfterDestory,
                      ApiCallback callback) {
        // When offline, the call fails at once with code -1 and the network_error text; no request
        // is sent and nothing is written to the log file.
        if (!NetworkUtils.isNetworkConnected(BaseApplication.getContext())) {
            callback.onRequestFailed(-1, getHandleMsg(BaseApplication.getContext().getResources().getString(R.string.network_error)));
        } else {
            // The header is set only when a TokenInfoBean is stored; without one the request goes
            // out with no TOKEN header.
            if (TokenPreUtil.getTokenInfoBean(BaseApplication.getContext()) != null) {
                params.setHeader("TOKEN", TokenPreUtil.getTokenInfoBean(BaseApplication.getContext()).getToken());
                Log.d(TAG, "-------------TOKEN set");
            }
            Log.d(TAG, "-------postData------url====" + params.getUri());
            Log.d(TAG, "-------postData------body====" + params.getBodyContent());
            // Only the connect timeout is set, to 30 000 ms; setAsJsonContent makes xUtils send
            // the params as a JSON body.
            params.setConnectTimeout(TIME_OUT);
            params.setAsJsonContent(true);
            // Asynchronous: post returns at once, and the outcome arrives later in exactly one of
            // onSuccess, onError or onCancelled.
            x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {

                @Override
                public void onSuccess(String result) {
                    //保存日志
                    LogFileutils.saveHtppDataLog(params, result, false);
                    // Unlike get and delete, an empty result is not filtered here; it goes
                    // straight to processResponseData, where a reply that cannot be read ends in
                    // its catch branch.
                    processResponseData(result, isDefineProcessCode, isPostAfterDestory, callback);
                    Log.d(TAG, "-------postData---onSuccess---result====" + result);
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    //保存日志
                    LogFileutils.saveHtppDataLog(params, ex.toString(), true);
                    if (ex instanceof HttpException) { // 网络错误
                    }

                    // Transport errors always report code -1 with the exception message, after the
                    // error text has been saved to the log file with the error flag set.
                    callback.onRequestFailed(-1, ex.getMessage());
                    Log.d(TAG, "-------------onError=" + getHandleMsg(ex.getMessage()));
                }

                @Override
                public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                    Log.d(TAG, "-------------onCancelled");
                }

                @Override
                public void onFinished() {
                }
            });
        }
    }

    /**
     * get
     */
    private void get(RequestParams params, boolean isDefineProcessCode, boolean isPostAfterDestory,
                     ApiCallback callback) {
        // Same precheck and header steps as post. The differences are the verb and that an empty
        // body is rejected before parsing.
        if (!NetworkUtils.isNetworkConnected(BaseApplication.getContext())) {
            callback.onRequestFailed(-1, getHandleMsg(BaseApplication.getContext().getResources().getString(R.string.network_error)));
        } else {
            Log.d(TAG, "-------------url====" + params.getUri());
            if (TokenPreUtil.getTokenInfoBean(BaseApplication.getContext()) != null) {
                params.setHeader("TOKEN", TokenPreUtil.getTokenInfoBean(BaseApplication.getContext()).getToken());
            }
            params.setConnectTimeout(TIME_OUT);
            params.setAsJsonContent(true);
            x.http().get(params, new org.xutils.common.Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    //保存日志
                    LogFileutils.saveHtppDataLog(params, result, false);
                    // A null or zero-length body is reported as process_data_error with code -1
                    // and is never parsed.
                    if (result != null && result.length() > 0) {
                        processResponseData(result, isDefineProcessCode, isPostAfterDestory, callback);
                        Log.d(TAG, "-------get---onSuccess---result====" + result);
                    } else {
                        callback.onRequestFailed(-1, BaseApplication.getContext().getResources().getString(R.string.process_data_error));
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    //保存日志
                    LogFileutils.saveHtppDataLog(params, ex.toString(), true);
                    if (ex instanceof HttpException) { // 网络错误
                    }
                    callback.onRequestFailed(-1, getHandleMsg(ex.getMessage()));
                    Log.d(TAG, "-------------onError=" + ex.getMessage());
                }

                @Override
                public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

                }

                @Override
                public void onFinished() {
                }
            });
        }
    }

    /**
     * Follows the same steps as get but sends HttpMethod.DELETE, and always passes
     * isPostAfterDestory false to processResponseData.
     */
    @Override
    public void deleteData(RequestParams params, boolean isDefineProcessCode, ApiCallback callback) {
        if (!NetworkUtils.isNetworkConnected(BaseApplication.getContext())) {
            callback.onRequestFailed(-1, getHandleMsg(BaseApplication.getContext().getResources().getString(R.string.network_error)));
        } else {
            Log.d("tjy", "-------------url====" + params.getQueryStringParams());
            if (TokenPreUtil.getTokenInfoBean(BaseApplication.getContext()) != null) {
                params.setHeader("TOKEN", TokenPreUtil.getTokenInfoBean(BaseApplication.getContext()).getToken());
            }
            params.setConnectTimeout(TIME_OUT);
            params.setAsJsonContent(true);
            x.http().request(HttpMethod.DELETE, params, new org.xutils.common.Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    //保存日志
                    LogFileutils.saveHtppDataLog(params, result, false);
                    if (result != null && result.length() > 0) {
                        processResponseData(result, isDefineProcessCode, false, callback);
                        Log.d(TAG, "-------get---onSuccess---result====" + result);
                    } else {
                        callback.onRequestFailed(-1, BaseApplication.getContext().getResources().getString(R.string.process_data_error));
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    //保存日志
                    LogFileutils.saveHtppDataLog(params, ex.toString(), true);
                    if (ex instanceof HttpException) { // 网络错误
                    }
                    callback.onRequestFailed(-1, ex.getMessage());
                    Log.d("tjy", "-------------onError=" + getHandleMsg(ex.getMessage()));
                }

                @Override
                public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

                }

                @Override
                public void onFinished() {
                }
            });
        }
    }

    /**
     * callback may be null: processResponseData passes null for a background refresh, so every use
     * of callback in this method is guarded.
     */
    @Override
    public void refreshToken(final ApiCallback callback) {
        if (NetworkUtils.isNetworkConnected(BaseApplication.getContext())) {
            RequestParams params = new RequestParams(ApiConstants.refresh_token);
            if (TokenPreUtil.getTokenInfoBean(BaseApplication.getContext()) != null) {
                // The refresh call sends the refresh token under a lower-case "token" header, not
                // the access token under "TOKEN". When offline, the callback hears onRequestFailed
                // at once.
                params.addHeader("token", TokenPreUtil.getTokenInfoBean(BaseApplication.getContext()).getRefreshToken());
            }
            params.setConnectTimeout(TIME_OUT);
            params.setAsJsonContent(true);
            x.http().get(params, new org.xutils.common.Callback.CommonCallback<String>() {

                @Override
                public void onSuccess(String result) {
                    //保存日志
                    LogFileutils.saveHtppDataLog(params, result, false);
                    // Whether the refresh succeeded, failed or ended the session is decided
                    // entirely in processRefreshTokenResponse.
                    processRefreshTokenResponse(result, callback);
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    //保存日志
                    LogFileutils.saveHtppDataLog(params, ex.toString(), true);
                    if (ex instanceof HttpException) { // 网络错误
                    }
                    if (callback != null) {
                        callback.onRequestFailed(-1, getHandleMsg(ex.getMessage()));
                    }
                    Log.d(TAG, "-------------onError=" + ex.getMessage());
                }

                @Override
                public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                }

                @Override
                public void onFinished() {
                }
            });
        } else if (callback != null) {
            callback.onRequestFailed(-1, getHandleMsg(BaseApplication.getContext().getResources().getString(R.string.network_error)));
        }
    }


    /**
     * http 数据处理
     */
    private void processResponseData(String result, boolean isDefineProcessCode, boolean isPostAfterDestory,
                                     ApiCallback callback) {
        try {
            // The reply must be a BaseResponse envelope carrying code, message and data; data is
            // handed on to the caller as a raw string.
            BaseResponse baseResponse = JSON.parseObject(result, BaseResponse.class);
            // A timeout (8502) is handled in one of two ways. With isDefineProcessCode set, only a
            // token refresh runs and the caller hears back through onRefreshTokenSuccess, or through
            // onRequestFailed when the refresh call fails or its reply cannot be read. Without it, a
            // background refresh starts with a null callback, and the request fails at once with
            // load_data_fail.
            if (baseResponse.getCode() == CODE_TOKEN_TIMEOUT) {
                if (isDefineProcessCode) {
                    refreshToken(callback);
                } else {
                    refreshToken(null);
                    callback.onRequestFailed(baseResponse.getCode(), BaseApplication.getContext().getResources().getString(R.string.load_data_fail));
                }
            } else if (baseResponse.getCode() == CODE_TOKEN_NOT_FOUND || baseResponse.getCode() == CODE_NOT_SUPPORT_TOKEN_ERROR ||
                    baseResponse.getCode() == CODE_TOKEN_SIGN_ERROR || baseResponse.getCode() == CODE_TOKEN_STRING_ERROR) {
                // On this branch the callback is never called, so the caller gets no success or
                // failure; the session end is signalled only by TokenTimeoutEvent, plus a toast
                // when the caller did not opt in.
                if (!isDefineProcessCode) {
                    Toast.makeText(BaseApplication.getContext(), BaseApplication.getContext().getResources().getString(R.string.token_time_out), Toast.LENGTH_LONG).show();
                }
                EventBus.getDefault().post(new TokenTimeoutEvent());
            } else {
                // Example: {"code":200,"data":"x"} calls onRequestSuccess("x").
                // {"code":400,"message":""} calls onRequestFailed(400, ...) with the fallback text
                // from getHandleMsg.
                if (baseResponse.getCode() == CODE_SUCCESS) {
                    Log.d("tjy", "------------processResponseData------code=" + baseResponse.getCode());
                    callback.onRequestSuccess(baseResponse.getData());
                } else {
                    callback.onRequestFailed(baseResponse.getCode(), getHandleMsg(baseResponse.getMessage()));
                }
            }
        } catch (Exception e) {
            // This catch also covers exceptions thrown inside the caller's own onRequestSuccess,
            // so such a callback can then receive onRequestFailed(-1, process_data_error) as well.
            LogFileutils.saveHttpDataToLog("数据处理>>", "", "无", true);
            callback.onRequestFailed(-1, getHandleMsg(BaseApplication.getContext().getResources().getString(R.string.process_data_error)));
        }

    }

    /**
     * Code 204 and the token error codes end the session by posting TokenTimeoutEvent. A toast is
     * shown only for a background refresh (null callback), and 204 gets its own text about a login
     * on another device.
     */
    private void processRefreshTokenResponse(String result, ApiCallback callback) {
        try {
            BaseResponse baseResponse = JSON.parseObject(result, BaseResponse.class);
            if (baseResponse.getCode() == CODE_MORE_LOGIN || baseResponse.getCode() == CODE_TOKEN_NOT_FOUND ||
                    baseResponse.getCode() == CODE_TOKEN_TIMEOUT || baseResponse.getCode() == CODE_NOT_SUPPORT_TOKEN_ERROR ||
                    baseResponse.getCode() == CODE_TOKEN_SIGN_ERROR || baseResponse.getCode() == CODE_TOKEN_STRING_ERROR) {
                if (callback == null) {
                    if (baseResponse.getCode() == CODE_MORE_LOGIN) {
                        Toast.makeText(BaseApplication.getContext(), "该账号在其它设备登录", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(BaseApplication.getContext(), BaseApplication.getContext().getResources().getString(R.string.token_time_out), Toast.LENGTH_LONG).show();
                    }
                }
                EventBus.getDefault().post(new TokenTimeoutEvent());

            } else {
                // Only code 200 parses data as a TokenInfoBean, saves it through TokenPreUtil and
                // then calls onRefreshTokenSuccess. Any other code gets no callback at all.
                if (baseResponse.getCode() == CODE_SUCCESS) {
                    TokenInfoBean infoBean = JSON.parseObject(baseResponse.getData(), TokenInfoBean.class);
                    TokenPreUtil.saveTokenInfo(BaseApplication.getContext(), infoBean);
                    if (callback != null) {
                        callback.onRefreshTokenSuccess();
                    }
                }
            }
        } catch (Exception e) {
            // Covers a reply that cannot be parsed, including invalid token data inside a 200
            // reply; a non-null callback then hears onRequestFailed(-1, process_data_error).
            Log.e(TAG, "processRefreshTokenResponse", e);
            if (callback != null) {
                callback.onRequestFailed(-1, getHandleMsg(BaseApplication.getContext().getResources().getString(R.string.process_data_error)));
            }
        }
    }

    @Override
    public void setDestory(boolean isDestory) {

    }

    /**
     * Replaced on each posFile reply and set to null when that reply is empty. The upload itself
     * reads its token from a parameter, not from this field.
     */
    OssTokenBean ossToken;

    /**
     * A plain getData with isDefineProcessCode false, so the TOKEN header, the empty-body check
     * and the 8502 handling of get all apply to this call.
     */
    @Override
    public void refreshOssToken(ApiCallback callback) {
        RequestParams params = new RequestParams(ApiConstants.oss_token);
        getData(params, false, callback);
    }


    /**
     * The order is fixed: the OSS token must arrive before uploadFileToAliyun runs, and the server
     * registration runs only after the OSS put succeeds. Each stage reports failures through
     * callback.onUploadFailed.
     */
    @Override
    public void posFile(final FileInfoBean fileInfoBean, final OssCallback callback) {
        //先获取token
        refreshOssToken(new ApiCallback() {
            @Override
            public void onRequestSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    ossToken = JSON.parseObject(result, OssTokenBean.class);
                    ossToken.setDomain("http://" + ossToken.getDomain());
                    ossToken.setEndpoint("https://" + ossToken.getEndpoint());
                    //token获取成功后 上传文件到阿里云
                    uploadFileToAliyun(ossToken, fileInfoBean, callback);
                } else {
                    ossToken = null;
                    // An empty token reply fails the upload with code 0 before any OSS client is
                    // built.
                    callback.onUploadFailed(0, getHandleMsg("上传失败，请稍后再试"));
                }

            }

            @Override
            public void onRequestFailed(int code, String message) {
                //token获取失败
                callback.onUploadFailed(0, message);
            }

            @Override
            public void onRefreshTokenSuccess() {
                //do nothing
            }
        });
    }

    /**
     * 上传文件至阿里云
     */
    private void uploadFileToAliyun(final OssTokenBean tokenBean, final FileInfoBean fileInfoBean, final OssCallback callback) {
        //获取文件信息
        final File file = new File(fileInfoBean.getFilePath());
        //生成OSSClient
        OSS oss = new OSSClient(BaseApplication.getContext(), tokenBean.getEndpoint(), getOSSCredentialProvider(tokenBean), initOSSConfiguration());
        // The object key is startWith, then the TokenPreUtil.getYYMMDD() string, then the file
        // name. For example, prefix img and file a.jpg give img/<that string>/a.jpg, and the file
        // at the absolute path is uploaded under it.
        PutObjectRequest put = new PutObjectRequest(tokenBean.getBucket(), fileInfoBean.getStartWith() + "/" + TokenPreUtil.getYYMMDD() + "/" + file.getName(), file.getAbsolutePath());
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.d(TAG, "-------uploadFileToAliyun---onSuccess---currentSize====" + currentSize + "===totalSize===" + totalSize);
                // The totalSize check guards the division below against zero. Without a callback,
                // no progress messages are sent.
                if (callback != null && totalSize != 0) {
                    Message msg = mHandler.obtainMessage();
                    msg.obj = callback;
                    // Float division gives a whole percentage; for example, 512 of 2048 bytes
                    // gives 25. It travels in msg.what and the callback in msg.obj so that
                    // mHandler can call onUploadPrograss.
                    msg.what = (int) (currentSize / (float) totalSize * 100);
                    mHandler.sendMessage(msg);
                }
            }
        });
        // Asynchronous put; either onFailure or onSuccess reports the outcome, and the upload's
        // own onUploadSuccess only comes later from submitFileInfoToServer.
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // Any OSS failure, whether on the client or the service side, reaches the caller
                // as code 0 with a fixed network-error text; the details go only to the log.
                callback.onUploadFailed(0, getHandleMsg("网络异常"));
                LogFileutils.saveHttpDataToLog("oss上传>>", "无", clientExcepion + "&&" + serviceException, true);

                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("", "ErrorCode" + serviceException.getErrorCode());
                    Log.e("", "RequestId" + serviceException.getRequestId());
                    Log.e("", "HostId" + serviceException.getHostId());
                    Log.e("", "RawMessage" + serviceException.getRawMessage());
                }
            }

            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.d(TAG, "-------uploadFileToAliyun---onSuccess---getObjectKey====" + request.getObjectKey());
                if (request != null && !TextUtils.isEmpty(request.getObjectKey())) {
                    // The public URL is the http domain plus "/" plus the object key, and it is
                    // stored as both mediaUrl and originalUrl during registration.
                    String netUrl = tokenBean.getDomain() + "/" + request.getObjectKey();
                    //oss上传成功 提交文件信息至后台
                    submitFileInfoToServer(fileInfoBean, netUrl, request.getObjectKey(), callback);
                    LogFileutils.saveHttpDataToLog("oss上传>>", netUrl, "无", false);
                } else {
                    callback.onUploadFailed(0, getHandleMsg("上传失败，请稍后再试"));
                }
            }

        });
    }

    /**
     * 配置
     */
    private ClientConfiguration initOSSConfiguration() {
        // These limits apply per OSSClient, and uploadFileToAliyun builds a new client for every
        // upload.
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
        return conf;
    }

    /**
     * The provider hands the temporary key, secret, security token and expiration from the fetched
     * bean to the OSS SDK; if reading them throws, getFederationToken returns null.
     */
    private OSSCredentialProvider getOSSCredentialProvider(final OssTokenBean tokenBean) {
        //采用安全认证方式
        OSSCredentialProvider credentialProvider = new OSSFederationCredentialProvider() {
            @Override
            public OSSFederationToken getFederationToken() {
                // 使用已获取的临时凭证
                try {
                    String ak = tokenBean.getAccessKeyId();
                    String sk = tokenBean.getAccessKeySecret();
                    String token1 = tokenBean.getSecurityToken();
                    String expiration = tokenBean.getExpiration();
                    return new OSSFederationToken(ak, sk, token1, expiration);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
        };
        return credentialProvider;
    }


    private void submitFileInfoToServer(final FileInfoBean fileInfoBean, final String netUrl, final String objectKey, final OssCallback callback) {
        postData(getSubmitFileInfoParams(fileInfoBean, netUrl), false, new ApiCallback() {
            @Override
            public void onRequestSuccess(String result) {
                // The server's contentId becomes the attachment id on fileInfoBean, which is then
                // passed to onUploadSuccess together with netUrl.
                FileCreateBackInfoBean backInfoBean = JSON.parseObject(result, FileCreateBackInfoBean.class);
                //设置网络地址
                fileInfoBean.setNetUrl(netUrl);
                fileInfoBean.setAttachmentId(backInfoBean.getContentId());
                // The caller hears success before the optional ossAuth request is sent, and that
                // request's result never reaches the caller.
                callback.onUploadSuccess(fileInfoBean);
                // The transcode request is sent only when isPicUrl, isMp34 and isZip are all false
                // for the local path.
                if (!TokenPreUtil.isPicUrl(fileInfoBean.getFilePath()) && !TokenPreUtil.isMp34(fileInfoBean.getFilePath())&&!TokenPreUtil.isZip(fileInfoBean.getFilePath())) {
                    //后台进行处理
                    ossAuth(objectKey, backInfoBean.getContentId());
                }

            }

            @Override
            public void onRequestFailed(int code, String message) {
                //把错误信息返回给外层
                callback.onUploadFailed(code, message);
            }

            @Override
            public void onRefreshTokenSuccess() {

            }
        });

    }

    /**
     * Sends a transcode request for the uploaded object; docType is 8 when isVideoUrl matches the
     * key and 7 otherwise. All callbacks are empty, so both failure and success are ignored.
     */
    public void ossAuth(String objectKey, String attachMentId) {
        RequestParams params = new RequestParams(ApiConstants.transcode);
        JSONObject object = new JSONObject();
        object.put("object", objectKey);
        object.put("attachmentId", attachMentId);
        if (TokenPreUtil.isVideoUrl(objectKey)) {
            //视频上传
            object.put("docType", 8);
        } else {
            object.put("docType", 7);
        }
        params.setBodyContent(object.toString());
        postData(params, false, new ApiCallback() {
            @Override
            public void onRequestSuccess(String result) {

            }

            @Override
            public void onRequestFailed(int code, String message) {

            }

            @Override
            public void onRefreshTokenSuccess() {

            }
        });
    }

    /**
     * fileSize is the local file length in bytes at call time, and md5 reads the whole file again
     * through MdUtils. zipUrl is always sent as an empty string.
     */
    private RequestParams getSubmitFileInfoParams(FileInfoBean fileInfoBean, String netUrl) {
        File file = new File(fileInfoBean.getFilePath());
        RequestParams params = new RequestParams(CommonApi.attachment_create);
        JSONObject object = new JSONObject();
        object.put("cover", fileInfoBean.getCover());
        object.put("fileSize", file.length());
        object.put("md5", MdUtils.getFileMD5(file.getAbsolutePath()));
        object.put("mediaUrl", netUrl);
        object.put("originalUrl", netUrl);
        object.put("playTime", fileInfoBean.getPlayTime());
        object.put("suffix", fileInfoBean.getSuffix());
        object.put("type", fileInfoBean.getFileType());
        object.put("zipUrl", "");
        params.setBodyContent(object.toJSONString());
        return params;
    }


    /**
     * 指定错误信息
     */
    private static String getHandleMsg(String meaage) {
        // Both null and empty messages become one fixed fallback text, so callers never receive an
        // empty message from this helper.
        return TextUtils.isEmpty(meaage) ? "未知错误" : meaage;
    }

    /**
     * Built with the no-argument constructor, so it is tied to the looper of the thread that
     * created this helper, and upload progress is handled on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            OssCallback callback = (OssCallback) msg.obj;
            if (callback != null) {
                callback.onUploadPrograss(msg.what);
            }
        }
    };
}
