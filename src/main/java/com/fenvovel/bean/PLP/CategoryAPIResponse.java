/*
 * Extends the listing response with category details (ids, status, type, banners, meta categories,
 * name) and parcels them after the inherited fields. writeToParcel first lets PLPApiBean write its
 * fields, then appends this class's own. The Parcel constructor mirrors that by calling super(in)
 * before reading the rest, so both halves must keep the same sequence.
 */
package com.fenvovel.bean.PLP;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.bean.MetacategoriesBean;

import java.util.ArrayList;

public class CategoryAPIResponse extends PLPApiBean implements Parcelable {


    public String categoryId;
    public String status;
    public String type;
    public String objectId;
    public String catType;
    public boolean isDeliveryNeigh;
    public ArrayList<BannersBean> bannerList;
    public ArrayList<MetacategoriesBean> metacategoriesList;
    public String isDealCategory;
    public String categoryName;


    public CategoryAPIResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This call must come first, because the constructor's super(in) consumes the parent's
        // fields before reading any from this class.
        super.writeToParcel(dest,flags);
        dest.writeString(this.categoryId);
        dest.writeString(this.status);
        dest.writeString(this.type);
        dest.writeString(this.objectId);
        dest.writeString(this.catType);
        // The boolean is stored as one byte, 1 or 0, and read back as true for any non-zero byte.
        dest.writeByte(this.isDeliveryNeigh ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.bannerList);
        dest.writeTypedList(this.metacategoriesList);
        dest.writeString(this.isDealCategory);
        dest.writeString(this.categoryName);
    }

    protected CategoryAPIResponse(Parcel in) {
        super(in);
        this.categoryId = in.readString();
        this.status = in.readString();
        this.type = in.readString();
        this.objectId = in.readString();
        this.catType = in.readString();
        this.isDeliveryNeigh = in.readByte() != 0;
        this.bannerList = in.createTypedArrayList(BannersBean.CREATOR);
        this.metacategoriesList = in.createTypedArrayList(MetacategoriesBean.CREATOR);
        this.isDealCategory = in.readString();
        this.categoryName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This CREATOR hides the one in PLPApiBean, so unparceling yields a CategoryAPIResponse that
     * includes the extra fields.
     */
    public static final Creator<CategoryAPIResponse> CREATOR = new Creator<CategoryAPIResponse>() {
        @Override
        public CategoryAPIResponse createFromParcel(Parcel source) {
            return new CategoryAPIResponse(source);
        }

        @Override
        public CategoryAPIResponse[] newArray(int size) {
            return new CategoryAPIResponse[size];
        }
    };
}
