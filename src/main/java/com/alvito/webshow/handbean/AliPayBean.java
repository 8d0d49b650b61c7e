/*
 * Holds the order string that AliPayHandler passes to Alipay payment.
 */
package com.alvito.webshow.handbean;

public class AliPayBean {
    public String orderInfo;
}
