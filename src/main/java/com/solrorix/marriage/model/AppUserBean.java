/*
 * Carries a user record between screens. Its fields are read only through getters, and it is
 * flattened to a Parcel so an Intent or Bundle can hold it. writeToParcel and the Parcel
 * constructor must list the same twelve fields in the same order, each with matching int or String
 * calls. CREATOR is the entry point Android uses to rebuild the object on the receiving side.
 */
package com.solrorix.marriage.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The user as the server sends it (appUser of a login, data of a user lookup). Profile choices are
 * the 1-based codes that EditInfoActivity sends.
 */
public class AppUserBean implements Parcelable {
    private int id;
    private String thirdCode;
    private String thirdType;
    private String shareId;
    private String nickName;
    private String phone;
    private int age;
    private String education;
    private String income;
    private String workType;
    /**
     * sex and orgId are int codes, while education, income and workType are strings, so they are
     * parceled with writeInt and readInt.
     */
    private int sex;
    private int orgId;

    public int getId() {
        return id;
    }

    public String getThirdCode() {
        return thirdCode;
    }

    public String getThirdType() {
        return thirdType;
    }

    public String getShareId() {
        return shareId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhone() {
        return phone;
    }

    public int getAge() {
        return age;
    }

    public String getEducation() {
        return education;
    }

    public String getIncome() {
        return income;
    }

    public String getWorkType() {
        return workType;
    }

    public int getSex() {
        return sex;
    }

    public int getOrgId() {
        return orgId;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads the same fields in this order.
        dest.writeInt(this.id);
        dest.writeString(this.thirdCode);
        dest.writeString(this.thirdType);
        dest.writeString(this.shareId);
        dest.writeString(this.nickName);
        dest.writeString(this.phone);
        dest.writeInt(this.age);
        dest.writeString(this.education);
        dest.writeString(this.income);
        dest.writeString(this.workType);
        dest.writeInt(this.sex);
        dest.writeInt(this.orgId);
    }

    /**
     * Leaves every int at 0 and every string null until the fields are filled.
     */
    public AppUserBean() {
    }

    /**
     * A string written as null reads back as null. A field added to one method but not the other
     * shifts every later read.
     */
    protected AppUserBean(Parcel in) {
        this.id = in.readInt();
        this.thirdCode = in.readString();
        this.thirdType = in.readString();
        this.shareId = in.readString();
        this.nickName = in.readString();
        this.phone = in.readString();
        this.age = in.readInt();
        this.education = in.readString();
        this.income = in.readString();
        this.workType = in.readString();
        this.sex = in.readInt();
        this.orgId = in.readInt();
    }

    /**
     * Android unparcels the class only through a public static field with exactly this name.
     * newArray lets a Parcel carry arrays of users.
     */
    public static final Parcelable.Creator<AppUserBean> CREATOR = new Parcelable.Creator<AppUserBean>() {
        @Override
        public AppUserBean createFromParcel(Parcel source) {
            return new AppUserBean(source);
        }

        @Override
        public AppUserBean[] newArray(int size) {
            return new AppUserBean[size];
        }
    };
}
