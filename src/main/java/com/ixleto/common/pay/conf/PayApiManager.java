/*
 * Holds four private string codes, "1" to "4", named TEST, PREVIEW, ALI_API and DEV, and no
 * methods.
 */
package com.ixleto.common.pay.conf;

public class PayApiManager {
    private static final String TEST = "1";
    private static final String PREVIEW = "2"; // 预览服
    private static final String ALI_API = "3";
    private static final String DEV = "4";
}
