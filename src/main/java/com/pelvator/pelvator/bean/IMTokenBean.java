package com.pelvator.pelvator.bean;

/**
 * message/User/GetToken: the chat service token.
 */
public class IMTokenBean {

    private String token;

    public String getToken() {
        return token;
    }
}
