/*
 * Holds one row of a size chart as a list of SizeChartTableColumn cells and carries it across a
 * Parcel: writeToParcel writes the list, and the protected constructor that CREATOR calls rebuilds
 * it.
 */
package com.fenvovel.bean.PDP;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SizeChartTableRow implements Parcelable {
    public ArrayList<SizeChartTableColumn> tableColumns;

    public SizeChartTableRow() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a null marker and comes back null, not as an empty list.
        dest.writeTypedList(this.tableColumns);
    }

    protected SizeChartTableRow(Parcel in) {
        this.tableColumns = in.createTypedArrayList(SizeChartTableColumn.CREATOR);
    }

    public static final Creator<SizeChartTableRow> CREATOR = new Creator<SizeChartTableRow>() {
        @Override
        public SizeChartTableRow createFromParcel(Parcel source) {
            return new SizeChartTableRow(source);
        }

        @Override
        public SizeChartTableRow[] newArray(int size) {
            return new SizeChartTableRow[size];
        }
    };
}
