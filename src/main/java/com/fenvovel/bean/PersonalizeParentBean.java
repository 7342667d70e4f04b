/*
 * Wraps a titled list of personalised product beans so it can travel in a Parcel. writeToParcel
 * stores the list with writeList and then the title, and the Parcel constructor reads them back in
 * that order, using PersonalizeProductBean's class loader to recreate each element. CREATOR
 * exposes that constructor to the Android framework.
 */
package com.fenvovel.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PersonalizeParentBean extends VolleyResponse implements Parcelable {
    private List<PersonalizeProductBean> personalizeProductBeanArrayList;
    private String blockTitle;

    public List<PersonalizeProductBean> getPersonalizeProductBeanArrayList() {
        return personalizeProductBeanArrayList;
    }

    public void setPersonalizeProductBeanArrayList(List<PersonalizeProductBean> personalizeProductBeanArrayList) {
        this.personalizeProductBeanArrayList = personalizeProductBeanArrayList;
    }

    public String getBlockTitle() {
        return blockTitle;
    }

    public void setBlockTitle(String blockTitle) {
        this.blockTitle = blockTitle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList writes each element as a generic value, so every element must itself be
        // parcelable. The list-then-title order has to match the Parcel constructor.
        dest.writeList(this.personalizeProductBeanArrayList);
        dest.writeString(this.blockTitle);
    }

    public PersonalizeParentBean() {
    }

    protected PersonalizeParentBean(Parcel in) {
        // readList appends into the list it is given, so a fresh empty list is created first; the
        // restored list is therefore always an ArrayList, whatever List type was written.
        this.personalizeProductBeanArrayList = new ArrayList<PersonalizeProductBean>();
        in.readList(this.personalizeProductBeanArrayList, PersonalizeProductBean.class.getClassLoader());
        this.blockTitle = in.readString();
    }

    public static final Parcelable.Creator<PersonalizeParentBean> CREATOR = new Parcelable.Creator<PersonalizeParentBean>() {
        @Override
        public PersonalizeParentBean createFromParcel(Parcel source) {
            return new PersonalizeParentBean(source);
        }

        @Override
        public PersonalizeParentBean[] newArray(int size) {
            return new PersonalizeParentBean[size];
        }
    };
}
