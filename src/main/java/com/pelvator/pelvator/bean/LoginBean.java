/*
 * Holds the token and a nested UserinfoBean with id, mobile, nickname, avatar, sexdata and
 * is_WxBinding. All are strings with getters only.
 */
package com.pelvator.pelvator.bean;

/**
 * users/Login/login: the session token and the signed-in user.
 */
public class LoginBean {

    private String token;
    private UserinfoBean userinfo;

    public String getToken() {
        return token;
    }

    public UserinfoBean getUserinfo() {
        return userinfo;
    }

    public static class UserinfoBean {
        private String id;
        private String mobile;
        private String nickname;
        private String avatar_image;
        private String sexdata;
        /**
         * A string flag. Any check on it is a string comparison, not a boolean test.
         */
        private String is_WxBinding;

        public String getId() {
            return id;
        }

        public String getMobile() {
            return mobile;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar_image() {
            return avatar_image;
        }

        public String getSexdata() {
            return sexdata;
        }

        public String getIs_WxBinding() {
            return is_WxBinding;
        }
    }
}
