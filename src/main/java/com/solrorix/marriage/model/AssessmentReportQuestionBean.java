package com.solrorix.marriage.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One question (see the sample in QuestionsBean), handed to its page as "data". options is JSON
 * text: an array of OptionsBean; the option of order k scores score(k+1).
 */
public class AssessmentReportQuestionBean implements Parcelable {
    private String delStatus;
    private String displayName;
    private String dynamics;
    @SerializedName("extends")
    private String extend;
    private String id;
    private String order;
    private String parentId;
    private String questionNo;
    private String result;
    private int score;
    private int score1;
    private int score2;
    private int score3;
    private int score4;
    private int score5;
    private String spirit;
    private String type;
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
        dest.writeString(this.delStatus);
        dest.writeString(this.displayName);
        dest.writeString(this.dynamics);
        dest.writeString(this.extend);
        dest.writeString(this.id);
        dest.writeString(this.order);
        dest.writeString(this.parentId);
        dest.writeString(this.questionNo);
        dest.writeString(this.result);
        dest.writeInt(this.score);
        dest.writeInt(this.score1);
        dest.writeInt(this.score2);
        dest.writeInt(this.score3);
        dest.writeInt(this.score4);
        dest.writeInt(this.score5);
        dest.writeString(this.spirit);
        dest.writeString(this.type);
        dest.writeString(this.options);
    }

    public AssessmentReportQuestionBean() {
    }

    protected AssessmentReportQuestionBean(Parcel in) {
        this.delStatus = in.readString();
        this.displayName = in.readString();
        this.dynamics = in.readString();
        this.extend = in.readString();
        this.id = in.readString();
        this.order = in.readString();
        this.parentId = in.readString();
        this.questionNo = in.readString();
        this.result = in.readString();
        this.score = in.readInt();
        this.score1 = in.readInt();
        this.score2 = in.readInt();
        this.score3 = in.readInt();
        this.score4 = in.readInt();
        this.score5 = in.readInt();
        this.spirit = in.readString();
        this.type = in.readString();
        this.options = in.readString();
    }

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
