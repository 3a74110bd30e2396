/*
 * Holds one report record: three integer ids, a name, two strings named as JSON, a long insert
 * time, a state string and a URL. It implements Parcelable so it can cross an Android Parcel.
 * writeToParcel and the Parcel constructor handle the nine fields in one fixed order with matching
 * types.
 */
package com.solrorix.marriage.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ReportDetailBean implements Parcelable {
    private int id;
    private int marryReportId;
    private int reportId;
    private String reportName;
    /**
     * Kept as an unparsed string; nothing here reads its contents.
     */
    private String answersJson;
    private String sysAssmentJson;
    /**
     * Stored as a long, so values beyond the int range fit.
     */
    private long insertTime;
    private String state;
    private String desUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMarryReportId() {
        return marryReportId;
    }

    public void setMarryReportId(int marryReportId) {
        this.marryReportId = marryReportId;
    }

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

    public String getAnswersJson() {
        return answersJson;
    }

    public void setAnswersJson(String answersJson) {
        this.answersJson = answersJson;
    }

    public String getSysAssmentJson() {
        return sysAssmentJson;
    }

    public void setSysAssmentJson(String sysAssmentJson) {
        this.sysAssmentJson = sysAssmentJson;
    }

    public long getInsertTime() {
        return insertTime;
    }

    public void setInsertTime(long insertTime) {
        this.insertTime = insertTime;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getDesUrl() {
        return desUrl;
    }

    public void setDesUrl(String desUrl) {
        this.desUrl = desUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor field for field: id, marryReportId,
        // reportId, then three strings, the long, and the last two strings. Swapping two writes
        // makes every later field read back shifted.
        dest.writeInt(this.id);
        dest.writeInt(this.marryReportId);
        dest.writeInt(this.reportId);
        dest.writeString(this.reportName);
        dest.writeString(this.answersJson);
        dest.writeString(this.sysAssmentJson);
        // writeLong pairs with readLong. Reading it with readInt would take only part of its bytes
        // and misalign every read after it.
        dest.writeLong(this.insertTime);
        dest.writeString(this.state);
        dest.writeString(this.desUrl);
    }

    public ReportDetailBean() {
    }

    protected ReportDetailBean(Parcel in) {
        this.id = in.readInt();
        this.marryReportId = in.readInt();
        this.reportId = in.readInt();
        this.reportName = in.readString();
        this.answersJson = in.readString();
        this.sysAssmentJson = in.readString();
        this.insertTime = in.readLong();
        this.state = in.readString();
        this.desUrl = in.readString();
    }

    /**
     * Android uses this CREATOR to rebuild instances from a Parcel and to allocate typed arrays of
     * them.
     */
    public static final Parcelable.Creator<ReportDetailBean> CREATOR = new Parcelable.Creator<ReportDetailBean>() {
        @Override
        public ReportDetailBean createFromParcel(Parcel source) {
            return new ReportDetailBean(source);
        }

        @Override
        public ReportDetailBean[] newArray(int size) {
            return new ReportDetailBean[size];
        }
    };
}
