/*
 * Declares an empty class with no fields or methods.
 */
package com.pelvator.pelvator.bean;

public class OrderRefundBean  {
}
