/*
 * Parcelable size-chart response: a result string, row and column counts, a list of
 * SizeChartTableRow entries, an image url, a brand and a category id. writeToParcel and the Parcel
 * constructor move these seven fields in one fixed order, and CREATOR rebuilds instances through
 * that constructor.
 */
package com.fenvovel.bean.PDP;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.bean.VolleyResponse;

import java.util.ArrayList;

public class SizeChartBean extends VolleyResponse implements Parcelable {

    public String result = "";

    public int rows;
    public int columns = 0;
    public ArrayList<SizeChartTableRow> tableRows;
    public String imageUrl;
    public String brand;
    public String categoryId;

    public SizeChartBean() {
    }

    protected SizeChartBean(Parcel in) {
        // An exception partway prints its trace and leaves the fields not yet read at their
        // initial values. For those fields, result stays "" and columns stays 0 from their
        // declarations, tableRows may be null or partly filled, and the rest stay null or 0.
        try {
            this.result = in.readString();
            this.rows = in.readInt();
            this.columns = in.readInt();
            // readList appends, so a new list is made first. It is loaded with SizeChartTableRow's
            // class loader, and a list that was null when written arrives empty.
            this.tableRows = new ArrayList<SizeChartTableRow>();
            in.readList(this.tableRows, SizeChartTableRow.class.getClassLoader());
            this.imageUrl = in.readString();
            this.brand = in.readString();
            this.categoryId = in.readString();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the constructor: result, rows, columns, tableRows, imageUrl,
        // brand, categoryId.
        dest.writeString(this.result);
        dest.writeInt(this.rows);
        dest.writeInt(this.columns);
        dest.writeList(this.tableRows);
        dest.writeString(this.imageUrl);
        dest.writeString(this.brand);
        dest.writeString(this.categoryId);
    }

    public static final Creator<SizeChartBean> CREATOR = new Creator<SizeChartBean>() {
        @Override
        public SizeChartBean createFromParcel(Parcel source) {
            return new SizeChartBean(source);
        }

        @Override
        public SizeChartBean[] newArray(int size) {
            return new SizeChartBean[size];
        }
    };
}
