/*
 * Shows a row of offer cards, one deal per item, each as wide as the one-column home block.
 * onBindViewHolder fills in the card title, loads the banner through the hosting HomeActivity,
 * attaches the card's click handler and toggles an out-of-stock overlay. getItemViewType returns
 * the position, so every item has its own view type and RecyclerView never reuses a holder from
 * one position at another.
 */
package com.fenvovel.adapter.homerecyclerview;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.fenvovel.HomeActivity;
import com.fenvovel.R;
import com.fenvovel.bean.DealsBean;
import com.fenvovel.utils.CommonUtils;
import com.fenvovel.utils.Utils;

import java.util.List;

public class CustomRVOfferStripBlockAdapter extends RecyclerView.Adapter<CustomRVOfferStripBlockAdapter.CustomViewHolder> {

	private Activity activity;
	private List<DealsBean> newDealsList;
	private int type;
	private int screenWidth,imageWidth;
	private int indexPosition=0;
	private String pageName;
	private String title = null;
	private String categoryName = null;

	public CustomRVOfferStripBlockAdapter(Activity activity, List<DealsBean> newDealsList,  int type, int pos, String title, String catName, String pName) {
		this.activity = activity;
		this.newDealsList=newDealsList;
		this.type=type;
		this.indexPosition=pos;
		this.title=title;
		this.categoryName=catName;
		this.pageName=pName;
		// Computed once; every card gets this same width when bound.
		this.screenWidth = CommonUtils.getHomePageBlockWidth(activity, 1);
	}

	@Override
	public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		View view;
		view = LayoutInflater.from(activity).inflate(R.layout.item_gallery_offer_strip_block, viewGroup, false);
		return new CustomViewHolder(view);
	}

	@Override
	public void onBindViewHolder(CustomViewHolder customViewHolder, final int i) {
		// Card and overlay get the same width so that the overlay covers the whole card.
		customViewHolder.llMain.getLayoutParams().width = screenWidth;
		customViewHolder.flOutOfStock.getLayoutParams().width = screenWidth;

		customViewHolder.tvProductName.setText(newDealsList.get(i).getTitle());

		// Logging and click data carry the item position i together with the block's
		// indexPosition. activity must be a HomeActivity or the casts throw ClassCastException.
		String loggerData= Utils.getLoggerData(String.valueOf(newDealsList.get(i).getObject_id()), i, newDealsList.get(i).getTitle(), String.valueOf(newDealsList.get(i).getGroup_id()));
		((HomeActivity)activity).imageLoaderDisplayImage(newDealsList.get(i).getBanner_url(), customViewHolder.imageView, loggerData, pageName, categoryName, customViewHolder.ivDefaultImage, null);
		customViewHolder.llMain.setOnClickListener(((HomeActivity) activity).onClick(newDealsList.get(i).getObject_type(), newDealsList.get(i).getObject_id(), newDealsList.get(i).getLinkURL(activity), indexPosition, title, i, newDealsList.get(i).getTitle(), categoryName, pageName, newDealsList.get(i).getProductZone()));

		// Stock is parsed with Utils.parseInt before comparing with 0, unlike the exact string
		// check in the launch-card adapter. The else branch clears the overlay when stock data is
		// absent or nonzero.
		if(Utils.objectValidator(newDealsList.get(i).getStock()) && (Utils.parseInt(newDealsList.get(i).getStock()) == 0)) {
			customViewHolder.flOutOfStock.setVisibility(View.VISIBLE);
		}else{
			customViewHolder.flOutOfStock.setVisibility(View.GONE);
		}
	}

	@Override
	public int getItemCount() {
		// Assumes a non-null list, with one card per deal.
		return newDealsList.size();
	}

	@Override
	public int getItemViewType(int position){
		// Gives each position its own view type. onCreateViewHolder ignores the type, so the value
		// only separates holders by position.
		return position;
	}

	public class CustomViewHolder extends RecyclerView.ViewHolder {
		private RoundedImageView imageView;
		private ImageView ivDefaultImage;
		private TextView tvProductName;
		private View llMain,rlImage;
		private FrameLayout flOutOfStock;

		public CustomViewHolder(View itemView) {
			super(itemView);
			imageView = (RoundedImageView)itemView.findViewById(R.id.image);
			ivDefaultImage = (ImageView) itemView.findViewById(R.id.image_default);
			tvProductName = (TextView)itemView.findViewById(R.id.tv_productName);
			llMain = itemView.findViewById(R.id.ll_main);
			flOutOfStock=(FrameLayout) itemView.findViewById(R.id.fl_outOfStock);
			rlImage=itemView.findViewById(R.id.rl_image);
		}
	}
}
