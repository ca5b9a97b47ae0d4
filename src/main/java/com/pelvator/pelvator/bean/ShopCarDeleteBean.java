/*
 * Declares an empty class that has no members.
 */
package com.pelvator.pelvator.bean;

public class ShopCarDeleteBean {
}
