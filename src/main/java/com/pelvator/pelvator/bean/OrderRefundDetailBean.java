/*
 * Holds one child order's goods line as text, and leaves quantity and costs as strings for the
 * caller to parse. Keys absent from the reply leave their field null.
 */
package com.pelvator.pelvator.bean;

/**
 * users/order/refund: the child order a refund is asked for.
 */
public class OrderRefundDetailBean {

    private String goods_name;
    private String mainimage;
    private String norms;
    private String goodscost;
    private String nums;
    private String allcos;

    public String getGoods_name() {
        return goods_name;
    }

    public String getMainimage() {
        return mainimage;
    }

    public String getNorms() {
        return norms;
    }

    public String getGoodscost() {
        return goodscost;
    }

    public String getNums() {
        return nums;
    }

    public String getAllcos() {
        return allcos;
    }
}
