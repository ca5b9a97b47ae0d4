/*
 * An empty class: it declares no fields, methods or supertype.
 */
package com.pelvator.pelvator.utils;

public class OpinionImageLoader {

}
