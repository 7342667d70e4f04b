/*
 * Parcelable holder for one liker entry, an email id and a liked-time string, reached through
 * getters and setters. writeToParcel writes the email and then the time. The private Parcel
 * constructor, called only by CREATOR, reads them back in that order.
 */
package com.fenvovel.bean.PDP;

import android.os.Parcel;
import android.os.Parcelable;

public class PDPFriendsLikerListBean implements Parcelable {
    private String emailId;
    private String likedTime;

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public String getLikedTime() {
        return likedTime;
    }

    public void setLikedTime(String likedTime) {
        this.likedTime = likedTime;
    }


    public PDPFriendsLikerListBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.emailId);
        dest.writeString(this.likedTime);
    }

    private PDPFriendsLikerListBean(Parcel in) {
        // If a read throws, the stack trace is printed and construction still finishes. Any field
        // not yet read stays null, and CREATOR returns that partly filled object.
        try {
            this.emailId = in.readString();
            this.likedTime = in.readString();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final Parcelable.Creator<PDPFriendsLikerListBean> CREATOR = new Parcelable.Creator<PDPFriendsLikerListBean>() {
        @Override
        public PDPFriendsLikerListBean createFromParcel(Parcel source) {
            return new PDPFriendsLikerListBean(source);
        }

        @Override
        public PDPFriendsLikerListBean[] newArray(int size) {
            return new PDPFriendsLikerListBean[size];
        }
    };
}
