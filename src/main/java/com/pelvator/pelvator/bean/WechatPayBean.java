package com.pelvator.pelvator.bean;

import com.google.gson.annotations.SerializedName;

/**
 * users/Order/WxPayOrder: the signed payment request handed to the WeChat SDK.
 */
public class WechatPayBean {

    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * The JSON name is "package", a Java keyword.
     */
    @SerializedName("package")
    private String packageX;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
