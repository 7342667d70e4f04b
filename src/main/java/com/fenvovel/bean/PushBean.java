/*
 * Holds a push payload in fourteen private strings, reached through getters and setters, and
 * carries it between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * both go through the accessors. They must walk the fields in the same fixed order, from mcid to
 * utm_content, because a Parcel stores values by position with no keys. The platform uses the
 * CREATOR field to rebuild instances and arrays on the receiving side.
 */
package com.fenvovel.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PushBean implements Parcelable {

    /**
     * Every field starts as null and stays null until its setter runs; a null string written to
     * the Parcel reads back as null, so unset values survive the round trip.
     */
    private String message;
    private String object_type;
    private String object_id;
    private String titleObject;
    private String url;
    private String utm_campaign;
    private String utm_medium;
    private String utm_source;
    private String mcid;
    private String icid;
    private String pushEmail;
    private String featureType;
    private String utmTerm;
    private String utm_content;

    public String getUtmTerm() {
        return utmTerm;
    }

    public void setUtmTerm(String utmTerm) {
        this.utmTerm = utmTerm;
    }

    public String getFeatureType() {
        return featureType;
    }

    public void setFeatureType(String featureType) {
        this.featureType = featureType;
    }

    public String getUtm_content() {
        return utm_content;
    }

    public void setUtm_content(String utm_content) {
        this.utm_content = utm_content;
    }

    public String getPushEmail() {
        return pushEmail;
    }

    public void setPushEmail(String pushEmail) {
        this.pushEmail = pushEmail;
    }

    public String getIcid() {
        return icid;
    }

    public void setIcid(String icid) {
        this.icid = icid;
    }

    public String getMcid() {
        return mcid;
    }

    public void setMcid(String mcid) {
        this.mcid = mcid;
    }


    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    /**
     * The object_type and object_id fields are reached through the ObjectType and ObjectId
     * accessors, not through names that match the fields.
     */
    public void setObjectType(String object_type) {
        this.object_type = object_type;
    }

    public String getObjectType() {
        return object_type;
    }

    public void setObjectId(String object_id) {
        this.object_id = object_id;
    }

    public String getObjectId() {
        return object_id;
    }

    /**
     * Tittle is the accessor pair for titleObject, and the Parcel code uses these names rather
     * than the field.
     */
    public void setTittle(String titleObject) {
        this.titleObject = titleObject;
    }

    public String getTittle() {
        return titleObject;
    }

    public void setURL(String url) {
        this.url = url;
    }

    public String getURL() {
        return url;
    }


    public String getUtm_medium() {
        return utm_medium;
    }

    public void setUtm_medium(String utm) {
        this.utm_medium = utm;
    }

    public String getUtm_campaign() {
        return utm_campaign;
    }

    public void setUtm_campaign(String utm) {
        this.utm_campaign = utm;
    }
    public String getUtm_source() {
        return utm_source;
    }

    public void setUtm_source(String utm) {
        this.utm_source = utm;
    }


    /**
     * Leaves every field null, so callers fill the bean with setters before parcelling it.
     */
    public PushBean() {

    }

    /**
     * Reads values in exactly the order writeToParcel wrote them: mcid, message, object id, object
     * type, title, utm source, campaign and medium, icid, push email, feature type, utm term, URL,
     * utm content. Swapping two reads would silently put one field's value into another, for
     * example the URL into utm content, because nothing in the Parcel names the values.
     */
    protected PushBean(Parcel in) {
        setMcid(in.readString());
        setMessage(in.readString());
        setObjectId(in.readString());
        setObjectType(in.readString());
        setTittle(in.readString());
        setUtm_source(in.readString());
        setUtm_campaign(in.readString());
        setUtm_medium(in.readString());
        setIcid(in.readString());
        setPushEmail(in.readString());
        setFeatureType(in.readString());
        setUtmTerm(in.readString());
        setURL(in.readString());
        setUtm_content(in.readString());
    }

    /**
     * Returns 0 because every field is a plain string and none needs special marshalling flags.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored. Adding a field means adding a write here and a read at the
     * same position in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getMcid());
        dest.writeString(getMessage());
        dest.writeString(getObjectId());
        dest.writeString(getObjectType());
        dest.writeString(getTittle());
        dest.writeString(getUtm_source());
        dest.writeString(getUtm_campaign());
        dest.writeString(getUtm_medium());
        dest.writeString(getIcid());
        dest.writeString(getPushEmail());
        dest.writeString(getFeatureType());
        dest.writeString(getUtmTerm());
        dest.writeString(getURL());
        dest.writeString(getUtm_content());
    }

    /**
     * The platform calls createFromParcel to rebuild a bean and newArray to allocate arrays of
     * them; the field must be public, static and named CREATOR to be found.
     */
    public static final Creator<PushBean> CREATOR = new Creator<PushBean>() {
        @Override
        public PushBean createFromParcel(Parcel in) {
            return new PushBean(in);
        }

        @Override
        public PushBean[] newArray(int size) {
            return new PushBean[size];
        }
    };

}
