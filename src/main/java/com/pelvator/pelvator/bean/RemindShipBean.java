/*
 * Declares an empty class with no members of its own.
 */
package com.pelvator.pelvator.bean;

public class RemindShipBean  {
}
