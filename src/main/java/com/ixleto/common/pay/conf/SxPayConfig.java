/*
 * Payment string constants: two fixed product codes, one for each school stage described below,
 * and four extra keys whose values equal their own names. A writer and a reader that use the same
 * constant therefore always use the same key.
 */
package com.ixleto.common.pay.conf;

public class SxPayConfig {

    /**
     * 中学阶段-常见问题分析的code
     */
    public static final String CJFX_CODE = "2018061101";

    /**
     * 小学阶段-多维度试题报告的code
     */
    public static final String TFCG_ZYCP_CODE = "2018032214";
    /**
     * 交易状况的json串
     */
    public static final String EXTRA_KEY_TRADE_JSON = "EXTRA_KEY_TRADE_JSON";
    /**
     * 交易状态
     */
    public static final String EXTRA_KEY_TRADE_STATUS = "EXTRA_KEY_TRADE_STATUS";
    /**
     * 交易状况信息的json串
     */
    public static final String EXTRA_KEY_TRADE_INFO_JSON = "EXTRA_KEY_TRADE_INFO_JSON";
    /**
     * 交易状况的msg消息
     */
    public static final String EXTRA_KEY_PAY_RESULT_MSG = "EXTRA_KEY_PAY_RESULT_MSG";
}
