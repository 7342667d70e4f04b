/*
 * Base result of a product-list request, built on VolleyResponse: breadcrumbs, counts, filter
 * data, product and shop-category lists, links and display flags. writeToParcel and the Parcel
 * constructor define the shared format. CategoryAPIResponse and GetPageResponse extend that format
 * by calling super first and appending their own fields.
 */
package com.fenvovel.bean.PLP;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.bean.VolleyResponse;

import java.util.ArrayList;

public class PLPApiBean extends VolleyResponse implements Parcelable {
    public String breadCrumb;
    public String productsCount;
    public String itemsPerPage;
    public boolean showSimilar;
    public boolean hasHcategory;
    public String filterJson;
    public String categoryTree;
    /**
     * The product, filter and shop-category lists are parceled through each element type's
     * CREATOR; midFilterList and topFilterList are not written, so they are null after
     * unparceling.
     */
    public ArrayList<ProductBean> productList;
    public ArrayList<MidFilterBean> midFilterList;
    public ArrayList<FilterKeyBean> topFilterList;
    public ArrayList<FilterKeyBean> filterList;
    public String webSiteLink;
    public String mobileLink;
    public String from;
    public int sponseredProductCount = 0;
    /**
     * midFilterTitle, showInHouseAdzone and showBigImage are also left out of the parcel and come
     * back as null or false.
     */
    public String midFilterTitle;
    public String filterLabelsJson;
    public String digitalTrackingData;
    public boolean showInHouseAdzone;
    public boolean showBigImage;
    public ArrayList<ShopCategoryBean> shopcategoryList;

    public PLPApiBean() {
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Sixteen entries go in a fixed order, and subclasses write after the last one, so
        // inserting a field here shifts every subclass read as well.
        dest.writeString(this.breadCrumb);
        dest.writeString(this.productsCount);
        dest.writeString(this.itemsPerPage);
        dest.writeByte(this.showSimilar ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasHcategory ? (byte) 1 : (byte) 0);
        dest.writeString(this.filterJson);
        dest.writeString(this.categoryTree);
        dest.writeTypedList(this.productList);
        dest.writeTypedList(this.filterList);
        dest.writeString(this.webSiteLink);
        dest.writeString(this.mobileLink);
        dest.writeString(this.from);
        dest.writeInt(this.sponseredProductCount);
        dest.writeString(this.filterLabelsJson);
        dest.writeString(this.digitalTrackingData);
        dest.writeTypedList(this.shopcategoryList);
    }

    /**
     * Reads in exactly the write order; subclass constructors call this before reading their own
     * fields.
     */
    protected PLPApiBean(Parcel in) {
        this.breadCrumb = in.readString();
        this.productsCount = in.readString();
        this.itemsPerPage = in.readString();
        this.showSimilar = in.readByte() != 0;
        this.hasHcategory = in.readByte() != 0;
        this.filterJson = in.readString();
        this.categoryTree = in.readString();
        this.productList = in.createTypedArrayList(ProductBean.CREATOR);
        this.filterList = in.createTypedArrayList(FilterKeyBean.CREATOR);
        this.webSiteLink = in.readString();
        this.mobileLink = in.readString();
        this.from = in.readString();
        this.sponseredProductCount = in.readInt();
        this.filterLabelsJson = in.readString();
        this.digitalTrackingData = in.readString();
        this.shopcategoryList = in.createTypedArrayList(ShopCategoryBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds a plain PLPApiBean; a parceled subclass object needs its own CREATOR to keep its
     * extra fields.
     */
    public static final Creator<PLPApiBean> CREATOR = new Creator<PLPApiBean>() {
        @Override
        public PLPApiBean createFromParcel(Parcel in) {
            return new PLPApiBean(in);
        }

        @Override
        public PLPApiBean[] newArray(int size) {
            return new PLPApiBean[size];
        }
    };
}
