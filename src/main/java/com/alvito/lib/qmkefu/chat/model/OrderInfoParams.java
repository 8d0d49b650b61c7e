/*
 * Holds an order number that is set through a chainable setter.
 */
package com.alvito.lib.qmkefu.chat.model;

/**
 * 订单信息参数
 */
public class OrderInfoParams {

    /**
     * 订单编号
     */
    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }

    /**
     * Returns this so calls can be chained.
     */
    public OrderInfoParams setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }
}
