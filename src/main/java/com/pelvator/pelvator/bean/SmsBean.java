package com.pelvator.pelvator.bean;

/**
 * sms/send: the code sent to the mobile.
 */
public class SmsBean {

    private String code;

    public String getCode() {
        return code;
    }
}
