/*
 * Carries a user's profile values as Strings: nickname, sex, birth time, avatar image and update
 * time. Each value is read and written through a plain getter and setter pair.
 */
package com.pelvator.pelvator.bean;

public class PersonalUpdateBean {

    private String nickname;
    private String sexdata;
    /**
     * Keeps whatever text is set; no date parsing or format check happens here.
     */
    private String birtime;
    private String avatar_image;
    private String updatetime;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSexdata() {
        return sexdata;
    }

    public void setSexdata(String sexdata) {
        this.sexdata = sexdata;
    }

    public String getBirtime() {
        return birtime;
    }

    public void setBirtime(String birtime) {
        this.birtime = birtime;
    }

    public String getAvatar_image() {
        return avatar_image;
    }

    public void setAvatar_image(String avatar_image) {
        this.avatar_image = avatar_image;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }
}
