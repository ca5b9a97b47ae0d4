/*
 * Three text fields, filled from the reply by matching key names. Any key the reply lacks stays
 * null.
 */
package com.pelvator.pelvator.bean;

/**
 * users/login/getAccessToken: the WeChat tokens for a sign-in code.
 */
public class WXTokenBean {

    private String openid;
    private String access_token;
    private String refresh_token;

    public String getOpenid() {
        return openid;
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }
}
