package com.torsarex.xiaoErduo.http.beans;

/**
 * One flash chat role; owner_status 1 marks the user's chosen role.
 */
public class UserRoleBean {

    private int id;
    private int owner_status;

    public int getId() {
        return id;
    }

    public int getOwner_status() {
        return owner_status;
    }

    public void setOwner_status(int owner_status) {
        this.owner_status = owner_status;
    }
}
