/*
 * Parcelable size-chart cell holding two ints, rows and columns, and a value string. writeToParcel
 * writes rows, columns, then value. The Parcel constructor reads them in that order, and CREATOR
 * calls it.
 */
package com.fenvovel.bean.PDP;

import android.os.Parcel;
import android.os.Parcelable;

public class SizeChartTableColumn implements Parcelable {

    public int rows;
    public int columns;
    public String value;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.rows);
        dest.writeInt(this.columns);
        dest.writeString(this.value);
    }

    public SizeChartTableColumn() {
    }

    /**
     * Changing the read order here without changing writeToParcel would hand values to the wrong
     * fields.
     */
    protected SizeChartTableColumn(Parcel in) {
        this.rows = in.readInt();
        this.columns = in.readInt();
        this.value = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SizeChartTableColumn> CREATOR = new Creator<SizeChartTableColumn>() {
        @Override
        public SizeChartTableColumn createFromParcel(Parcel source) {
            return new SizeChartTableColumn(source);
        }

        @Override
        public SizeChartTableColumn[] newArray(int size) {
            return new SizeChartTableColumn[size];
        }
    };
}
