/*
 * Binds a flattened list of category filter items, cast to CategoryModel, to rows of a multi-level
 * RecyclerView, with an optional extra footer row. getItemCount adds the footer position when the
 * footer flag is set, getItemViewType marks positions past the list end as type 1, and
 * onCreateViewHolder inflates the footer or item layout to match. Row looks depend on expansion
 * state, item count, hasNextLevel from the base adapter and getMaxExpendedLevel from the owning
 * MultiLevelRecyclerView. Both setters only store flags read during counting and binding, so rows
 * already shown keep their old look until they are rebound.
 */
package com.fenvovel.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.ImageLoader;
import com.fenvovel.R;
import com.fenvovel.activities.StoreLocatorActivity;
import com.fenvovel.bean.CategoryModel;
import com.fenvovel.helpers.categoryFilterhelper.MultiLevelAdapter;
import com.fenvovel.helpers.categoryFilterhelper.MultiLevelRecyclerView;
import com.fenvovel.helpers.categoryFilterhelper.models.RecyclerViewItem;
import com.fenvovel.myaccount.WebViewActivity;
import com.fenvovel.network.VolleySingleton;
import com.fenvovel.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class CategoryFilterAdapter extends MultiLevelAdapter {
	private Context context;
	/**
	 * Holds the same list object passed to the superclass constructor; counting, view types and
	 * binding all index it directly.
	 */
	private List<RecyclerViewItem> list = new ArrayList<RecyclerViewItem>();
	private MultiLevelRecyclerView multiLevelRecyclerView;
	private boolean isFromNavigation = false, isNavigationFooter = false;

	public CategoryFilterAdapter(Context context, List<RecyclerViewItem> list, MultiLevelRecyclerView multiLevelRecyclerView) {
		super(list);
		this.list = list;
		this.context = context;
		this.multiLevelRecyclerView = multiLevelRecyclerView;
	}

	public void setNavigationMenu(boolean isFromNavigation) {
		this.isFromNavigation = isFromNavigation;
	}

	public void setNavigationFooter(boolean isNavigationFooter) {
		this.isNavigationFooter = isNavigationFooter;
	}

	// 0 for category rows, 1 for the footer row after the list
	@Override
	public int getItemViewType(int position) {
		if (position < list.size()) {
			return 0;
		} else {
			return 1;
		}
	}

	@Override
	public int getItemCount() {
		// A null list yields no rows at all, even with the footer flag set.
		if (list == null) {
			return 0;
		}
		// E.g. with 6 items and the footer enabled, the count is 7 and position 6 gets view type
		// 1, the footer.
		if (isNavigationFooter) {
			return list.size() + 1;
		} else {
			return list.size();
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if (viewType == 1) {
			View view = layoutInflater.inflate(R.layout.expandable_category_footer, parent, false);
			return new FooterHolder(view);
		} else {
			View view = layoutInflater.inflate(R.layout.multilevel_recyclerview_item, parent, false);
			return new Holder(view);
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (holder instanceof Holder) {
			// Every item in the list must be a CategoryModel, or this cast throws.
			final CategoryModel item = (CategoryModel) list.get(position);
			// Density turns dp into pixels for the padding below, e.g. 5 dp at density 2.0 gives
			// 10 px.
			float scale = context.getResources().getDisplayMetrics().density;

			// A recycled holder may still have an icon request from its previous item; cancelling
			// it keeps that old icon from arriving later.
			if (((Holder) holder).imageRequest != null) {
				((Holder) holder).imageRequest.cancelRequest();
				((Holder) holder).imageRequest = null;
			}

			// In navigation mode the heading gets 15 dp of left padding per level and 5 dp top and
			// bottom, e.g. level 2 at density 2.0 gives 60 px. Only level-0 rows with a valid
			// sprite position show the remote icon. Other navigation rows keep the icon slot as
			// invisible space, and outside navigation both icons are gone.
			if (isFromNavigation && item.level == 0 && Utils.objectValidator(item.spritePosition)) {
				((Holder) holder).ivLeft.setVisibility(View.VISIBLE);
				((Holder) holder).ivLeft1.setVisibility(View.GONE);
				((Holder) holder).tvHeading.setPadding((int) (scale * (5 * 3 * item.level)), (int) (scale * 5), 0, (int) (scale * 5));
				// The image number is the sprite position divided by 50 with integer division,
				// e.g. "120" gives 2 and so img_2.png.
				String imageUrl = "http://cdn.shop.example/images/android/img_" + Utils.parseInt(item.spritePosition)/50 + ".png";
				((Holder) holder).imageRequest = VolleySingleton.getInstance(context).getImageLoader().get(imageUrl,
                        ImageLoader.getImageListener(((Holder) holder).ivLeft, R.drawable.default_image, R.drawable.default_image));
			} else if (isFromNavigation) {
				((Holder) holder).ivLeft.setVisibility(View.GONE);
				((Holder) holder).ivLeft1.setVisibility(View.INVISIBLE);
				((Holder) holder).tvHeading.setPadding((int) (scale * (5 * 3 * item.level)), (int) (scale * 5), 0, (int) (scale * 5));
			} else {
				((Holder) holder).ivLeft.setVisibility(View.GONE);
				((Holder) holder).ivLeft1.setVisibility(View.GONE);
			}

			((Holder) holder).tvHeading.setText(item.name);
			// Expanded rows show a bold heading and all others the default weight, so recycled
			// rows never keep a stale style.
			if (item.isExpanded()) {
				((Holder) holder).tvHeading.setTypeface(Typeface.DEFAULT_BOLD);
			} else {
				((Holder) holder).tvHeading.setTypeface(Typeface.DEFAULT);
			}
			((Holder) holder).tvCount.setText("(" + item.count + ")");
			// Header rows at the deepest currently expanded level are drawn in teal; all others
			// get a black heading and a light gray count.
			if (item.isHeader && item.level == multiLevelRecyclerView.getMaxExpendedLevel()) {
				((Holder) holder).tvHeading.setTextColor(context.getResources().getColor(R.color.teal_primary));
				((Holder) holder).tvCount.setTextColor(context.getResources().getColor(R.color.teal_primary));
			} else {
				((Holder) holder).tvHeading.setTextColor(context.getResources().getColor(R.color.black_primary));
				((Holder) holder).tvCount.setTextColor(context.getResources().getColor(R.color.light_gray));
			}
			// A zero count is hidden with INVISIBLE rather than GONE, so the view keeps its space
			// and rows stay aligned.
			if (item.count > 0) {
				((Holder) holder).tvCount.setVisibility(View.VISIBLE);
			} else {
				((Holder) holder).tvCount.setVisibility(View.INVISIBLE);
			}
			// Only items with a next level show an arrow, pointing down when expanded and right
			// when collapsed; leaf rows drop it with GONE.
			if (hasNextLevel(position)) {
				if (item.isExpanded()) {
					((Holder) holder).imgArrow.setImageResource(R.drawable.ic_down_arrow);
				} else {
					((Holder) holder).imgArrow.setImageResource(R.drawable.arrow_right);
				}
				((Holder) holder).imgArrow.setVisibility(View.VISIBLE);
			} else {
				((Holder) holder).imgArrow.setVisibility(View.GONE);
			}
		} else {
			((FooterHolder) holder).tvStore.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Clicks cast the context to Activity for the fade transition, so the adapter
					// must be built with an Activity context, or the click throws.
					Intent intent = new Intent(context, StoreLocatorActivity.class);
					context.startActivity(intent);
					((Activity) context).overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
				}
			});

			((FooterHolder) holder).tvContact.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(context, WebViewActivity.class);
					// Passes the page name, the contact page address and a to_open_url flag to
					// WebViewActivity as extras.
					intent.putExtra("page_name", "Contact Us");
					intent.putExtra("value", "https://www.shop.example/contact-us.html");
					intent.putExtra("to_open_url", true);
					context.startActivity(intent);
					((Activity) context).overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
				}
			});
		}
	}

	/**
	 * Caches the item row's views. imageRequest tracks the pending icon load so the next bind can
	 * cancel it.
	 */
	public static class Holder extends RecyclerView.ViewHolder {
		RelativeLayout rlRow;
		TextView tvHeading, tvCount, tvDivider;
		ImageView imgArrow, ivLeft, ivLeft1;
		ImageLoader.ImageContainer imageRequest;

		public Holder(View itemView) {
			super(itemView);
			rlRow = (RelativeLayout) itemView.findViewById(R.id.header);
			tvHeading = (TextView) itemView.findViewById(R.id.tv_heading);
			tvCount = (TextView) itemView.findViewById(R.id.tv_count);
			tvDivider = (TextView) itemView.findViewById(R.id.tv_divider);
			imgArrow = (ImageView) itemView.findViewById(R.id.img_arrow);
			ivLeft = (ImageView) itemView.findViewById(R.id.iv_left);
			ivLeft1 = (ImageView) itemView.findViewById(R.id.iv_left1);
		}
	}

	/**
	 * Typed as plain View because the footer only sets click listeners on them.
	 */
	public static class FooterHolder extends RecyclerView.ViewHolder {
		View tvStore, tvContact;

		public FooterHolder(View itemView) {
			super(itemView);
			tvStore = itemView.findViewById(R.id.tv_store_locator);
			tvContact = itemView.findViewById(R.id.tv_contact_us);
		}
	}
}
