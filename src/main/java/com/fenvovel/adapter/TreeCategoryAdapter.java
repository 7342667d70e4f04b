/*
 * Binds a multi-level category tree into a recycler view. Each row is indented by the base
 * adapter's view type for its position and shown bold when expanded. The row whose name matches
 * the selected category is tinted teal, and an up or down arrow appears only when the row has a
 * next level. The constructor passes the same list to the base adapter and keeps it for binding,
 * so positions index one shared list. setSelectedCategory only stores a name, which rows pick up
 * the next time they are bound.
 */
package com.fenvovel.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvovel.R;
import com.fenvovel.bean.CategoryModel;
import com.fenvovel.helpers.categoryFilterhelper.MultiLevelAdapter;
import com.fenvovel.helpers.categoryFilterhelper.MultiLevelRecyclerView;
import com.fenvovel.helpers.categoryFilterhelper.models.RecyclerViewItem;
import com.fenvovel.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class TreeCategoryAdapter extends MultiLevelAdapter {

    private Context context;
    private List<RecyclerViewItem> list = new ArrayList<>();
    private MultiLevelRecyclerView multiLevelRecyclerView;
    /**
     * Compared case-insensitively against each row's name during binding to decide which heading
     * gets the teal colour.
     */
    private String selectedcatName;

    public TreeCategoryAdapter(Context context, List<RecyclerViewItem> list, MultiLevelRecyclerView multiLevelRecyclerView) {
        super(list);
        this.list = list;
        this.context = context;
        this.multiLevelRecyclerView = multiLevelRecyclerView;
    }

    /**
     * Only stores the name and triggers no refresh, so rows already on screen keep their old
     * colour until they are bound again.
     */
    public void setSelectedCategory(String catName)
    {
        this.selectedcatName = catName;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Returns null when there is no context or the inflater service is unavailable, otherwise
        // a holder for the shared row layout.
        Holder holder = null;
        if (context != null) {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (layoutInflater == null) {
                return null;
            }
            View view = layoutInflater.inflate(R.layout.multilevel_recyclerview_item, parent, false);
            holder = new Holder(view);

        }
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // The cast requires every item in the shared list to be a CategoryModel.
        CategoryModel model = (CategoryModel) list.get(position);
        float densityPixels = context.getResources().getDisplayMetrics().density;

        // Top-level, non-header rows get a divider and 10dp of vertical padding, and all other
        // rows get 5dp. The left indent is 20dp times the view type in both cases; for example,
        // view type 2 at density 3 gives 20*2*3 = 120 px.
        if (model.level == 1 && !model.isHeader) {
            ((Holder) holder).tvDivider.setVisibility(View.VISIBLE);
            ((Holder) holder).tvHeading.setPadding((int) (20 * getItemViewType(position) * densityPixels), 0, 0, 0);
            ((Holder) holder).rlRow.setPadding(0, (int) (10 * densityPixels), 0, (int) (10 * densityPixels));

        } else {

            ((Holder) holder).tvDivider.setVisibility(View.GONE);
            ((Holder) holder).tvHeading.setPadding((int) (20 * getItemViewType(position) * densityPixels), 0, 0, 0);
            ((Holder) holder).rlRow.setPadding(0, (int) (5 * densityPixels), 0, (int) (5 * densityPixels));
        }

        ((Holder) holder).tvHeading.setText(model.name);
        if (model.isExpanded()) {
            ((Holder) holder).tvHeading.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            ((Holder) holder).tvHeading.setTypeface(Typeface.DEFAULT);
        }
        ((Holder) holder).tvHeading.setTextColor(context.getResources().getColor(R.color.black_primary));
        //Changing color of selected Category
        try
        {
            if (Utils.objectValidator(selectedcatName) && selectedcatName.equalsIgnoreCase(model.name))
            {
                ((Holder) holder).tvHeading.setTextColor(context.getResources().getColor(R.color.teal_primary));
            }
        }
        catch (Exception e) {
            e.printStackTrace();

        }
        ((Holder) holder).tvCount.setVisibility(View.GONE);


        // The arrow points up for an expanded row and down for a collapsed one, and it is hidden
        // on leaf rows so they show no expand hint.
        if (hasNextLevel(position)) {
            if (model.isExpanded()) {
                ((Holder) holder).imgArrow.setImageResource(R.drawable.ic_up_arrow);
            } else {
                ((Holder) holder).imgArrow.setImageResource(R.drawable.ic_down_arrow);
            }
            ((Holder) holder).imgArrow.setVisibility(View.VISIBLE);
        } else {
            ((Holder) holder).imgArrow.setVisibility(View.GONE);
        }


    }

    /**
     * Caches the row's views, looked up once per inflated layout and reused on each bind.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        RelativeLayout rlRow;
        TextView tvHeading;
        TextView tvCount;
        TextView tvDivider;
        ImageView imgArrow;

        public Holder(View itemView) {
            super(itemView);
            rlRow = (RelativeLayout) itemView.findViewById(R.id.header);
            tvHeading = (TextView) itemView.findViewById(R.id.tv_heading);
            tvCount = (TextView) itemView.findViewById(R.id.tv_count);
            tvDivider = (TextView) itemView.findViewById(R.id.tv_divider);
            imgArrow = (ImageView) itemView.findViewById(R.id.img_arrow);
        }
    }


}
