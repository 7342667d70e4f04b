/*
 * Holds one block of home-screen configuration: an API endpoint and parameters, identity fields,
 * header and footer text, time-based and campaign grouping values, and two nested objects for the
 * display type and the view-more destination. Every field is a String except those two objects,
 * and each is read and written through plain getters and setters. The Parcel constructor rebuilds
 * an instance from a single Bundle read out of the Parcel, pulling each string by a fixed key.
 * DisplayType and ViewMoreDestination share the id/value pair from Data and, being non-static
 * inner classes, need an enclosing NewHomeBean to be created.
 */
package com.fenvovel.bean;

import android.os.Bundle;
import android.os.Parcel;

public class NewHomeBean {
    //Api params
    private String api_url;
    /**
     * Neither this nor api_url is read by the Parcel constructor, so both stay null on an instance
     * rebuilt from a Parcel.
     */
    private String api_params;

    //Basic
    private String id;
    private String title;
    private String object_type;
    private String object_id;
    private String source;

    //Display
    private String header_logo;
    private String header_text;
    private String sub_header_text;
    private String view_more_text;
    private String additional_text;
    private String position;
    private String status;
    private String timestamp;
    private String header_html;

    //Time Variable
    private String group_time_based;
    private String time_based_banner_position;

    //Campaign variable
    private String campaign_group;
    private String campaign_id;

    /**
     * Both nested objects are assigned straight from the Bundle in the Parcel constructor,
     * bypassing their setters.
     */
    private DisplayType display_type;

    private ViewMoreDestination view_more_destination;

    public String getApi_url() {
        return api_url;
    }

    public void setApi_url(String api_url) {
        this.api_url = api_url;
    }

    public String getApi_params() {
        return api_params;
    }

    public void setApi_params(String api_params) {
        this.api_params = api_params;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getHeader_logo() {
        return header_logo;
    }

    public void setHeader_logo(String header_logo) {
        this.header_logo = header_logo;
    }

    public String getHeader_text() {
        return header_text;
    }

    public void setHeader_text(String header_text) {
        this.header_text = header_text;
    }

    public String getSub_header_text() {
        return sub_header_text;
    }

    public void setSub_header_text(String sub_header_text) {
        this.sub_header_text = sub_header_text;
    }

    public String getView_more_text() {
        return view_more_text;
    }

    public void setView_more_text(String view_more_text) {
        this.view_more_text = view_more_text;
    }

    public String getAdditional_text() {
        return additional_text;
    }

    public void setAdditional_text(String additional_text) {
        this.additional_text = additional_text;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getGroup_time_based() {
        return group_time_based;
    }

    public void setGroup_time_based(String group_time_based) {
        this.group_time_based = group_time_based;
    }

    public String getTime_based_banner_position() {
        return time_based_banner_position;
    }

    public void setTime_based_banner_position(String time_based_banner_position) {
        this.time_based_banner_position = time_based_banner_position;
    }

    public String getCampaign_group() {
        return campaign_group;
    }

    public void setCampaign_group(String campaign_group) {
        this.campaign_group = campaign_group;
    }

    public String getCampaign_id() {
        return campaign_id;
    }

    public void setCampaign_id(String campaign_id) {
        this.campaign_id = campaign_id;
    }

    public DisplayType getDisplay_type() {
        return display_type;
    }

    public void setDisplay_type(DisplayType display_type) {
        this.display_type = display_type;
    }

    public ViewMoreDestination getView_more_destination() {
        return view_more_destination;
    }

    public void setView_more_destination(ViewMoreDestination view_more_destination) {
        this.view_more_destination = view_more_destination;
    }

    public String getHeader_html() {
        return header_html;
    }

    public void setHeader_html(String header_html) {
        this.header_html = header_html;
    }

    /**
     * Leaves every field null; callers fill it through the setters.
     */
    public NewHomeBean() {
    }

    /**
     * Expects the Parcel's next item to be a Bundle, and each setter receives the string stored
     * under its key, so a key absent from the Bundle leaves that field null. The keys are
     * case-sensitive names such as "TimeStamp" and "HeaderHtml", so whatever writes this Bundle
     * must use exactly the same spelling.
     */
    protected NewHomeBean(Parcel in) {
        Bundle bundle = in.readBundle();
        setId(bundle.getString("Id"));
        setTitle(bundle.getString("Title"));
        setObject_type(bundle.getString("ObjectType"));
        setObject_id(bundle.getString("ObjectId"));
        setSource(bundle.getString("Source"));
        setHeader_logo(bundle.getString("HeaderLogo"));
        setHeader_text(bundle.getString("HeaderText"));
        setSub_header_text(bundle.getString("SubHeaderText"));
        setView_more_text(bundle.getString("ViewMoreText"));
        setAdditional_text(bundle.getString("AdditionalText"));
        setPosition(bundle.getString("Position"));
        setStatus(bundle.getString("Status"));
        setTimestamp(bundle.getString("TimeStamp"));
        setGroup_time_based(bundle.getString("GroupTimeBased"));
        setTime_based_banner_position(bundle.getString("TimeBasedBannerPosition"));
        setCampaign_group(bundle.getString("CampaignGroup"));
        setCampaign_id(bundle.getString("CampaignId"));
        setHeader_html(bundle.getString("HeaderHtml"));

        // The nested objects are fetched with getParcelable under the keys "DisplayType" and
        // "ViewMoreDestination", and the generic result is assigned to the typed fields.
        display_type = bundle.getParcelable("DisplayType");
        view_more_destination = bundle.getParcelable("ViewMoreDestination");
    }


    public int describeContents() {
        return hashCode();
    }


    /**
     * Shared base for the two nested objects, holding an id and a value string. It is
     * package-private and non-static, so every instance belongs to an enclosing NewHomeBean.
     */
    class Data {

        private String id;
        private String value;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public Data(String id, String value) {
            this.id = id;
            this.value = value;
        }

        public Data() {
        }

        /**
         * Reads id and then value as two consecutive strings, so a writer must put them in that
         * order.
         */
        protected Data(Parcel in) {
            setId(in.readString());
            setValue(in.readString());
        }
    }

    /**
     * Adds no state to Data; both constructors only forward to the matching Data constructors.
     */
    public class DisplayType extends Data {
        public DisplayType() {
            super();
        }

        public DisplayType(String id, String value) {
            super(id, value);
        }
    }

    /**
     * Extends the id/value pair with a destination object id, an SEO URL and a type.
     */
    public class ViewMoreDestination extends Data {
        String destination_object_id;
        String destination_seo_url;
        String type;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getDestination_seo_url() {
            return destination_seo_url;
        }

        public void setDestination_seo_url(String destination_seo_url) {
            this.destination_seo_url = destination_seo_url;
        }

        public String getDestination_object_id() {
            return destination_object_id;
        }

        public void setDestination_object_id(String destination_object_id) {
            this.destination_object_id = destination_object_id;
        }

        public ViewMoreDestination() {
        }

        /**
         * The parameter order is destination object id, then type, then SEO URL last, which
         * differs from the order in which the fields are declared, so callers must not pass them
         * in declaration order.
         */
        public ViewMoreDestination(String id, String value, String destination_object_id, String type, String des_seo_url) {
            super(id, value);
            setDestination_object_id(destination_object_id);
            setType(type);
            setDestination_seo_url(des_seo_url);
        }
    }
}
