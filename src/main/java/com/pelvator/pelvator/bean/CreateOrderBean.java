package com.pelvator.pelvator.bean;

/**
 * users/Order/create: the new order's number and creation time (yyyy.MM.dd HH:mm).
 */
public class CreateOrderBean {

    private String order_no;
    private String createtime;

    public String getOrder_no() {
        return order_no;
    }

    public String getCreatetime() {
        return createtime;
    }
}
