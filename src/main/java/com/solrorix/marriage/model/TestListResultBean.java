/*
 * Wraps one MarryReportBean and implements Parcelable by handing it to the Parcel as a nested
 * Parcelable, so MarryReportBean must itself be Parcelable.
 */
package com.solrorix.marriage.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TestListResultBean implements Parcelable {
    // 测评报告
    private MarryReportBean marryReport;

    public MarryReportBean getMarryReport() {
        return marryReport;
    }

    public void setMarryReport(MarryReportBean marryReport) {
        this.marryReport = marryReport;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the nested object's class as well as its contents, and it
        // accepts a null marryReport.
        dest.writeParcelable(this.marryReport, flags);
    }

    public TestListResultBean() {
    }

    protected TestListResultBean(Parcel in) {
        // The class loader lets readParcelable find MarryReportBean's CREATOR. A null written
        // above reads back as null.
        this.marryReport = in.readParcelable(MarryReportBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<TestListResultBean> CREATOR = new Parcelable.Creator<TestListResultBean>() {
        @Override
        public TestListResultBean createFromParcel(Parcel source) {
            return new TestListResultBean(source);
        }

        @Override
        public TestListResultBean[] newArray(int size) {
            return new TestListResultBean[size];
        }
    };
}
