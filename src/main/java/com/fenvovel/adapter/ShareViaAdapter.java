/*
 * Lays out share targets in a grid of three per row: row n shows list entries 3n, 3n+1 and 3n+2,
 * each as a text cell with the app's name and its scaled icon above the text. Tapping a filled
 * cell sends a plain-text share of the stored URL, restricted to that entry's package. The context
 * is taken from the parent in onCreateViewHolder and then used by both the icon scaling and the
 * click handler, so neither can run before a holder has been created.
 */
package com.fenvovel.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvovel.R;
import com.fenvovel.bean.ShareDataViaBean;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.Utils;

import java.util.List;

public class ShareViaAdapter extends RecyclerView.Adapter<ShareViaAdapter.ItemViewHolder> {
    private List<ShareDataViaBean> shareDataViaBeanList;
    private Context context;
    /**
     * Sent as the share text by every cell's click handler.
     */
    private String playStoreurl;

    public ShareViaAdapter(List<ShareDataViaBean> shareDataViaBeans, String playStoreurl) {
        this.shareDataViaBeanList = shareDataViaBeans;
        this.playStoreurl = playStoreurl;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stored for resizeDrawable and the click listeners; it must be an Activity, because
        // resizeDrawable casts it to one.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_sharevia, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int pos) {
        // Example: row 2 covers entries 6, 7 and 8; with seven entries only entry 6 exists, so the
        // second and third cells are cleared.
        int postion1 = pos * 3;
        int postion2 = pos * 3 + 1;
        int postion3 = pos * 3 + 2;
        ShareDataViaBean shareDataViaBean1 = null;
        if(postion1 < shareDataViaBeanList.size()) shareDataViaBean1 = shareDataViaBeanList.get(postion1);

        ShareDataViaBean shareDataViaBean2 = null;
        if(postion2 < shareDataViaBeanList.size()) shareDataViaBean2 = shareDataViaBeanList.get(postion2);

        ShareDataViaBean shareDataViaBean3 = null;
        if(postion3 < shareDataViaBeanList.size()) shareDataViaBean3 = shareDataViaBeanList.get(postion3);

        // A null bean means the slot index is past the end of the list, and that cell is
        // cleared.
        if (shareDataViaBean1 != null) {
            holder.tvItem1.setText(shareDataViaBean1.appName);
            holder.tvItem1.setCompoundDrawablesWithIntrinsicBounds(null, resizeDrawable(shareDataViaBean1.drawableIcon), null, null);
            // The listener keeps the list index, not the bean, and reads the package name from the
            // list again when tapped.
            holder.tvItem1.setOnClickListener(onClick(postion1, playStoreurl));
        } else {
            // Clearing text, icon and listener stops a recycled row from keeping a target from its
            // earlier binding.
            holder.tvItem1.setText(null);
            holder.tvItem1.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            holder.tvItem1.setOnClickListener(null);
        }
        if (shareDataViaBean2 != null) {
            holder.tvItem2.setText(shareDataViaBean2.appName);
            holder.tvItem2.setCompoundDrawablesWithIntrinsicBounds(null, resizeDrawable(shareDataViaBean2.drawableIcon), null, null);
            holder.tvItem2.setOnClickListener(onClick(postion2, playStoreurl));
        } else {
            holder.tvItem2.setText(null);
            holder.tvItem2.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            holder.tvItem2.setOnClickListener(null);
        }
        if (shareDataViaBean3 != null) {
            holder.tvItem3.setText(shareDataViaBean3.appName);
            holder.tvItem3.setCompoundDrawablesWithIntrinsicBounds(null, resizeDrawable(shareDataViaBean3.drawableIcon), null, null);
            holder.tvItem3.setOnClickListener(onClick(postion3, playStoreurl));
        } else {
            holder.tvItem3.setText(null);
            holder.tvItem3.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            holder.tvItem3.setOnClickListener(null);
        }

    }

    @Override
    public int getItemCount() {
        // For example, 7 entries give (7 + 2) / 3 = 3 rows. A null list gives 0.
        return shareDataViaBeanList == null ? 0 : (shareDataViaBeanList.size() + 2) / 3;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView tvItem1, tvItem2, tvItem3;

        private ItemViewHolder(View itemView) {
            super(itemView);
            tvItem1 = itemView.findViewById(R.id.tv_item1);
            tvItem2 = itemView.findViewById(R.id.tv_item2);
            tvItem3 = itemView.findViewById(R.id.tv_item3);
        }
    }

    /**
     * Builds a listener that starts an ACTION_SEND intent with a fixed subject and the URL as
     * text, aimed at the entry's package; any failure to start it, such as no activity in that
     * package, is logged instead of thrown.
     */
    private View.OnClickListener onClick(final int position, final String url) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Refer & Earn");
                    intent.putExtra(Intent.EXTRA_TEXT, url);
                    intent.setType("text/plain");
                    intent.setPackage(shareDataViaBeanList.get(position).packageName);
                    context.startActivity(intent);
                } catch (Exception e) {
                    Logger.log(e);
                }
            }
        };
    }

    private Drawable resizeDrawable(Drawable drawable) {
        try {
            // Only bitmap icons can be scaled; any other drawable type fails the cast and the
            // catch returns it unchanged.
            Bitmap b = ((BitmapDrawable) drawable).getBitmap();
            // Both sides use the value Utils.getDipsFromPixel gives for 50, so the icon comes out
            // square whatever the source shape.
            Bitmap bitmapResized = Bitmap.createScaledBitmap(b, Utils.getDipsFromPixel((Activity) context, 50.0F), Utils.getDipsFromPixel((Activity) context, 50.0F), true);
            return new BitmapDrawable(context.getResources(), bitmapResized);
        } catch (Exception e) {
            return drawable;
        }


    }
}
