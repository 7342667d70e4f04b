/*
 * Lays out a home-page block of deal tiles in which each RecyclerView row packs several deals.
 * Type 21 puts three per row (one tall tile on the left, two stacked on the right); other types
 * put two per row. The constructor computes pixel sizes once from the block width supplied by
 * CommonUtils. onBindViewHolder applies those sizes, maps the row index to positions in the flat
 * deal list, and hides tiles that fall past the end of the list, while getItemCount counts rows
 * rather than deals. The type value selects the layout file, the view lookups and the sizes, so
 * all three must agree.
 */
package com.fenvovel.adapter.homerecyclerview;

import android.app.Activity;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvovel.HomeActivity;
import com.fenvovel.R;
import com.fenvovel.bean.DealsBean;
import com.fenvovel.utils.CommonUtils;
import com.fenvovel.utils.Utils;

import java.util.List;

public class CustomRVNewLaunchCardAdapter extends RecyclerView.Adapter<CustomRVNewLaunchCardAdapter.CustomViewHolder> {

	private Activity activity;
	/**
	 * Deals in display order: row i shows entries 3i to 3i+2 for type 21 and entries 2i and 2i+1
	 * otherwise.
	 */
	private final List<DealsBean> newDealsList;
	private int type;
	/**
	 * Pixel sizes computed once in the constructor; widthLeft and widthRight stay 0 unless type is
	 * 21.
	 */
	private int screenWidth,unitInDp,widthRight=0,widthLeft=0;
	/**
	 * Index of this block on the page, passed to the click handler only; tile positions come from
	 * the row index instead.
	 */
	private int indexPosition=0;
	private String pageName;
	private String title = null;
	private String categoryName = null;

	public CustomRVNewLaunchCardAdapter(Activity activity, List<DealsBean> newDforLaunches,  int type, int pos, String title, String catName, String pName) {
		this.activity = activity;
		this.newDealsList=newDforLaunches;
		this.type=type;
		this.indexPosition=pos;
		this.title=title;
		this.categoryName=catName;
		this.pageName=pName;
		// Converts 2.5 dp to pixels and truncates the result, so a density-3 screen gets 7 (from
		// 7.5). It is the gap trimmed from tile widths and added to the tall tile's height.
		unitInDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				2.5f, activity.getResources().getDisplayMetrics());
		// type 21: three tiles per row (one large left, two small right); 23 and 26: two tiles per row
		if (type == 21) {
			this.screenWidth = CommonUtils.getHomePageBlockWidth(activity, 1);
			// Splits the one-column block width 45/55 and trims two gaps from each part; with
			// screenWidth 1000 and unitInDp 5, widthRight is 440 and widthLeft is 540.
			widthRight = (int) (screenWidth * 0.45 - unitInDp * 2);
			widthLeft = (int) (screenWidth * 0.55 - unitInDp * 2);
		}else if (type == 26 || type == 23) {
			// Two-column width, so each tile is one column wide; for any type other than 21, 23 or
			// 26, screenWidth stays 0.
			this.screenWidth = CommonUtils.getHomePageBlockWidth(activity, 2);
		}
	}

	@Override
	public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		View view;
		// Type 21 inflates the three-tile layout and every other type inflates the two-tile
		// layout, whose holder never looks up third-tile views.
		if (type == 21) {
			view = LayoutInflater.from(activity).inflate(R.layout.item_gallery_new_launches, viewGroup, false);
		}else{
			view = LayoutInflater.from(activity).inflate(R.layout.item_gallery_strip_medium2x2, viewGroup, false);
		}
		return new CustomViewHolder(view);
	}

	@Override
	public void onBindViewHolder(CustomViewHolder customViewHolder, int i) {

		// Maps the row index to flat list positions; next2 is computed in both modes but shown
		// only for type 21.
		int  next, next2 = 0, pos;
		if (type == 21) {
			pos = i * 3;
			next=pos+1;
			next2=pos+2;
			customViewHolder.rlMain1.getLayoutParams().width = widthLeft;
			// The tall tile's height follows from its width: 540 / 0.77 is about 701.3, plus 5
			// gives 706 after truncation. The out-of-stock overlay gets the same size so it covers
			// the tile exactly.
			customViewHolder.rlMain1.getLayoutParams().height = (int) (widthLeft / 0.77 + unitInDp);
			customViewHolder.flOutOfStock1.getLayoutParams().width = widthLeft;
			customViewHolder.flOutOfStock1.getLayoutParams().height = (int) (widthLeft / 0.77 + unitInDp);
			customViewHolder.rlMain2.getLayoutParams().width = widthRight;
			// Each right tile is half the left tile's height without the gap, so for widthLeft 540
			// the two stacked tiles are 350 each and together roughly match the left tile.
			customViewHolder.rlMain2.getLayoutParams().height = (int) ((widthLeft / 0.77) / 2);
			customViewHolder.flOutOfStock2.getLayoutParams().width = widthRight;
			customViewHolder.flOutOfStock2.getLayoutParams().height = (int) ((widthLeft / 0.77) / 2);
			customViewHolder.rlMain3.getLayoutParams().width = widthRight;
			customViewHolder.rlMain3.getLayoutParams().height = (int) ((widthLeft / 0.77) / 2);
			customViewHolder.flOutOfStock3.getLayoutParams().width = widthRight;
			customViewHolder.flOutOfStock3.getLayoutParams().height = (int) ((widthLeft / 0.77) / 2);
		}else{
			pos=i*2;
			next=pos+1;
			next2=pos+2;
			if (type == 23) {
				// Height is derived from the column width: a 500 px column gives 500 / 3.88 = 128
				// for type 23, while below 500 / 1.24 = 403 for type 26; other types keep the
				// layout file's heights.
				customViewHolder.rlMain1.getLayoutParams().height = (int) (screenWidth / 3.88);
				customViewHolder.rlMain2.getLayoutParams().height = (int) (screenWidth / 3.88);
				customViewHolder.flOutOfStock1.getLayoutParams().height = (int) (screenWidth / 3.88);
				customViewHolder.flOutOfStock2.getLayoutParams().height = (int) (screenWidth / 3.88);
			}else if (type == 26) {
				customViewHolder.rlMain1.getLayoutParams().height = (int) (screenWidth / 1.24);
				customViewHolder.rlMain2.getLayoutParams().height = (int) (screenWidth / 1.24);
				customViewHolder.flOutOfStock1.getLayoutParams().height = (int) (screenWidth / 1.24);
				customViewHolder.flOutOfStock2.getLayoutParams().height = (int) (screenWidth / 1.24);
			}
			// Widths are set for every two-tile type; the overlays keep the widths from the layout
			// file.
			customViewHolder.rlMain1.getLayoutParams().width = screenWidth - unitInDp * 2;
			customViewHolder.rlMain2.getLayoutParams().width = screenWidth - unitInDp * 2;
		}

		// A deal beyond the end of the list stays null, which hides its tile below; with 5 deals
		// in two-tile mode, row 2 gets only position 4.
		DealsBean deal1 = null, deal2=null, deal3=null;

		if (pos<newDealsList.size()) {
			deal1 = newDealsList.get(pos);
		}
		if (next<newDealsList.size()) {
			deal2 = newDealsList.get(next);
		}

		if (next2<newDealsList.size()) {
			deal3 = newDealsList.get(next2);
		}
		if (deal1!=null) {
			customViewHolder.rlMain1.setVisibility(View.VISIBLE);
			// Logging data uses the flat list position rather than the row index, so each tile
			// reports its own place.
			String loggerData = Utils.getLoggerData(String.valueOf(deal1.getObject_id()), pos, deal1.getTitle(), String.valueOf(deal1.getGroup_id()));
			((HomeActivity) activity).imageLoaderDisplayImage(deal1.getBanner_url(), customViewHolder.imageView1, loggerData, pageName, categoryName, customViewHolder.ivDefaultImage1, null);
			// activity must be a HomeActivity or these casts throw ClassCastException; the
			// activity supplies both image loading and the click handler built from the deal's
			// target, link and tracking fields.
			customViewHolder.imageView1.setOnClickListener(((HomeActivity) activity).onClick(deal1.getObject_type(), deal1.getObject_id(), deal1.getLinkURL(activity), indexPosition, title, pos, deal1.getTitle(), categoryName, pageName, deal1.getProductZone()));
			// The overlay shows only when stock is exactly the string "0". Both branches set
			// visibility so that a reused holder does not keep the previous row's state.
			if(Utils.objectValidator(deal1.getStock()) && "0".equals(deal1.getStock())) {
				customViewHolder.flOutOfStock1.setVisibility(View.VISIBLE);
			}else{
				customViewHolder.flOutOfStock1.setVisibility(View.GONE);
			}

		}else{
			// Hides both the tile and its overlay, so an unfilled slot in the last row shows no
			// leftover image or badge.
			customViewHolder.rlMain1.setVisibility(View.GONE);
			customViewHolder.flOutOfStock1.setVisibility(View.GONE);
		}
		if (deal2!=null) {
			customViewHolder.rlMain2.setVisibility(View.VISIBLE);
			String loggerData = Utils.getLoggerData(String.valueOf(deal2.getObject_id()), next, deal2.getTitle(), String.valueOf(deal2.getGroup_id()));

			((HomeActivity) activity).imageLoaderDisplayImage(deal2.getBanner_url(), customViewHolder.imageView2, loggerData, pageName, categoryName, customViewHolder.ivDefaultImage2, null);
			customViewHolder.imageView2.setOnClickListener(((HomeActivity) activity).onClick(deal2.getObject_type(), deal2.getObject_id(), deal2.getLinkURL(activity), indexPosition, title, next, deal2.getTitle(), categoryName, pageName, deal2.getProductZone()));
			if(Utils.objectValidator(deal2.getStock()) && "0".equals(deal2.getStock())) {
				customViewHolder.flOutOfStock2.setVisibility(View.VISIBLE);
			}else{
				customViewHolder.flOutOfStock2.setVisibility(View.GONE);
			}
		}else{
			customViewHolder.rlMain2.setVisibility(View.GONE);
			customViewHolder.flOutOfStock2.setVisibility(View.GONE);
		}

		// Third-tile views are looked up only in the three-tile holder and are null otherwise, so
		// they are touched only for type 21.
		if(this.type==21) {
			if (deal3 != null) {
				customViewHolder.rlMain3.setVisibility(View.VISIBLE);
				String loggerData = Utils.getLoggerData(String.valueOf(deal3.getObject_id()), next2, deal3.getTitle(), String.valueOf(deal3.getGroup_id()));
				((HomeActivity) activity).imageLoaderDisplayImage(deal3.getBanner_url(), customViewHolder.imageView3, loggerData, pageName, categoryName, customViewHolder.ivDefaultImage3, null);
				customViewHolder.imageView3.setOnClickListener(((HomeActivity) activity).onClick(deal3.getObject_type(), deal3.getObject_id(), deal3.getLinkURL(activity), indexPosition, title, next2, deal3.getTitle(), categoryName, pageName, deal3.getProductZone()));
				if(Utils.objectValidator(deal3.getStock()) && "0".equals(deal3.getStock())) {
					customViewHolder.flOutOfStock3.setVisibility(View.VISIBLE);
				}else{
					customViewHolder.flOutOfStock3.setVisibility(View.GONE);
				}
			} else {
				customViewHolder.rlMain3.setVisibility(View.GONE);
				customViewHolder.flOutOfStock3.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public int getItemCount() {
		// number of rows, rounding up for a partly filled last row
		if (type == 21) {
			if (null != newDealsList) {
				// Rounds size/3 up: 7 deals give 2 + 1 = 3 rows, and 6 deals give 2.
				return newDealsList.size() / 3 + (newDealsList.size() % 3 == 0 ? 0 : 1);
			} else {
				return 0;
			}
		}else {
			if (null != newDealsList) {
				// Adding size % 2 (0 or 1) rounds up, so 5 deals give 2 + 1 = 3 rows.
				return newDealsList.size() / 2 + newDealsList.size() % 2;
			} else {
				return 0;
			}
		}
	}

	/**
	 * Holds one row's tile views; the lookups depend on the adapter's type, so a holder fits only
	 * the layout chosen in onCreateViewHolder.
	 */
	protected class CustomViewHolder extends RecyclerView.ViewHolder {
		private View rlMain1, rlMain2,rlMain3;
		private ImageView imageView1,imageView2, imageView3, ivDefaultImage1, ivDefaultImage2, ivDefaultImage3;
		private FrameLayout flOutOfStock1,flOutOfStock2, flOutOfStock3;

		public CustomViewHolder(View itemView) {
			super(itemView);
			rlMain1 = itemView.findViewById(R.id.rl_main1);
			rlMain2 = itemView.findViewById(R.id.rl_main2);
			imageView1 = (ImageView)itemView.findViewById(R.id.image1);
			imageView2 = (ImageView)itemView.findViewById(R.id.image2);
			ivDefaultImage1 = (ImageView) itemView.findViewById(R.id.image_default1);
			ivDefaultImage2 = (ImageView) itemView.findViewById(R.id.image_default2);
			flOutOfStock1=(FrameLayout) itemView.findViewById(R.id.fl_outOfStock1);
			flOutOfStock2=(FrameLayout) itemView.findViewById(R.id.fl_outOfStock2);
			if (type == 21) {
				rlMain3 = itemView.findViewById(R.id.rl_main3);
				imageView3 = (ImageView) itemView.findViewById(R.id.image3);
				ivDefaultImage3 = (ImageView) itemView.findViewById(R.id.image_default3);
				flOutOfStock3=(FrameLayout) itemView.findViewById(R.id.fl_outOfStock3);
			}
		}
	}
}
