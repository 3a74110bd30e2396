/*
 * Holds a list of OrganizationBean in a field named data, although its accessors are named for the
 * organization list.
 */
package com.solrorix.marriage.model;

import java.util.List;

public class OrganizationsBean {

    private List<OrganizationBean> data;

    public List<OrganizationBean> getOrganizationBeanList() {
        return data;
    }

    public void setOrganizationBeanList(List<OrganizationBean> data) {
        this.data = data;
    }
}
