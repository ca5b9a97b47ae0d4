package com.pelvator.pelvator.model;

import java.io.Serializable;

/**
 * The server's reply envelope: code 1 is success, msg is the text to show, data the payload.
 */
public class LzyResponse<T> implements Serializable {
    public int code;
    public String msg;
    public T data;
}
