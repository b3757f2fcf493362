/*
 * Empty class with no fields; only its type carries meaning.
 */
package com.android.petbnb.petbnbforseller.bean;

public class RefreshHome {
}
