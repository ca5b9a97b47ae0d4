package com.pelvator.pelvator.bean;

/**
 * us/userLinkUs: the customer service contacts and the WeChat QR code image.
 */
public class ContactUsBean {

    private String wximage;
    private String qqnum;
    private String wxnum;
    private String phonenum;

    public String getWximage() {
        return wximage;
    }

    public String getQqnum() {
        return qqnum;
    }

    public String getWxnum() {
        return wxnum;
    }

    public String getPhonenum() {
        return phonenum;
    }
}
