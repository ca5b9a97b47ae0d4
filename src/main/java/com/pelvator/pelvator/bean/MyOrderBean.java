package com.pelvator.pelvator.bean;

/**
 * One order row: state 0 is unpaid, 1 awaiting shipment, 2 awaiting receipt, 3 awaiting a
 * comment.
 */
public class MyOrderBean {

    private String name;
    private String desc;
    private double price;
    private int quantity;
    private int state;

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public double getPrice() {
        return price;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getState() {
        return state;
    }
}
