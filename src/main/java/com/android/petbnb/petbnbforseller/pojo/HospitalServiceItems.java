/*
 * Holds one hospital service entry, a name and its price as text, set and read through plain
 * accessors.
 */
package com.android.petbnb.petbnbforseller.pojo;

public class HospitalServiceItems {

    private String name;
    private String price;
    private boolean preDay;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public boolean isPreDay() {
        return preDay;
    }
}
