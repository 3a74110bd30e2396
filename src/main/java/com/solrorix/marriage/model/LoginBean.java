/*
 * Bundles an AppUserBean, an authorization string, an UpdateInfo and an organization name, and
 * implements Parcelable so the bundle can travel in an Android Parcel. writeToParcel and the
 * Parcel constructor must handle the four fields in the same order, with matching write and read
 * calls. Otherwise each later field is read from the wrong position.
 */
package com.solrorix.marriage.model;

import android.os.Parcel;
import android.os.Parcelable;

public class LoginBean implements Parcelable {
    private AppUserBean appUser;
    private String authorization;
    private UpdateInfo appVersions;
    private String orgName;

    public AppUserBean getAppUser() {
        return appUser;
    }

    public void setAppUser(AppUserBean appUser) {
        this.appUser = appUser;
    }

    public String getAuthorization() {
        return authorization;
    }

    public void setAuthorization(String authorization) {
        this.authorization = authorization;
    }

    public UpdateInfo getAppVersions() {
        return appVersions;
    }

    public void setAppVersions(UpdateInfo appVersions) {
        this.appVersions = appVersions;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.appUser, flags);
        dest.writeString(this.authorization);
        // UpdateInfo goes through Java serialization, so it must be Serializable. A null value
        // reads back as null.
        dest.writeSerializable(this.appVersions);
        dest.writeString(this.orgName);
    }

    public LoginBean() {
    }

    protected LoginBean(Parcel in) {
        // AppUserBean's class loader lets the Parcel instantiate the stored Parcelable class.
        this.appUser = in.readParcelable(AppUserBean.class.getClassLoader());
        this.authorization = in.readString();
        this.appVersions = (UpdateInfo) in.readSerializable();
        this.orgName = in.readString();
    }

    public static final Parcelable.Creator<LoginBean> CREATOR = new Parcelable.Creator<LoginBean>() {
        @Override
        public LoginBean createFromParcel(Parcel source) {
            return new LoginBean(source);
        }

        @Override
        public LoginBean[] newArray(int size) {
            return new LoginBean[size];
        }
    };


}
