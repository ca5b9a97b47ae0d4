/*
 * Holds broadcast name strings, each equal to its own field name.
 */
package com.pelvator.pelvator.bean;

public class BroadCastBean {
    //广播常量
    public static String RefreshAddressList = "RefreshAddressList";//刷新地址列表
    public static String WXLogin = "WXLogin";
}
