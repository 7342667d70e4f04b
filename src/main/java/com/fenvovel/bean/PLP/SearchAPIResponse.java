/*
 * Adds search-specific fields to the PLPApiBean listing response and makes it parcelable. The
 * parent's state is written and read first through super calls, and then only searchVersion is
 * appended. The spell-correction and inferred-category fields are therefore not carried across a
 * parcel and come back as null or false.
 */
package com.fenvovel.bean.PLP;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchAPIResponse extends PLPApiBean implements Parcelable{
    public String searchVersion;
    public boolean isShopByTopfilter = false;
    public boolean showSearchinfer;
    public boolean isSpellcorrected;
    public String spellCorrectedQuery;
    public String initialQuery;
    public String spellSource ;
    public String infercatId;
    public String inferCatName;
    public String leafInferId;

    public SearchAPIResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.searchVersion);
    }

    /**
     * super(in) must run first so that it consumes the parent's values before searchVersion is
     * read.
     */
    protected SearchAPIResponse(Parcel in) {
        super(in);
        this.searchVersion = in.readString();
    }

    public static final Creator<SearchAPIResponse> CREATOR = new Creator<SearchAPIResponse>() {
        @Override
        public SearchAPIResponse createFromParcel(Parcel source) {
            return new SearchAPIResponse(source);
        }

        @Override
        public SearchAPIResponse[] newArray(int size) {
            return new SearchAPIResponse[size];
        }
    };
}
