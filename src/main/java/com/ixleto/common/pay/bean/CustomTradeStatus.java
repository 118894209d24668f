package com.ixleto.common.pay.bean;

/**
 * Order status codes 0 to 9. Codes 3 to 5 are the delivery stages after payment.
 */
public interface CustomTradeStatus {

    /**
     * These are compile-time constants, so callers hold copies. Changing a value needs every user
     * rebuilt.
     */
    int NOT_BUY = 0;//未购买
    int NOT_PAY = 1;//未支付
    int HAS_PAY = 2;//已支付
    int NO_EXPRESS = 3;//无快递信息
    int IN_EXPRESS = 4;//快递运送中
    int END_EXPRESS = 5;//快递派送中
    int COMPLETE = 6;//已完成
    int REFUND = 7;//已退款
    int CANCEL = 8;//已关闭/取消
    int PAY_EXCEPTION = 9; //支付异常
}
