/*
 * Exposes the app's custom push-message permission name as a string constant.
 */
package com.pelvator.pelvator;

@SuppressWarnings("all")
public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.pelvator.pelvator.permission.JPUSH_MESSAGE";
  }
}
