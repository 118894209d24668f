package com.zenmevan.util;

import com.ixleto.common.utils.VersionUtils;

/**
 * The device's system, as the update check reports it.
 */
public class SystemUtil {

    /** Android's version name, e.g. "15". */
    public static String getSystemVersion() {
        return VersionUtils.getSystemVersion();
    }
}
