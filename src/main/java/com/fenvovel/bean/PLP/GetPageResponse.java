/*
 * Extends the listing response with page metadata: page ids and status, descriptions, SEO texts,
 * deal flags, category info and a banner list. writeToParcel writes PLPApiBean's fields first and
 * then this class's. The Parcel constructor calls super(in) first and then reads the same
 * sequence, so together the two methods define the one format that CREATOR uses to rebuild the
 * object.
 */
package com.fenvovel.bean.PLP;

import android.os.Parcel;

import java.util.ArrayList;

public class GetPageResponse extends PLPApiBean {


    public String type;
    public String objectId;
    public boolean isDeliveryNeigh;
    public String dealIconUrl;
    public String parentCategories;
    public String dealType;
    public boolean isDeal;
    public String productInfo;
    public String pageId;
    public String pageStatus;
    public String parentId;
    public String page;
    public String description;
    public String mobileDesc;
    public String metaKeyWords;
    public String metaDescription;
    public String pageTitle;
    public String pageType;
    public String campaignUrl;
    /**
     * This categoryTree hides the field of the same name in PLPApiBean; the parent's copy is
     * parceled by the super calls and this one separately.
     */
    public String categoryTree;
    public String categoryInfo;
    public String categoryId;
    public String isDealCategory;
    public ArrayList<BannersBean> bannerList;


    public GetPageResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Kept ahead of the local writes so that super(in) in the constructor finds the parent's
        // fields at the start.
        super.writeToParcel(dest,flags);

        dest.writeString(this.type);
        dest.writeString(this.objectId);
        // Booleans go as a single byte, 1 for true and 0 for false.
        dest.writeByte(this.isDeliveryNeigh ? (byte) 1 : (byte) 0);
        dest.writeString(this.dealIconUrl);
        dest.writeString(this.parentCategories);
        dest.writeString(this.dealType);
        dest.writeByte(this.isDeal ? (byte) 1 : (byte) 0);
        dest.writeString(this.productInfo);
        dest.writeString(this.pageId);
        dest.writeString(this.pageStatus);
        dest.writeString(this.parentId);
        dest.writeString(this.page);
        dest.writeString(this.description);
        dest.writeString(this.mobileDesc);
        dest.writeString(this.metaKeyWords);
        dest.writeString(this.metaDescription);
        dest.writeString(this.pageTitle);
        // Write order differs from declaration order here (categoryId before pageType,
        // categoryInfo before categoryTree); the constructor follows the write order, and that
        // order is what counts.
        dest.writeString(this.categoryId);
        dest.writeString(this.pageType);
        dest.writeString(this.campaignUrl);
        dest.writeString(this.categoryInfo);
        dest.writeString(this.categoryTree);
        // A null banner list is written as a marker and read back as null.
        dest.writeTypedList(this.bannerList);
        dest.writeString(this.isDealCategory);
    }

    protected GetPageResponse(Parcel in) {
        super(in);
        this.type = in.readString();
        this.objectId = in.readString();
        this.isDeliveryNeigh = in.readByte() != 0;
        this.dealIconUrl = in.readString();
        this.parentCategories = in.readString();
        this.dealType = in.readString();
        this.isDeal = in.readByte() != 0;
        this.productInfo = in.readString();
        this.pageId = in.readString();
        this.pageStatus = in.readString();
        this.parentId = in.readString();
        this.page = in.readString();
        this.description = in.readString();
        this.mobileDesc = in.readString();
        this.metaKeyWords = in.readString();
        this.metaDescription = in.readString();
        this.pageTitle = in.readString();
        this.categoryId = in.readString();
        this.pageType = in.readString();
        this.campaignUrl = in.readString();
        this.categoryInfo = in.readString();
        this.categoryTree = in.readString();
        this.bannerList = in.createTypedArrayList(BannersBean.CREATOR);
        // isDealCategory is written after the banner list, so it is read after it as well.
        this.isDealCategory = in.readString();
    }

    public static final Creator<GetPageResponse> CREATOR = new Creator<GetPageResponse>() {
        @Override
        public GetPageResponse createFromParcel(Parcel source) {
            return new GetPageResponse(source);
        }

        @Override
        public GetPageResponse[] newArray(int size) {
            return new GetPageResponse[size];
        }
    };
}
