/*
 * Mutable value object with one getter and setter per field. The constructor takes position,
 * management_wheat, uuseruid and maimusic in that order, which differs from the field order, so
 * callers must follow the parameter list. uuseruid is a long while position and maimusic are ints.
 */
package com.torsarex.xiaoErduo.user.beans;

public class JingMaiEven {
    int maimusic;
    int position;
    boolean management_wheat;

    public JingMaiEven(int position, boolean management_wheat,long uuseruid,int maimusic) {
        this.position = position;
        this.management_wheat = management_wheat;
        this.uuseruid = uuseruid;
        this.maimusic = maimusic;
    }

    public int getMaimusic() {
        return maimusic;
    }

    public void setMaimusic(int maimusic) {
        this.maimusic = maimusic;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isManagement_wheat() {
        return management_wheat;
    }

    public void setManagement_wheat(boolean management_wheat) {
        this.management_wheat = management_wheat;
    }

    /**
     * Declared after the accessors above but assigned by the constructor like the other fields.
     */
    long uuseruid;

    public long getUuseruid() {
        return uuseruid;
    }

    public void setUuseruid(long uuseruid) {
        this.uuseruid = uuseruid;
    }
}
