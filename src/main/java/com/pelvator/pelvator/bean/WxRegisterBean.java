/*
 * Holds the bound user as text fields filled from the reply by key name. WXLoginBean reuses this
 * class for its userinfo, so a field changed here changes what both replies can carry.
 */
package com.pelvator.pelvator.bean;

/**
 * users/login/bindingmobile: the user a WeChat account was bound to.
 */
public class WxRegisterBean {

    private String id;
    private String mobile;
    private String token;
    private String nickname;
    private String sexdata;
    private String birtime;
    private String avatar_image;

    public String getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getToken() {
        return token;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSexdata() {
        return sexdata;
    }

    public String getBirtime() {
        return birtime;
    }

    public String getAvatar_image() {
        return avatar_image;
    }
}
