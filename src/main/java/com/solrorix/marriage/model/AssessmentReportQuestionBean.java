/*
 * Holds one question for a question page and lets it travel to that page inside an Intent as a
 * Parcelable. Its four string fields are written and read back in the same order. The options stay
 * raw JSON text here, so whoever reads them must parse them.
 */
package com.solrorix.marriage.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One question (see the sample in QuestionsBean), handed to its page as "data". options is JSON
 * text: an array of OptionsBean.
 */
public class AssessmentReportQuestionBean implements Parcelable {
    private String displayName;
    private String id;
    private String questionNo;
    /**
     * Keeping options as text means parceling needs no nested Parcelable for the option list.
     */
    private String options;

    public String getDisplayName() {
        return displayName;
    }

    public String getId() {
        return id;
    }

    public String getQuestionNo() {
        return questionNo;
    }

    public String getOptions() {
        return options;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads the same fields in this order.
        dest.writeString(this.displayName);
        dest.writeString(this.id);
        dest.writeString(this.questionNo);
        dest.writeString(this.options);
    }

    public AssessmentReportQuestionBean() {
    }

    /**
     * Reads the fields in writeToParcel's order, and any field written as null comes back null.
     */
    protected AssessmentReportQuestionBean(Parcel in) {
        this.displayName = in.readString();
        this.id = in.readString();
        this.questionNo = in.readString();
        this.options = in.readString();
    }

    /**
     * Android needs this exact public static name to rebuild questions from a Parcel.
     */
    public static final Parcelable.Creator<AssessmentReportQuestionBean> CREATOR = new Parcelable.Creator<AssessmentReportQuestionBean>() {
        @Override
        public AssessmentReportQuestionBean createFromParcel(Parcel source) {
            return new AssessmentReportQuestionBean(source);
        }

        @Override
        public AssessmentReportQuestionBean[] newArray(int size) {
            return new AssessmentReportQuestionBean[size];
        }
    };
}
