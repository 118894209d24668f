/*
 * Returns, as lower-case colon-separated hex, the hardware address of the first network interface
 * that has a non-loopback IPv4 address and a readable hardware address.
 */
package com.ixleto.common.utils;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

public class MacUtil {

    private MacUtil() {
    }

    /**
     * MAC address ("aa:bb:cc:dd:ee:ff") of the network interface that holds the device's
     * non-loopback IPv4 address; "" when none can be read.
     */
    public static String getLocalMacAddressFromIp() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    // A 4-byte address is IPv4, so 16-byte IPv6 addresses are skipped along with
                    // loopback.
                    if (address.isLoopbackAddress() || address.getAddress().length != 4) {
                        continue;
                    }
                    byte[] mac = ni.getHardwareAddress();
                    // Without a hardware address the search goes on with the next address or
                    // interface.
                    if (mac == null || mac.length == 0) {
                        continue;
                    }
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < mac.length; i++) {
                        if (i > 0) {
                            sb.append(':');
                        }
                        // Masking makes the byte unsigned, e.g. -86 prints as "aa".
                        sb.append(String.format("%02x", mac[i] & 0xff));
                    }
                    return sb.toString();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when no interface qualifies or listing them failed.
        return "";
    }
}
