/*
 * Plain holder for three push extras fields, an int action, an int extendedId and a String
 * extendedParam, with getters, setters and a debug string.
 */
package com.android.petbnb.petbnbforseller.event;

public class JiGuangExtras {

    private int action;

    private int extendedId;
    private String extendedParam;

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public int getExtendedId() {
        return extendedId;
    }

    public void setExtendedId(int extendedId) {
        this.extendedId = extendedId;
    }

    public String getExtendedParam() {
        return extendedParam;
    }

    public void setExtendedParam(String extendedParam) {
        this.extendedParam = extendedParam;
    }

    /**
     * extendedParam is wrapped in single quotes, so a null value prints as 'null' and an empty one
     * as ''.
     */
    @Override
    public String toString() {
        return "JiGuangExtras{" +
                "action=" + action +
                ", extendedId=" + extendedId +
                ", extendedParam='" + extendedParam + '\'' +
                '}';
    }
}
