/*
 * Declares an empty model type with no fields and no behavior.
 */
package com.pelvator.pelvator.bean.model;

public class HongBaoData  {

}
