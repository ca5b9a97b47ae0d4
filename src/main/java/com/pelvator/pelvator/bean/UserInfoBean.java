package com.pelvator.pelvator.bean;

/**
 * users/user/index: the signed-in user's profile; sexdata_name is the sex as shown.
 */
public class UserInfoBean {

    private String nickname;
    private String sexdata_name;
    private String avatar_image;
    private String birtime;

    public String getNickname() {
        return nickname;
    }

    public String getSexdata_name() {
        return sexdata_name;
    }

    public String getAvatar_image() {
        return avatar_image;
    }

    public String getBirtime() {
        return birtime;
    }
}
