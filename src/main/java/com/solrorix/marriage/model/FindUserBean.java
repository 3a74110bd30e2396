/*
 * Holds one AppUserBean in its data field, with a plain getter and setter.
 */
package com.solrorix.marriage.model;

public class FindUserBean {

    private AppUserBean data;


    public AppUserBean getData() {
        return data;
    }

    public void setData(AppUserBean data) {
        this.data = data;
    }


}
