// Stand-in for Alibaba Cloud HttpDNS's service (not served): resolves with the system resolver and
// remembers the last answer per host, which it hands out again when expired IPs are allowed.
package com.alibaba.sdk.android.httpdns;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class HttpDnsService {

    private final Map<String, String[]> resolved = new HashMap<>();
    private boolean expiredIpEnabled;

    public void setExpiredIPEnabled(boolean enabled) {
        expiredIpEnabled = enabled;
    }

    public void setPreResolveHosts(ArrayList<String> hosts) {
        for (String host : hosts) {
            getIpsByHostAsync(host);
        }
    }

    /** The first address of the host, or null when it can't be resolved. */
    public String getIpByHostAsync(String host) {
        String[] ips = getIpsByHostAsync(host);
        return ips.length == 0 ? null : ips[0];
    }

    public synchronized String[] getIpsByHostAsync(String host) {
        try {
            InetAddress[] addresses = InetAddress.getAllByName(host);
            String[] ips = new String[addresses.length];
            for (int i = 0; i < ips.length; i++) {
                ips[i] = addresses[i].getHostAddress();
            }
            resolved.put(host, ips);
            return ips;
        } catch (Exception e) {
            String[] last = resolved.get(host);
            return expiredIpEnabled && last != null ? last : new String[0];
        }
    }
}
