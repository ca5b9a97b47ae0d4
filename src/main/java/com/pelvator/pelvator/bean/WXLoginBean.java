package com.pelvator.pelvator.bean;

/**
 * users/login/third: error_code "1" means the WeChat account is bound to a user, given in
 * userinfo; otherwise thirdinfo holds the WeChat profile to bind a phone number to.
 */
public class WXLoginBean {

    private String error_code;
    private ThirdinfoBean thirdinfo;
    private UserinfoBean userinfo;

    public String getError_code() {
        return error_code;
    }

    public ThirdinfoBean getThirdinfo() {
        return thirdinfo;
    }

    public UserinfoBean getUserinfo() {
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

    public static class UserinfoBean {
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
}
