package com.pelvator.pelvator.bean;

/**
 * Us/userApply: the settle-in notes (HTML) and the download QR code image.
 */
public class AppendBean {

    private String content;
    private String wximage;

    public String getContent() {
        return content;
    }

    public String getWximage() {
        return wximage;
    }
}
