/*
 * Carries one assessment record between screens as a Parcelable. It holds an int id and the raw
 * reportStateJson text, written and read back in that order.
 */
package com.solrorix.marriage.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The user's assessment record of one type. reportStateJson is JSON text: an array of
 * ReportStateBean, one per assessment of the type.
 */
public class MarryReportBean implements Parcelable {
    private int id;
    private String reportStateJson;

    public int getId() {
        return id;
    }

    public String getReportStateJson() {
        return reportStateJson;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.reportStateJson);
    }

    public MarryReportBean() {
    }

    /**
     * Reads id and then reportStateJson, the order writeToParcel uses. Swapping either side would
     * scramble both values.
     */
    protected MarryReportBean(Parcel in) {
        this.id = in.readInt();
        this.reportStateJson = in.readString();
    }

    public static final Parcelable.Creator<MarryReportBean> CREATOR = new Parcelable.Creator<MarryReportBean>() {
        @Override
        public MarryReportBean createFromParcel(Parcel source) {
            return new MarryReportBean(source);
        }

        @Override
        public MarryReportBean[] newArray(int size) {
            return new MarryReportBean[size];
        }
    };
}
