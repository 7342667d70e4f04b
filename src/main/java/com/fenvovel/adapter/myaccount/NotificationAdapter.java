/*
 * Renders inbox notification rows from an inbox cursor and pulls the date, title, message and any
 * coupon code out of each row's message payload. getViewHolder builds a holder once per view and
 * caches it in the view's tag, and bindData fills that holder for each row. The copy button puts
 * the row's coupon code on the clipboard and shows a toast, using either the legacy text clipboard
 * API or ClipData depending on SDK level.
 */
package com.fenvovel.adapter.myaccount;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.moengage.addon.inbox.InboxManager;
import com.moengage.addon.inbox.InboxUtils;
import com.fenvovel.R;

public class NotificationAdapter extends InboxManager.InboxAdapter<NotificationAdapter.NotifyHolder> {


    @Override
    public View newView(Context context, Cursor cursor, ViewGroup viewGroup, LayoutInflater layoutInflater) {
        return layoutInflater.inflate(R.layout.item_notification, viewGroup, false);
    }

    @Override
    public void bindData(NotifyHolder holder, Context context, Cursor cursor) {
        // Column 2 holds the raw message payload that every InboxUtils call below parses.
        String message = cursor.getString(2);
        // The timestamp is formatted with the pattern dd MMM, which gives the day and a short
        // month name.
        holder.timeStamp.setText(InboxUtils.getTimeStamp(message, "dd MMM"));
        holder.hasCouponCode = InboxUtils.hasCouponCode(message);
        holder.code = InboxUtils.getCouponCode(message);
        holder.couponCode.setText(holder.code);
        holder.title.setText(InboxUtils.getTitle(message));
        holder.message.setText(InboxUtils.getMessage(message));
        // The button tag carries the current row's code, because its click listener is created
        // once per view and must read whichever row is bound now.
        holder.copyCode.setTag(holder.code);
        // The copy section appears only when the payload contains a coupon.
        if (holder.hasCouponCode) {
            holder.couponAction.setVisibility(View.VISIBLE);
        } else {
            holder.couponAction.setVisibility(View.GONE);
        }
    }

    @Override
    public NotifyHolder getViewHolder(View convertView) {
        // A view that already carries a holder in its tag is reused with its existing listener;
        // only new views are looked up and wired.
        NotifyHolder holder = (NotifyHolder) convertView.getTag();
        if (holder == null) {
            holder = new NotifyHolder();
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.couponCode = (TextView) convertView.findViewById(R.id.code);
            holder.copyCode = (Button) convertView.findViewById(R.id.btnCopy);
            holder.copyCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String code = (String) view.getTag();
                    copyCouponCodeToClipboard(view.getContext(), code);
                }
            });
            holder.message = (TextView) convertView.findViewById(R.id.message);
            holder.timeStamp = (TextView) convertView.findViewById(R.id.date);
            holder.couponAction = convertView.findViewById(R.id.couponAction);
            convertView.setTag(holder);
        }
        return holder;
    }

    @Override
    public boolean onItemClick(View v, Context context) {
        return false;
    }

    public class NotifyHolder extends InboxManager.ViewHolder {
        public TextView couponCode, timeStamp, title, message;
        public View couponAction;
        public Button copyCode;
        public String code;
        public boolean hasCouponCode;
    }

    @SuppressWarnings("deprecation")
    public static void copyCouponCodeToClipboard(Context mContext, String couponcode) {

        // ClipData and the content clipboard need API 11, so older devices fall back to the
        // android.text clipboard.
        if (Build.VERSION.SDK_INT < 11) {
            /**
             * Use code for versions with support for deprecated methods
             */
            copytoClipboardHoneyLess(mContext, couponcode);
        } else {
            /**
             * Code to copy to clipboard for APIs above Honeycomb
             */
            copytoClipboardHoney(mContext, couponcode);
        }
        // The toast shows after either path.
        showToast("Coupon code copied to clipboard", mContext);
    }

    public static void showToast(String msg, Context mContext) {

        Toast toast = Toast.makeText(mContext, msg, Toast.LENGTH_SHORT);
        toast.show();
    }


    /**
     * Copy to clipboard for Newer devices above Honeycomb
     */
    private static void copytoClipboardHoney(Context mContext, String coupon_code) {

        ClipboardManager clipboard = (ClipboardManager) mContext
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // The label describes the clip, and the pasted text is the code itself.
        ClipData clip = ClipData.newPlainText("coupon code", coupon_code);
        clipboard.setPrimaryClip(clip);
    }

    /**
     * Copy to clipboard for older devices below Honeycomb with support for
     * deprecated class android.text.ClipboardManager
     */
    private static void copytoClipboardHoneyLess(Context mContext,
                                                 String coupon_code) {

        android.text.ClipboardManager clipboard = (android.text.ClipboardManager) mContext
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // setText replaces the clipboard contents with the code.
        clipboard.setText(coupon_code);
    }

}
