/*
 * Wraps xUtils HTTP requests for the app: getHttpRequest and postHttpRequest both go through
 * sendHttpRequest, which checks connectivity, sets a Host header from the stored "Environment"
 * preference, attaches the stored TOKEN unless the static login flag is set, and dispatches the
 * request. The reply is parsed into TResult and routed to the caller's XUtils3Callback as
 * onSuccess or onError, together with onFinished. Token-related replies call refreshToken, which
 * sends the stored refresh token over a TLS context built from two bundled certificates. On
 * success it saves the new token pair; on failure it clears login info and broadcasts a
 * login-again intent. State is shared through PrefUtils keys (TOKEN, refreshToken, total,
 * Environment) and the static ISLOGIN_API flag, which stays in effect for every later request
 * until it is reset.
 */
package com.zenmevan.net;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenmevan.BizInterface;
import com.zenmevan.base.BaseApplication;
import com.zenmevan.entity.TResult;
import cn.belmeria.android.base.net.bean.TokenInfoBean;
import com.zenmevan.util.DateUtil;
import com.zenmevan.util.LogToFile;
import com.zenmevan.util.LoginHelper;
import com.zenmevan.util.NetworkUtil;
import com.zenmevan.util.PrefUtils;

import java.io.InputStream;
import java.lang.reflect.Type;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.text.SimpleDateFormat;
import java.util.Locale;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.xutils.common.Callback;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * org.xutils.x实现请求的封装.
 */

public class HttpXUtilsManager {

    /**
     * Values of the stored "Environment" preference that sendHttpRequest compares against. TEST
     * leaves the Host header as the URI gives it, while PREVIEW sets a fixed preview Host.
     */
    public static final String TEST = "1";
    public static final String PREVIEW = "2";

    public static final String ROLE_TYPE = "1";
    public static final String APP_TYPE = "2";
    /**
     * ALI_API is the third "Environment" value; it selects the second fixed Host header in
     * sendHttpRequest.
     */
    public static final String ALI_API = "3";
    private Type type;
    private static final String TAG = "HttpXUtilsManager";

    /**
     * The "total" that the last paged reply stored, or 0 when none is stored. Integer.parseInt
     * throws for stored text that is not a decimal integer.
     */
    public static int getStoredTotal(Context context) {
        String total = PrefUtils.getString(context, "total");
        return TextUtils.isEmpty(total) ? 0 : Integer.parseInt(total);
    }

    static boolean isRefreshTokeUrl = false;
    /**
     * 登陆接口标示
     */

    public static boolean ISLOGIN_API = false;

    /**
     * Caller-side callback. onStart runs before the request is queued. onSuccess receives either
     * the full reply JSON or only the attributes text, depending on the reply shape. onError
     * receives the parsed TResult, or an empty TResult for transport failures, plus a user-facing
     * message.
     */
    public interface XUtils3Callback {
        void onError(TResult result, String exp);

        void onFinished();

        void onStart();

        void onSuccess(String json);
    }

    /**
     * The flag is static, so setting it changes every request made afterwards by any caller. A
     * caller that sets it to true for a login call must set it back to false, or later requests go
     * out without the TOKEN header.
     */
    public static void setIsLoginApi(boolean isloginApi) {
        ISLOGIN_API = isloginApi;
    }

    public boolean getIsLoginApi() {
        return ISLOGIN_API;
    }

    /**
     * Private constructor; every request entry point is static.
     */
    private HttpXUtilsManager() {
    }


    /**
     * GET shortcut; it differs from postHttpRequest only in the HttpMethod passed to
     * sendHttpRequest.
     */
    public static Callback.Cancelable getHttpRequest(final Context context,
                                                     RequestParams params, final XUtils3Callback mCallback) {
        return sendHttpRequest(context, HttpMethod.GET, params, mCallback);
    }

    public static Callback.Cancelable postHttpRequest(final Context context,
                                                      RequestParams params, final XUtils3Callback mCallback) {
        return sendHttpRequest(context, HttpMethod.POST, params, mCallback);
    }

    /**
     * Reply codes that start a token refresh in the failure branch of onSuccess, alongside
     * 8061400, 8061500 and the NOT_LOGIN error code.
     */
    private static final int TOKEN_ERROR = 8061402;
    private static final int TOKEN_TIME_OUT = 8061403;

    /**
     * Returns the xUtils Cancelable for use with interrupt. When a context is given and the device
     * is offline, it returns null without sending anything.
     */
    public static Callback.Cancelable sendHttpRequest(final Context context,
                                                      HttpMethod method, RequestParams params,
                                                      final XUtils3Callback mCallback) {
        System.out.println("url:" + params.getUri());
        // Collects a trace of this request (URL, body length, then result length or error text).
        // The xUtils callbacks append to it, and the inner onFinished writes it out.
        final StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("url:" + params.getUri() + "; \n");
        if (params.getBodyContent() != null)
            stringBuffer.append("params body length:" + params.getBodyContent().length()
                    + "; \n");
        Callback.Cancelable mCancelable = null;
        // The connectivity check runs only when a context is passed; a null context skips it and
        // sends the request anyway. When offline, the caller gets onFinished and onError with
        // net_err, and a toast is shown.
        if (context != null) {
            if (!NetworkUtil.isNetWorkAvailable(BaseApplication.getInstance()
                    .getApplicationContext())) {
                mCallback.onFinished();
                mCallback.onError(
                        new TResult(),
                        BaseApplication
                                .getInstance()
                                .getApplicationContext()
                                .getResources()
                                .getString(
                                        com.sxw.common.R.string.net_err));
                Toast.makeText(
                        BaseApplication.getInstance().getApplicationContext(),
                        com.sxw.common.R.string.network_access_error,
                        Toast.LENGTH_SHORT).show();
                return mCancelable;
            }
        }
        if (params == null) {
            params = new RequestParams();
        }

        // The preference is read three times and compared with equals. For example, "2" sets the
        // preview Host, "3" sets the other Host, and "1" or any other value sends no Host header
        // of its own.
        if (!PrefUtils
                .getString(BaseApplication.getInstance(), "Environment")
                .equals(TEST)) {
            if (PrefUtils.getString(BaseApplication.getInstance(),
                    "Environment").equals(PREVIEW)) {
                params.setHeader("Host", "api.pre.belmeria.cn");
            } else if (PrefUtils.getString(BaseApplication.getInstance(),
                    "Environment").equals(ALI_API)) {
                params.setHeader("Host", "api.belmeria.cn");
            }
        }

        // 对除登录注册外的所有的接口添加token值，
        if (!ISLOGIN_API) {
            // The token comes from the "TOKEN" preference. Because refreshToken overwrites that
            // key on success, requests after a refresh carry the new token.
            params.setHeader(
                    "TOKEN",
                    PrefUtils
                            .getString(BaseApplication.getInstance()
                                    .getApplicationContext(), "TOKEN"));
        }
        // 请求缓存实现
        params.setCacheMaxAge(0);

        // Ordinary requests use a 5-second connect timeout; the token refresh uses 60 seconds.
        params.setConnectTimeout(5000);
        // onStart is called synchronously, before xUtils queues the request, so it always runs
        // before any of the result callbacks below.
        mCallback.onStart();
        mCancelable = x.http().request(method, params,
                new Callback.CommonCallback<String>() {

                    // A cancelled request is reported as an error carrying the cancellation
                    // message and an empty TResult, followed by onFinished.
                    @Override
                    public void onCancelled(Callback.CancelledException cex) {
                        mCallback.onError(new TResult(),
                                cex.getMessage());
                        mCallback.onFinished();
                    }

                    // Transport or HTTP failures. The message "Not Found", or any other non-empty
                    // message when a context was given, maps to get_info_failed. A non-empty
                    // message with a null context reaches no onError. An empty message maps to
                    // server_error and also blanks the stored "ali_dns_ip" preference.
                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        System.out.println("errmsg:" + ex.getMessage());

                        if (!TextUtils.isEmpty(ex.getMessage())) {// 接收不到数据
                            if (ex.getMessage().equals("Not Found")) {
                                mCallback.onError(
                                        new TResult(),
                                        BaseApplication
                                                .getInstance()
                                                .getApplicationContext()
                                                .getResources()
                                                .getString(
                                                        com.sxw.common.R.string.get_info_failed));
                            } else if (context != null) {
                                mCallback.onError(
                                        new TResult(),
                                        BaseApplication
                                                .getInstance()
                                                .getApplicationContext()
                                                .getResources()
                                                .getString(
                                                        com.sxw.common.R.string.get_info_failed));

                            }
                        } else {
                            mCallback.onError(new TResult(), BaseApplication
                                    .getInstance().getApplicationContext()
                                    .getResources()
                                    .getString(
                                            com.sxw.common.R.string.server_error));
                            PrefUtils.putString(BaseApplication.getInstance(),
                                    "ali_dns_ip", "");
                        }

                        mCallback.onFinished();
                        // The error text is added to the trace after the caller's onFinished; the
                        // xUtils onFinished below runs afterwards and logs it.
                        stringBuffer.append("onError" + ex.getMessage()
                                + "; \n");
                    }

                    @Override
                    public void onSuccess(String json) {
                        // A null body produces no caller callback at all, so neither onSuccess nor
                        // onFinished is called in that case.
                        if (json != null) {
                            System.out.println("result:" + json);
                            stringBuffer.append("result length:" + json.length() + "; \n");
                            // The whole reply is parsed into TResult. success is compared as the
                            // string "true", so a missing or differently spelled value takes the
                            // failure branch.
                            TResult mdata = JSON.parseObject(json,
                                    TResult.class);
                            if ("true".equals(mdata.getSuccess())) {
                                // Non-empty data means an ordinary result, and the caller receives
                                // the full reply JSON, not only the data field.
                                if (!TextUtils.isEmpty(mdata.getData())) {
                                    mCallback.onSuccess(json);
                                    mCallback.onFinished();
                                } else {
                                    // A success response with empty data and NOT_LOGIN starts a
                                    // token refresh. The caller then gets request_failed and
                                    // onFinished.
                                    if ("NOT_LOGIN".equals(mdata
                                            .getErrorCode())) {
                                        refreshToken(context);
                                        mCallback.onError(mdata, BaseApplication.getInstance()
                                                .getApplicationContext().getResources()
                                                .getString(com.sxw.common.R.string.request_failed));
                                        mCallback.onFinished();
                                    } else {
                                        // A toString length above 2 means more than an empty "{}"
                                        // or "[]". For example, attributes printed as "{}" have
                                        // length 2 and count as empty, so such a reply falls
                                        // through to the rows check.
                                        if (mdata.getAttributes() != null
                                                && mdata.getAttributes().toString()
                                                .length() > 2
                                                && mdata.getRows() != null
                                                && mdata.getRows().toString()
                                                .length() > 2) {
                                            // The total is saved only when present, so
                                            // getStoredTotal keeps returning the value from the
                                            // last paged reply that carried one.
                                            if (!TextUtils.isEmpty(mdata
                                                    .getTotal())) {
                                                PrefUtils.putString(
                                                        BaseApplication
                                                                .getInstance()
                                                                .getApplicationContext(),
                                                        "total",
                                                        mdata.getTotal());
                                            }
                                            mCallback.onSuccess(json);
                                        } else if (mdata.getAttributes() != null
                                                && mdata.getAttributes()
                                                .toString().length() > 2) {
                                            if (!TextUtils.isEmpty(mdata
                                                    .getTotal())) {
                                                PrefUtils.putString(
                                                        BaseApplication
                                                                .getInstance()
                                                                .getApplicationContext(),
                                                        "total",
                                                        mdata.getTotal());
                                            }
                                            // Unlike the other branches, only the attributes text
                                            // is passed on here, not the full reply JSON.
                                            mCallback.onSuccess(mdata
                                                    .getAttributes()
                                                    .toString());
                                        } else if (mdata.getRows() != null) {
                                            mCallback.onSuccess(json);
                                        }
                                        mCallback.onFinished();
                                    }
                                }
                            } else {
                                // Failure replies. The NOT_LOGIN error code or one of the four
                                // listed codes starts a background refresh and reports
                                // request_failed. The original request is not resent, so the
                                // caller must retry after the refresh completes.
                                if ("NOT_LOGIN".equals(mdata.getErrorCode())
                                        || mdata.getCode() == TOKEN_TIME_OUT
                                        || mdata.getCode() == TOKEN_ERROR
                                        || mdata.getCode() == 8061400
                                        || mdata.getCode() == 8061500) {
                                    refreshToken(context);
                                    mCallback
                                            .onError(
                                                    mdata,
                                                    BaseApplication
                                                            .getInstance()
                                                            .getApplicationContext()
                                                            .getResources()
                                                            .getString(
                                                                    com.sxw.common.R.string.request_failed));
                                    mCallback.onFinished();
                                } else {
                                    // message is preferred over msg. If both are empty, the caller
                                    // gets only onFinished, without onError.
                                    if (!TextUtils.isEmpty(mdata.getMessage())) {
                                        mCallback.onError(mdata,
                                                mdata.getMessage());
                                    } else if (!TextUtils.isEmpty(mdata
                                            .getMsg())) {
                                        mCallback.onError(mdata, mdata.getMsg());
                                    }
                                    mCallback.onFinished();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFinished() {
                        // Writes the accumulated URL, body length and result length or error text
                        // to the log file.
                        System.out.println(stringBuffer.toString());
                        // The trace is written with DateUtil.getLogDate() as the tag prefix, once
                        // per request, whatever the outcome.
                        LogToFile.i(
                                DateUtil.getLogDate() + " -->url : ",
                                stringBuffer.toString());
                    }
                });
        return mCancelable;
    }

    /**
     * Runs in the background after a token failure. An offline device only gets a toast; the
     * method still builds and sends the refresh request. If getSSLContext returns null, nothing is
     * sent, and the stored tokens stay as they were.
     */
    private static void refreshToken(final Context context) {
        if (!NetworkUtil.isNetWorkAvailable(BaseApplication.getInstance()
                .getApplicationContext())) {
            Toast.makeText(
                    BaseApplication.getInstance().getApplicationContext(),
                    com.sxw.common.R.string.network_access_error,
                    Toast.LENGTH_SHORT).show();
        }

        RequestParams params = new RequestParams(BizInterface.REFRESH_TOKEN_NEW);
        // The refresh endpoint is authenticated with the stored refresh token placed in the same
        // TOKEN header that normal requests use.
        params.setHeader(
                "TOKEN",
                PrefUtils.getString(BaseApplication.getInstance()
                        .getApplicationContext(), "refreshToken"));
        params.setCacheMaxAge(0);
        params.setConnectTimeout(60 * 1000);
        // The context is needed here to open the certificate assets, and later for the package
        // name that restricts the login-again broadcast.
        SSLContext mSSLContext = getSSLContext(context);
        if (mSSLContext != null) {
            params.setSslSocketFactory(mSSLContext.getSocketFactory());
            x.http().request(HttpMethod.GET, params,
                    new Callback.CommonCallback<String>() {

                        @Override
                        public void onFinished() {
                        }

                        // Any transport failure of the refresh is treated as an expired login. It
                        // shows login_time_out, clears the saved login data, and broadcasts
                        // LOGIN_AGAIN limited to this app's package.
                        @Override
                        public void onError(Throwable ex, boolean isOnCallback) {
                            Toast.makeText(
                                    BaseApplication.getInstance()
                                            .getApplicationContext(),
                                    com.sxw.common.R.string.login_time_out,
                                    Toast.LENGTH_SHORT).show();
                            LoginHelper.clearLoginPasswordInfo();
                            BaseApplication
                                    .getInstance()
                                    .getApplicationContext()
                                    .sendBroadcast(
                                            new Intent("com.ixleto.action.LOGIN_AGAIN").setPackage(context.getPackageName()));
                        }

                        @Override
                        public void onSuccess(String json) {
                            // A successful reply with non-empty data replaces both TOKEN and
                            // refreshToken, so the next sendHttpRequest sends the new token. A
                            // successful reply with empty data changes nothing.
                            TResult accountResponse = JSON.parseObject(json,
                                    TResult.class);
                            if ("true".equals(accountResponse.getSuccess())) {
                                if (!TextUtils.isEmpty(accountResponse.getData())) {
                                    TokenInfoBean tokenBean = JSONObject.parseObject(
                                            accountResponse.getData(),
                                            TokenInfoBean.class);
                                    PrefUtils.putString(BaseApplication
                                                    .getInstance()
                                                    .getApplicationContext(), "TOKEN",
                                            tokenBean.getToken());
                                    PrefUtils.putString(BaseApplication
                                                    .getInstance()
                                                    .getApplicationContext(),
                                            "refreshToken",
                                            tokenBean.getRefreshToken());
                                }
                            } else {
                                // A reply not marked "true" is handled like a transport failure:
                                // toast, cleared login data and the login-again broadcast.
                                Toast.makeText(
                                        BaseApplication.getInstance()
                                                .getApplicationContext(),
                                        com.sxw.common.R.string.login_time_out,
                                        Toast.LENGTH_SHORT).show();
                                LoginHelper.clearLoginPasswordInfo();
                                BaseApplication
                                        .getInstance()
                                        .getApplicationContext()
                                        .sendBroadcast(
                                                new Intent(
                                                        "com.ixleto.action.LOGIN_AGAIN").setPackage(context.getPackageName()));
                            }
                        }

                        @Override
                        public void onCancelled(Callback.CancelledException cex) {
                        }
                    });
        }
    }

    /**
     * 中断请求
     */
    public <T> void interrupt(Callback.Cancelable mCancelable) {
        // Only a live request is cancelled. A null handle, such as the one sendHttpRequest returns
        // when offline, and an already cancelled one are both ignored.
        if (mCancelable != null && !mCancelable.isCancelled()) {
            mCancelable.cancel();
        }

    }

    static JSONArray jsonArray = new JSONArray();

    private static SimpleDateFormat dateFormat = new SimpleDateFormat(
            "yyyy-MM-dd", Locale.US);
    /**
     * Overwritten on every getSSLContext call; the method hands back this same object when setup
     * succeeds.
     */
    private static SSLContext s_sSlContext = null;

    /**
     * Builds a TLS context whose trust comes only from the bundled caroot.crt and cawork.crt
     * assets. Any exception, such as a missing asset or an unparsable certificate, is printed, and
     * the method returns null.
     */
    private static SSLContext getSSLContext(Context context) {
        SSLContext sslContext = null;
        try {
            CertificateFactory certificateFactory = CertificateFactory
                    .getInstance("X.509");
            InputStream inRoot = context.getResources().getAssets()
                    .open("caroot.crt");
            InputStream inWork = context.getResources().getAssets()
                    .open("cawork.crt");
            Certificate cerRoot;
            Certificate cerWork;
            // The finally block closes both asset streams even when certificate parsing throws;
            // the exception then reaches the outer catch.
            try {
                cerRoot = certificateFactory.generateCertificate(inRoot);
                cerWork = certificateFactory.generateCertificate(inWork);
            } finally {
                inWork.close();
                inRoot.close();
            }

            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null arguments creates an empty key store. The two certificates are
            // then added under the aliases "root" and "work".
            keyStore.load(null, null);

            keyStore.setCertificateEntry("root", cerRoot);
            keyStore.setCertificateEntry("work", cerWork);

            // The trust managers accept server chains that lead to either bundled certificate. No
            // key managers are passed to init, so no client certificate is offered.
            TrustManagerFactory tmf = TrustManagerFactory
                    .getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(keyStore);

            s_sSlContext = SSLContext.getInstance("TLS");

            s_sSlContext.init(null, tmf.getTrustManagers(),
                    new SecureRandom());
            sslContext = s_sSlContext;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return sslContext;
    }
}
