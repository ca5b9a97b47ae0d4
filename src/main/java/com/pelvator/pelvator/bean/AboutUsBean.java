package com.pelvator.pelvator.bean;

/**
 * Us/userAboutUs: the about-us text (HTML) and the QR code image.
 */
public class AboutUsBean {

    private String content;
    private String wximage;

    public String getContent() {
        return content;
    }

    public String getWximage() {
        return wximage;
    }
}
