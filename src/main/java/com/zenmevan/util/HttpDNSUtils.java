/*
 * Resolves the API host through the Alibaba HTTPDNS service and warms it up with one background
 * request. useHttpDns is the entry point: it creates the shared static service, pre-resolves the
 * host picked by getSxtUrl, then queues normalReqeust on a single-thread pool, which needs httpdns
 * to be set already. A resolved IP replaces the host in the request URL and is saved under the
 * ali_dns_ip preference, and the response body is only logged.
 */
package com.zenmevan.util;

import android.content.Context;
import android.util.Log;

import com.alibaba.sdk.android.httpdns.HttpDns;
import com.alibaba.sdk.android.httpdns.HttpDnsService;
import com.zenmevan.base.BaseApplication;

import java.io.DataInputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpDNSUtils {
    private static HttpDnsService httpdns;
    private static ExecutorService pool = Executors.newSingleThreadExecutor();
    private static final String TAG = "sxt_dns";
     private static final String HTTP_SCHEMA = "http://";
     private static final String HTTPS_SCHEMA = "https://";
    private static final String HTTPDNS_RESULT = "httpdns_result";
    public static final String accountID="YOUR_HTTPDNS_ACCOUNT_ID";
    /**
     * Environment codes that are compared with the stored Environment preference.
     */
    public static final String TEST="1";
    public static final String PREVIEW="2";
    public static final String ALI_API="3";

    public static void useHttpDns(Context context){
        // An Environment value of 1 skips the HTTPDNS setup and the warm-up request entirely.
        if (!PrefUtils.getString(BaseApplication.getInstance(), "Environment").equals("1")){
            initHttpDNS(context);
            normalReqeust(context);
        }

    }
    private static void initHttpDNS(Context context) {
        httpdns =  HttpDns.getService(context, accountID);
        setPreResoveHosts();
        // Lets the service return an address whose lookup has expired instead of returning none.
        httpdns.setExpiredIPEnabled(true);
    }
    public static String getSxtUrl(){
        // Environment 2 selects the preview host, and 3 or any other value selects the main host.
        return PrefUtils.getString(BaseApplication.getInstance(),"Environment").equals( ALI_API)?"api.service.example":PrefUtils.getString(BaseApplication.getInstance(),"Environment").equals(PREVIEW)?"api.pre.service.example":"api.service.example";
    }

    private static void setPreResoveHosts() {
        httpdns.setPreResolveHosts(new ArrayList<>(Arrays.asList(getSxtUrl())));
    }

    private static void normalReqeust(final Context context) {
        pool.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    String originalUrl = HTTP_SCHEMA + getSxtUrl();
                    URL url = new URL(originalUrl);
                    // openConnection does not connect, so replacing this object when an IP is
                    // found sends nothing to the host name.
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    // The async lookup may return null when no address is ready, and the request
                    // then goes to the host name.
                    String ip = httpdns.getIpByHostAsync(url.getHost());
                    System.out.println("init ip..................="+ip);
                    String[] ips=httpdns.getIpsByHostAsync(url.getHost());
                    System.out.println("init ips................."+ips.length);
                    if (ip != null) {
                        PrefUtils.putString(context,"ali_dns_ip",ip);
                        System.out.println("ip..................="+ip);
                        Log.d(TAG, "Get IP: " + ip + " for host: " + url.getHost() + " from HTTPDNS successfully!");
                        String newUrl = originalUrl.replaceFirst(url.getHost(), ip);
                        conn = (HttpURLConnection) new URL(newUrl).openConnection();
                        // The Host header keeps the original name while the URL points at the IP.
                        conn.setRequestProperty("Host", url.getHost());
                    }
                    try {
                        DataInputStream dis = new DataInputStream(conn.getInputStream());
                        int len;
                        byte[] buff = new byte[4096];
                        StringBuilder response = new StringBuilder();
                        try {
                            while ((len = dis.read(buff)) != -1) {
                                // Each chunk is decoded with the platform default charset.
                                response.append(new String(buff, 0, len));
                            }
                        } finally {
                            dis.close();
                        }
                        Log.d(TAG, "Response: " + response.toString());
                    } finally {
                        conn.disconnect();
                    }
                } catch (Throwable throwable) {
                    Log.e(TAG, "normal request failed.", throwable);
                }
            }
        });
    }
}
