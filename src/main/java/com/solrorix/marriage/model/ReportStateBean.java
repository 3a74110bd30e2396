/*
 * Holds one report's id, name and state, shaped like the sample in the field comment, and
 * implements Parcelable. The state is a String, so the sample's 0 arrives as text and must be
 * compared as a string.
 */
package com.solrorix.marriage.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ReportStateBean implements Parcelable {
    /**
     * reportId : 2
     * reportName : 五维度人格
     * state : 0
     */

    private int reportId;
    private String reportName;
    private String state;

    public int getReportId() {
        return reportId;
    }

    public void setReportId(int reportId) {
        this.reportId = reportId;
    }

    public String getReportName() {
        return reportName;
    }

    public void setReportName(String reportName) {
        this.reportName = reportName;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is reportId, reportName, state, and the Parcel constructor reads in that
        // same order.
        dest.writeInt(this.reportId);
        dest.writeString(this.reportName);
        dest.writeString(this.state);
    }

    public ReportStateBean() {
    }

    protected ReportStateBean(Parcel in) {
        this.reportId = in.readInt();
        this.reportName = in.readString();
        this.state = in.readString();
    }

    /**
     * Android requires this CREATOR to recreate the type from a Parcel, and newArray builds typed
     * arrays of it.
     */
    public static final Parcelable.Creator<ReportStateBean> CREATOR = new Parcelable.Creator<ReportStateBean>() {
        @Override
        public ReportStateBean createFromParcel(Parcel source) {
            return new ReportStateBean(source);
        }

        @Override
        public ReportStateBean[] newArray(int size) {
            return new ReportStateBean[size];
        }
    };
}
