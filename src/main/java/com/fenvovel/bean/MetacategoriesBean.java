/*
 * Holds one category entry in public fields and can be passed between Android components as a
 * Parcelable. Four helper methods turn an existing instance into a placeholder row by overwriting
 * its id, name and count and returning the same object. writeToParcel and the Parcel constructor
 * handle fifteen fields in the same order. filterKey and isHeaderAlpha are not part of the parcel,
 * so copies made through CREATOR have null and false for them.
 */
package com.fenvovel.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MetacategoriesBean implements Parcelable{

	public String categoryName;
	public String categoryId;
	public int count;
	public String new_category_id;
	public String id;
	public String position;
	public boolean isSelected;
	public String category_discib;
	public int topBrand;
	public String filterKey;
	public String brandId;
	public String imageUrl;
	public String seoName;
    public String digital_tracking_id;
    public String digital_tracking_type;
	public boolean isHeaderAlpha = false;
	public String hexColorCode;
    public void setHeaderAlpha(boolean headerAlpha){
        this.isHeaderAlpha = headerAlpha;
    }
	public int getTopBrand() {
		return topBrand;
	}
	public void setTopBrand(int topBrand) {
		this.topBrand = topBrand;
	}

	public String getCategoryDicrib() {
		return category_discib;
	}
	public void setCategoryDiscib(String category_discib) {
		this.category_discib = category_discib;
	}
	public String getImageUrl() {
		return imageUrl;
	}
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	public String getSeoName() {
		return seoName;
	}
	public void setSeoName(String seoName) {
		this.seoName = seoName;
	}

	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}
	/**
	 * getCategory and setCategory read and write categoryName.
	 */
	public String getCategory() {
		return categoryName;
	}
	public void setCategory(String category) {
		categoryName = category;
	}
	public String getNew_category_id() {
		return new_category_id;
	}
	public void setNew_category_id(String new_category_id) {
		this.new_category_id = new_category_id;
	}


	/**
	 * Changes this instance rather than creating one. For example, new
	 * MetacategoriesBean().DefaultSpinnerObject() yields id "0", name "Shop By Category" and count
	 * 0, with every other field left unchanged.
	 */
	public  MetacategoriesBean DefaultSpinnerObject()
	{
		this.new_category_id="0";
		this.categoryName = "Shop By Category";
		this.count=0;
		return this;
	}
	public  MetacategoriesBean allCatSpinnerObject()
	{
		this.new_category_id="0";
		this.categoryName = "All Categories ";
		this.count=0;
		return this;
	}

	/**
	 * Same as DefaultSpinnerObject except that the id is "-1", so the two placeholder kinds differ
	 * only in new_category_id.
	 */
	public  MetacategoriesBean DefaultSpinnerObjectDealsNearMe()
	{
		this.new_category_id="-1";
		this.categoryName = "Shop By Category";
		this.count=0;
		return this;
	}
	public  MetacategoriesBean allCatSpinnerObjectDealsNearMe()
	{
		this.new_category_id="-1";
		this.categoryName = "All Categories ";
		this.count=0;
		return this;
	}
	/**
	 * Static, so one value is shared by all instances, and it is not written to or read from a
	 * Parcel.
	 */
	static String parent_category_breadcrumb;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.categoryName);
		dest.writeString(this.categoryId);
		dest.writeInt(this.count);
		dest.writeString(this.new_category_id);
		dest.writeString(this.id);
		dest.writeString(this.position);
		// isSelected goes out as one byte, 1 for true and 0 for false, and the constructor treats
		// any nonzero byte as true.
		dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
		dest.writeString(this.category_discib);
		dest.writeInt(this.topBrand);
		dest.writeString(this.brandId);
		dest.writeString(this.imageUrl);
		dest.writeString(this.seoName);
        dest.writeString(this.digital_tracking_id);
        dest.writeString(this.digital_tracking_type);
		dest.writeString(this.hexColorCode);
	}

	/**
	 * Leaves every field at its default: null strings, zero ints and false flags.
	 */
	public MetacategoriesBean() {
	}

	/**
	 * Reads the fifteen parcelled fields in the same order writeToParcel writes them. Changing the
	 * order on one side only would put values into the wrong fields.
	 */
	protected MetacategoriesBean(Parcel in) {
		this.categoryName = in.readString();
		this.categoryId = in.readString();
		this.count = in.readInt();
		this.new_category_id = in.readString();
		this.id = in.readString();
		this.position = in.readString();
		this.isSelected = in.readByte() != 0;
		this.category_discib = in.readString();
		this.topBrand = in.readInt();
		this.brandId = in.readString();
		this.imageUrl = in.readString();
		this.seoName = in.readString();
        this.digital_tracking_id = in.readString();
        this.digital_tracking_type = in.readString();
		this.hexColorCode = in.readString();
	}

	/**
	 * A typed creator, so createFromParcel returns MetacategoriesBean through the Parcel
	 * constructor and newArray returns an array of nulls.
	 */
	public static final Creator<MetacategoriesBean> CREATOR = new Creator<MetacategoriesBean>() {
		@Override
		public MetacategoriesBean createFromParcel(Parcel source) {
			return new MetacategoriesBean(source);
		}

		@Override
		public MetacategoriesBean[] newArray(int size) {
			return new MetacategoriesBean[size];
		}
	};
}
