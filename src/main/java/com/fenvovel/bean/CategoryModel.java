/*
 * A node in a category tree shown as a RecyclerView item, with its depth passed to
 * RecyclerViewItem. It implements Parcelable. The copy constructor makes an "All <name>" header
 * one level deeper that points at the same category.
 */
package com.fenvovel.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.helpers.categoryFilterhelper.models.RecyclerViewItem;

public class CategoryModel extends RecyclerViewItem implements Parcelable {

    public String catId = "";
    public String name = "";
    public String seoName = "";
    public String parentId = "";
    public String dynamicUrl;
    public int level = 0;
    public int count = 0;
    public String styleProperty;
    public String position;
    public boolean isHeader = false;
    public String appUrlType = "";
    public String spritePosition;

    /**
     * The level is kept both in the superclass and in this class's own field.
     */
    public CategoryModel(int level) {
        super(level);
        this.level = level;
    }

    /**
     * This constructor calls RecyclerViewItem's no-argument constructor implicitly, so the level
     * read here is set only on this class's field. Fields are read in writeToParcel's order, with
     * isHeader stored as a byte where nonzero means true. styleProperty is not parcelled and comes
     * back null.
     */
    protected CategoryModel(Parcel in) {
        catId = in.readString();
        name = in.readString();
        seoName = in.readString();
        parentId = in.readString();
        level = in.readInt();
        count = in.readInt();
        isHeader = in.readByte() != 0;
        dynamicUrl = in.readString();
        appUrlType = in.readString();
        position = in.readString();
        spritePosition = in.readString();
    }

    /**
     * For example, a parent at level 1 named "Mobiles" yields a header at level 2 named "All
     * Mobiles", with isHeader true and the same catId and URL fields. styleProperty is not copied.
     */
    public CategoryModel(CategoryModel parentCategoryModel) {
        super(parentCategoryModel.level + 1);
        this.catId = parentCategoryModel.catId;
        this.name = "All " + parentCategoryModel.name;
        this.seoName = parentCategoryModel.seoName;
        this.parentId = parentCategoryModel.parentId;
        this.level = parentCategoryModel.level + 1;
        this.count = parentCategoryModel.count;
        this.isHeader = true;
        this.dynamicUrl = parentCategoryModel.dynamicUrl;
        this.appUrlType = parentCategoryModel.appUrlType;
        this.position = parentCategoryModel.position;
        this.spritePosition = parentCategoryModel.spritePosition;

    }

    public static final Creator<CategoryModel> CREATOR = new Creator<CategoryModel>() {
        @Override
        public CategoryModel createFromParcel(Parcel in) {
            return new CategoryModel(in);
        }

        @Override
        public CategoryModel[] newArray(int size) {
            return new CategoryModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(catId);
        dest.writeString(name);
        dest.writeString(seoName);
        dest.writeString(parentId);
        dest.writeInt(level);
        dest.writeInt(count);
        dest.writeByte((byte) (isHeader ? 1 : 0));
        dest.writeString(dynamicUrl);
        dest.writeString(appUrlType);
        dest.writeString(position);
        dest.writeString(spritePosition);
    }
}
