package com.solrorix.marriage.model;

/**
 * One organization the user can belong to.
 */
public class OrganizationBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
