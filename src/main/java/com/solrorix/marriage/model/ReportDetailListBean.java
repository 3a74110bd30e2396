/*
 * Holds a list of ReportDetailBean in data; the list stays null until setData is called.
 */
package com.solrorix.marriage.model;

import java.util.List;

public class ReportDetailListBean {


    private List<ReportDetailBean> data;

    public List<ReportDetailBean> getData() {
        return data;
    }

    public void setData(List<ReportDetailBean> data) {
        this.data = data;
    }

}
