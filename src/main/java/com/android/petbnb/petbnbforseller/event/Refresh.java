/*
 * Holds no fields, so an instance carries meaning only through its type.
 */
package com.android.petbnb.petbnbforseller.event;

public class Refresh {
    public Refresh(){}
}
