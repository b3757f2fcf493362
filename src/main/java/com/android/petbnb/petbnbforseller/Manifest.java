/*
 * Holds the string under which the JPush message permission is declared.
 */
package com.android.petbnb.petbnbforseller;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.android.petbnb.petbnbforseller.permission.JPUSH_MESSAGE";
  }
}
