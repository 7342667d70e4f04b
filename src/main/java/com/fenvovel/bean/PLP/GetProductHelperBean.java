/*
 * Bundles the parameters of a product-list request so they can be handed over in a Parcel: the
 * base URL and its type, the filter string, the page type, the search category and auto-suggest
 * details.
 */
package com.fenvovel.bean.PLP;

import android.os.Parcel;
import android.os.Parcelable;

public class GetProductHelperBean implements Parcelable {
    
    public String baseUrlType;
    public String baseUrl;
    public boolean isOpenNewPLP;
    public String extraVal;
    /**
     * Starts at -1 and is parceled as is; the string fields below start as empty strings rather
     * than null.
     */
    public int autoSuggestPosition = -1;
    public boolean isTrendingResult = false;
    public String searchABRequestType = "";
    public String filterString = "";
    public boolean isSearchInfered = false;
    public boolean isRecentSearch = false;
    public String bigSaleType = "";
    public String autoSuggestInput = "";
    public String pageType;
    public String selectedSearchCat;
    public boolean isSpellcorrection;

    public GetProductHelperBean() {
    }

    /**
     * Only nine fields are read here, in the order writeToParcel writes them. isTrendingResult,
     * searchABRequestType, isSearchInfered, isRecentSearch, bigSaleType and isSpellcorrection are
     * not in the parcel, so a rebuilt object has their field initializers or Java defaults.
     */
    protected GetProductHelperBean(Parcel in) {
        this.baseUrlType = in.readString();
        this.baseUrl = in.readString();
        this.isOpenNewPLP = in.readByte() != 0;
        this.extraVal = in.readString();
        this.autoSuggestPosition = in.readInt();
        this.filterString = in.readString();
        this.pageType = in.readString();
        this.selectedSearchCat = in.readString();
        this.autoSuggestInput = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.baseUrlType);
        dest.writeString(this.baseUrl);
        dest.writeByte(this.isOpenNewPLP ? (byte) 1 : (byte) 0);
        dest.writeString(this.extraVal);
        dest.writeInt(this.autoSuggestPosition);
        dest.writeString(this.filterString);
        dest.writeString(this.pageType);
        dest.writeString(this.selectedSearchCat);
        dest.writeString(this.autoSuggestInput);
    }

    public static final Creator<GetProductHelperBean> CREATOR = new Creator<GetProductHelperBean>() {
        @Override
        public GetProductHelperBean createFromParcel(Parcel source) {
            return new GetProductHelperBean(source);
        }

        @Override
        public GetProductHelperBean[] newArray(int size) {
            return new GetProductHelperBean[size];
        }
    };
}
