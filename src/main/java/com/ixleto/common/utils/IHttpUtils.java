/*
 * Builds xUtils request parameters and sends them as POST requests, logging the address, body and
 * response under a tag the caller supplies. Callers create params with one of the builder methods
 * and pass them to doPost. The result arrives asynchronously through IHttpRequestCallback.
 */
package com.ixleto.common.utils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class IHttpUtils {
    /**
     * Only this builder sets a 20-second connect timeout; the body variants keep the library
     * default.
     */
    public RequestParams getParams(String url) {
        RequestParams params = new RequestParams(url);
        params.setConnectTimeout(20000);
        return params;
    }

    public RequestParams getParams(String url, String jsonStr) {
        RequestParams params = new RequestParams(url);
        params.setAsJsonContent(true);
        params.setBodyContent(jsonStr);
        return params;
    }

    /**
     * Like the JSON builder but without the JSON flag, so doPost logs the params object as a whole
     * instead of the URI and body separately.
     */
    public RequestParams getNewParams(String url, String jsonStr) {
        RequestParams params = new RequestParams(url);
        params.setBodyContent(jsonStr);
        return params;
    }

    public void doPost(final RequestParams params, final String tipMsg, final IHttpRequestCallback callback) {
        if (params.isAsJsonContent()) {
            ILogUtils.i(tipMsg + "--->" + "请求地址：" + params.getUri());
            ILogUtils.i(tipMsg + "--->" + "请求参数：" + params.getBodyContent());
        } else {
            ILogUtils.i(tipMsg + "--->" + "请求地址：" + params);
        }

        // The callback is optional. Cancel and finish events are ignored, so a cancelled request
        // notifies neither callback method.
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                ILogUtils.i(tipMsg + "--->" + "返回结果：" + result);
                if (callback != null) {
                    callback.onHttpRequestSuccess(result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ILogUtils.i(tipMsg + "--->" + "出错:" + ex.toString());
                if (callback != null) {
                    // Only the exception message is passed on, and that message may be null.
                    callback.onHttpRequestError(ex.getMessage());
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    public interface IHttpRequestCallback {
        void onHttpRequestSuccess(String result);

        void onHttpRequestError(String msg);
    }
}
