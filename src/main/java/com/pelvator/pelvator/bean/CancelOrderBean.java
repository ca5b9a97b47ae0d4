/*
 * Declares an empty class with no fields, methods or constructors.
 */
package com.pelvator.pelvator.bean;

public class CancelOrderBean {
}
