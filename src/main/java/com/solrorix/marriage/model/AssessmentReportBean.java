package com.solrorix.marriage.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An assessment (see the sample in QuestionsBean): its name titles the question screen.
 */
public class AssessmentReportBean implements Parcelable {
    private int assemntTotal;
    private String delStatus;
    private String displayName;
    private String id;
    private String name;
    private String order;
    private String parentId;

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.assemntTotal);
        dest.writeString(this.delStatus);
        dest.writeString(this.displayName);
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.order);
        dest.writeString(this.parentId);
    }

    public AssessmentReportBean() {
    }

    protected AssessmentReportBean(Parcel in) {
        this.assemntTotal = in.readInt();
        this.delStatus = in.readString();
        this.displayName = in.readString();
        this.id = in.readString();
        this.name = in.readString();
        this.order = in.readString();
        this.parentId = in.readString();
    }

    public static final Parcelable.Creator<AssessmentReportBean> CREATOR = new Parcelable.Creator<AssessmentReportBean>() {
        @Override
        public AssessmentReportBean createFromParcel(Parcel source) {
            return new AssessmentReportBean(source);
        }

        @Override
        public AssessmentReportBean[] newArray(int size) {
            return new AssessmentReportBean[size];
        }
    };
}
