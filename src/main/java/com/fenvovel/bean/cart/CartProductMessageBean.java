/*
 * Carries four message strings and parcels them as four writeString calls read back in the same
 * order: errors, info, warnings, notice.
 */
package com.fenvovel.bean.cart;

import android.os.Parcel;
import android.os.Parcelable;

public class CartProductMessageBean implements Parcelable {
	public String errors;
	public String info;
	public String warnings;
	public String notice;

	public String getErrors() {
		return errors;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.errors);
		dest.writeString(this.info);
		dest.writeString(this.warnings);
		dest.writeString(this.notice);
	}

	public CartProductMessageBean() {
	}

	/**
	 * Reads the strings by position, so reordering the writes in writeToParcel would, for example,
	 * put the info text into errors; null strings round-trip as null.
	 */
	protected CartProductMessageBean(Parcel in) {
		this.errors = in.readString();
		this.info = in.readString();
		this.warnings = in.readString();
		this.notice = in.readString();
	}

	public static final Creator<CartProductMessageBean> CREATOR = new Creator<CartProductMessageBean>() {
		@Override
		public CartProductMessageBean createFromParcel(Parcel source) {
			return new CartProductMessageBean(source);
		}

		@Override
		public CartProductMessageBean[] newArray(int size) {
			return new CartProductMessageBean[size];
		}
	};
}
