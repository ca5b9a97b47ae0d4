package com.pelvator.pelvator.bean;

/**
 * users/Order/AliPayOrder: the signed order string handed to the Alipay SDK.
 */
public class AliPayBean {

    private String orderInfo;

    public String getOrderInfo() {
        return orderInfo;
    }
}
