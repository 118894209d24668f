// Stand-in for Alibaba Cloud HttpDNS (com.aliyun.ams:alicloud-android-httpdns, not served): only
// the members the app calls. It resolves host names with the system resolver.
package com.alibaba.sdk.android.httpdns;

import android.content.Context;

public class HttpDns {

    private static HttpDnsService service;

    public static synchronized HttpDnsService getService(Context context, String accountId) {
        if (service == null) {
            service = new HttpDnsService();
        }
        return service;
    }
}
