/*
 * Holds one deal banner entry and passes it between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor move the same fifteen values in the same order, and
 * CREATOR rebuilds instances through that constructor. getLinkURL is the only accessor that
 * computes anything: for one fixed title it adds a stored visitor id to the link. extraText and
 * isListExpandable live in memory only and are not part of the parcel.
 */
package com.fenvovel.bean;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.utils.Logger;
import com.fenvovel.utils.SharedPrefUtils;

public class DealsBean implements Parcelable {

    private int id;
    private String title;
    private int group_id;
    private String banner_url;
    private String object_type;
    private int object_id;
    private String link_url;
    private String from_timestamp;
    private String to_timestamp;
    private String display_timer;
    private String stock;
    private int width;
    private String seo_name;
    /**
     * Not written to the parcel, so a copy rebuilt from a parcel has null here whatever was set.
     */
    private String extraText;
    /**
     * Held as an int flag that starts at 0, not as a boolean. It is not parcelled either, so an
     * unparcelled copy always comes back with 0.
     */
    private int isListExpandable = 0;
    private int position;
    private String productZone;

    public String getExtraText() {
        return extraText;
    }

    public void setExtraText(String extraText) {
        this.extraText = extraText;
    }

    /**
     * Returns the raw int, not a boolean, so callers must compare the value themselves.
     */
    public int isListExpandable() {
        return isListExpandable;
    }

    public void setListExpandable(int listExpandable) {
        isListExpandable = listExpandable;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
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

    public String getDisplay_timer() {
        return display_timer;
    }

    public void setDisplay_timer(String display_timer) {
        this.display_timer = display_timer;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public String getSeo_name() {
        return seo_name;
    }

    public void setSeo_name(String seo_name) {
        this.seo_name = seo_name;
    }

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

    public int getGroup_id() {
        return group_id;
    }

    public void setGroup_id(int group_id) {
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

    public int getObject_id() {
        return object_id;
    }

    public void setObject_id(int object_id) {
        this.object_id = object_id;
    }

    /**
     * Appends "&vid=" plus the id saved in shared preferences only when title equals one fixed
     * name, ignoring case. For example, link_url "path?p=1" with stored id "42" gives
     * "path?p=1&vid=42", and with nothing stored the result ends in "&vid=". Any other title
     * returns link_url unchanged.
     */
    public String getLinkURL(Context context) {
        try {
            // A null title throws here; the catch logs it and the method falls back to the plain
            // link_url.
            if (title.equalsIgnoreCase("coverfox"))
                return link_url + "&vid=" + SharedPrefUtils.getString(context, "omniture_visiter_marketing_id", "");
        } catch (Exception ex) {
            Logger.log(ex);
        }
        return link_url;
    }

    /**
     * Stores the link as given. The vid parameter is added only on read in getLinkURL, so neither
     * the field nor the parcel ever contains it.
     */
    public void setLinkURL(String link_url) {
        this.link_url = link_url;
    }


    public String getProductZone() {
        return productZone;
    }

    public void setProductZone(String productZone) {
        this.productZone = productZone;
    }

    /**
     * The write order is the wire format. The Parcel constructor reads in exactly this sequence,
     * so adding, removing or moving a line here needs the same change there, or later values land
     * in the wrong fields. Note that position is written after seo_name, not where it is declared.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeInt(this.group_id);
        dest.writeString(this.banner_url);
        dest.writeString(this.object_type);
        dest.writeInt(this.object_id);
        dest.writeString(this.link_url);
        dest.writeString(this.from_timestamp);
        dest.writeString(this.to_timestamp);
        dest.writeString(this.display_timer);
        dest.writeString(this.stock);
        dest.writeInt(this.width);
        dest.writeString(this.seo_name);
        dest.writeInt(this.position);
        dest.writeString(this.productZone);
    }

    /**
     * Returns 0 because only ints and strings are written, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Leaves every field at its default until the setters fill it.
     */
    public DealsBean() {
    }

    /**
     * Reads the values back in writeToParcel's order. extraText stays null and isListExpandable
     * stays at its initial 0.
     */
    protected DealsBean(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.group_id = in.readInt();
        this.banner_url = in.readString();
        this.object_type = in.readString();
        this.object_id = in.readInt();
        this.link_url = in.readString();
        this.from_timestamp = in.readString();
        this.to_timestamp = in.readString();
        this.display_timer = in.readString();
        this.stock = in.readString();
        this.width = in.readInt();
        this.seo_name = in.readString();
        this.position = in.readInt();
        this.productZone = in.readString();
    }

    /**
     * This is the static factory Parcelable requires. newArray only allocates an array of nulls of
     * the given size.
     */
    public static final Parcelable.Creator<DealsBean> CREATOR = new Parcelable.Creator<DealsBean>() {
        @Override
        public DealsBean createFromParcel(Parcel source) {
            return new DealsBean(source);
        }

        @Override
        public DealsBean[] newArray(int size) {
            return new DealsBean[size];
        }
    };
}
