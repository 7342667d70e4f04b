/*
 * Extends the PLPApiBean listing response with a status and a thumbnail string. It has its own
 * CREATOR, so unparcelling yields this subclass rather than the parent. Parent state is written
 * and read first through super calls, followed by status and then thumbnail.
 */
package com.fenvovel.bean.PLP;

import android.os.Parcel;
import android.os.Parcelable;

public class SimilarSearchAPIResponse extends PLPApiBean {
    public String status;
    public String thumbnail;

    public SimilarSearchAPIResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.status);
        dest.writeString(this.thumbnail);
    }

    protected SimilarSearchAPIResponse(Parcel in) {
        super(in);
        this.status = in.readString();
        this.thumbnail = in.readString();
    }

    public static final Parcelable.Creator<SimilarSearchAPIResponse> CREATOR = new Parcelable.Creator<SimilarSearchAPIResponse>() {
        @Override
        public SimilarSearchAPIResponse createFromParcel(Parcel source) {
            return new SimilarSearchAPIResponse(source);
        }

        @Override
        public SimilarSearchAPIResponse[] newArray(int size) {
            return new SimilarSearchAPIResponse[size];
        }
    };
}
