/*
 * Carries one product entry with its prices, stock, badges, timing and link data, and moves it
 * between Android components as a Parcelable. Almost every value is stored as a String, including
 * numbers such as width, position and the prices, so any parsing is left to the caller; only id is
 * an int. The Parcel constructor restores state through the setters in the same order that
 * writeToParcel emits it through the getters, and CREATOR builds instances from that constructor.
 * badgesInfo is the one public field and the only one that is not parcelled.
 */
package com.fenvovel.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.bean.PLP.BadgesInfo;

import java.util.ArrayList;

public class DynamicProductBean implements Parcelable {
    /**
     * The only numeric field. It is parcelled with writeInt, while every other value uses
     * writeString.
     */
    private int id;
    private String title;
    private String group_id;
    private String banner_url;
    private String object_type;
    private String object_id;
    /**
     * Unlike the int width and position in DealsBean, these are strings here, so empty or
     * non-digit text is stored without any check.
     */
    private String width;
    private String display_timer;
    private String link_url;
    private String position;
    private String extra_text;
    private String stock;
    private String stock_status;
    private String variant;
    private String display_name;
    private String product_type;
    /**
     * The four price strings and percentage are stored exactly as received; nothing in this class
     * compares them or computes with them.
     */
    private String product_price;
    private String product_list_price;
    private String product_third_price;
    private String product_retail_price;
    private String percentage;
    private String seo_name;
    private String to_timestamp;
    private String from_timestamp;
    private String productZone;
    /**
     * Public and used directly, with no accessor. It is not in the parcel, so a copy rebuilt from
     * a parcel has it null even when the source had badges.
     */
    public ArrayList<BadgesInfo> badgesInfo;
    private String suretyBadge;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getBanner_url() {
        return banner_url;
    }

    public void setBanner_url(String banner_url) {
        this.banner_url = banner_url;
    }

    public String getObject_type() {
        return object_type;
    }

    public void setObject_type(String object_type) {
        this.object_type = object_type;
    }

    public String getObject_id() {
        return object_id;
    }

    public void setObject_id(String object_id) {
        this.object_id = object_id;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getDisplay_timer() {
        return display_timer;
    }

    public void setDisplay_timer(String display_timer) {
        this.display_timer = display_timer;
    }

    public String getLink_url() {
        return link_url;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getExtra_text() {
        return extra_text;
    }

    public void setExtra_text(String extra_text) {
        this.extra_text = extra_text;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getStock_status() {
        return stock_status;
    }

    public void setStock_status(String stock_status) {
        this.stock_status = stock_status;
    }

    public String getVariant() {
        return variant;
    }

    public void setVariant(String variant) {
        this.variant = variant;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    public String getProduct_type() {
        return product_type;
    }

    public void setProduct_type(String product_type) {
        this.product_type = product_type;
    }

    public String getProduct_price() {
        return product_price;
    }

    public void setProduct_price(String product_price) {
        this.product_price = product_price;
    }

    public String getProduct_list_price() {
        return product_list_price;
    }

    public void setProduct_list_price(String product_list_price) {
        this.product_list_price = product_list_price;
    }

    public String getProduct_retail_price() {
        return product_retail_price;
    }

    public void setProduct_retail_price(String product_retail_price) {
        this.product_retail_price = product_retail_price;
    }

    public String getProduct_third_price() {
        return product_third_price;
    }

    public void setProduct_third_price(String product_third_price) {
        this.product_third_price = product_third_price;
    }

    public String getPercentage() {
        return percentage;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }

    public String getSeo_name() {
        return seo_name;
    }

    public void setSeo_name(String seo_name) {
        this.seo_name = seo_name;
    }

    public String getFrom_timestamp() {
        return from_timestamp;
    }

    public void setFrom_timestamp(String from_timestamp) {
        this.from_timestamp = from_timestamp;
    }

    public String getTo_timestamp() {
        return to_timestamp;
    }

    public void setTo_timestamp(String to_timestamp) {
        this.to_timestamp = to_timestamp;
    }

    public String getProductZone() {
        return productZone;
    }

    public void setProductZone(String productZone) {
        this.productZone = productZone;
    }

    public String getSuretyBadge() {
        return suretyBadge;
    }

    public void setSuretyBadge(String suretyBadge) {
        this.suretyBadge = suretyBadge;
    }


    /**
     * Leaves every string and badgesInfo null and id at 0 until the setters run.
     */
    public DynamicProductBean() {
    }

    /**
     * Restores state through the setters in exactly writeToParcel's order. The setters are plain
     * assignments, so this equals direct field writes, but a subclass that overrides a setter
     * would see it called here during construction.
     */
    protected DynamicProductBean(Parcel in) {
        setId(in.readInt());
        setTitle(in.readString());
        setGroup_id(in.readString());
        setBanner_url(in.readString());
        setObject_type(in.readString());
        setObject_id(in.readString());
        setWidth(in.readString());
        setDisplay_timer(in.readString());
        setLink_url(in.readString());
        setPosition(in.readString());
        setExtra_text(in.readString());
        setStock(in.readString());
        setStock_status(in.readString());
        setVariant(in.readString());
        setDisplay_name(in.readString());
        setProduct_type(in.readString());
        setProduct_price(in.readString());
        setProduct_list_price(in.readString());
        // Retail price comes before the third price, mirroring writeToParcel. Both are strings, so
        // reordering only one side would silently swap the two values.
        setProduct_retail_price(in.readString());
        setProduct_third_price(in.readString());
        setPercentage(in.readString());
        setSeo_name(in.readString());
        // The to-timestamp comes before the from-timestamp, as in the writer. A mismatch would
        // swap the two without any error.
        setTo_timestamp(in.readString());
        setFrom_timestamp(in.readString());
        setProductZone(in.readString());
        // This is the last value read. badgesInfo is never read, so it stays null.
        setSuretyBadge(in.readString());
    }

    /**
     * Parcelable's required static factory. newArray returns an array of nulls of the requested
     * size.
     */
    public static final Creator<DynamicProductBean> CREATOR = new Creator<DynamicProductBean>() {
        @Override
        public DynamicProductBean createFromParcel(Parcel in) {
            return new DynamicProductBean(in);
        }

        @Override
        public DynamicProductBean[] newArray(int size) {
            return new DynamicProductBean[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written to the parcel
        return 0;
    }

    /**
     * Writes twenty-six values, every field except badgesInfo. This order is the wire format
     * shared with the Parcel constructor, so a new field needs a line at the matching position in
     * both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getId());
        dest.writeString(getTitle());
        dest.writeString(getGroup_id());
        dest.writeString(getBanner_url());
        dest.writeString(getObject_type());
        dest.writeString(getObject_id());
        dest.writeString(getWidth());
        dest.writeString(getDisplay_timer());
        dest.writeString(getLink_url());
        dest.writeString(getPosition());
        dest.writeString(getExtra_text());
        dest.writeString(getStock());
        dest.writeString(getStock_status());
        dest.writeString(getVariant());
        dest.writeString(getDisplay_name());
        dest.writeString(getProduct_type());
        dest.writeString(getProduct_price());
        dest.writeString(getProduct_list_price());
        dest.writeString(getProduct_retail_price());
        dest.writeString(getProduct_third_price());
        dest.writeString(getPercentage());
        dest.writeString(getSeo_name());
        dest.writeString(getTo_timestamp());
        dest.writeString(getFrom_timestamp());
        dest.writeString(getProductZone());
        // suretyBadge closes the parcel. A field added later goes after this line and after
        // setSuretyBadge in the constructor.
        dest.writeString(getSuretyBadge());
    }
}
