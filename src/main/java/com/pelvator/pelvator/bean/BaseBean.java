/*
 * Holds a message string and a code string as public fields.
 */
package com.pelvator.pelvator.bean;

public class BaseBean {
    public String msg;
    public String code;
}
