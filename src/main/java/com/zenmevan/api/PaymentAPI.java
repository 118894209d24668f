/*
 * Defines three payment endpoint URLs, each the inherited SERVICE_URL_PREFIX_NEW plus a fixed
 * path: trade list by user, fee detail, invoice update.
 */
package com.zenmevan.api;

import com.zenmevan.BizInterface;

public class PaymentAPI extends BizInterface {

	public final static String QUERY_BILLSINFO_BY_USERID = SERVICE_URL_PREFIX_NEW
			+ "/pay/api/pay/web_pay/query_trade_list_by_userid";
	public final static String QUERY_FEE_DETAIL = SERVICE_URL_PREFIX_NEW
			+ "/pay/api/pay/web_pay/query_fee_detail";
	public final static String UPDATE_INVOICE_INFO = SERVICE_URL_PREFIX_NEW+"/pay/api/pay/web_pay/update_invoice_info";
}
