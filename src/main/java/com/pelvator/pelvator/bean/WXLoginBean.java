package com.pelvator.pelvator.bean;

/**
 * users/login/third: error_code "1" means the WeChat account is bound to a user, given in
 * userinfo (the signed-in user, as users/login/bindingmobile answers it); otherwise thirdinfo
 * holds the WeChat profile to bind a phone number to.
 */
public class WXLoginBean {

    private String error_code;
    private ThirdinfoBean thirdinfo;
    private WxRegisterBean userinfo;

    public String getError_code() {
        return error_code;
    }

    public ThirdinfoBean getThirdinfo() {
        return thirdinfo;
    }

    public WxRegisterBean getUserinfo() {
        return userinfo;
    }

    public static class ThirdinfoBean {
        private String openid;
        private String nickname;
        private String headimgurl;
        private String sex;

        public String getOpenid() {
            return openid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public String getSex() {
            return sex;
        }
    }
}
