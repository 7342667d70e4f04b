/*
 * Lists completed product feedback, each row showing an image, a name, five rating bars and the
 * product and merchant reviews. One extra loading row always follows the last item. A row's
 * merchant-review panel expands and collapses on tap, and the bean's showReview flag keeps that
 * state across rebinding. Images load through the Volley ImageLoader, using the view tag to avoid
 * drawing into recycled views. context is taken in onCreateViewHolder, which runs before any bind.
 */
package com.fenvovel.adapter.myaccount;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.fenvovel.R;
import com.fenvovel.bean.myaccount.FeedbackBean;
import com.fenvovel.network.VolleySingleton;
import com.fenvovel.utils.AnimationExpandColl;
import com.fenvovel.utils.Logger;

import java.util.List;

public class CompleteFeedbackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private Context context;
	private List<FeedbackBean> feedbackBeanList;
	private static final int NORMAL_VIEW = 0;
	private static final int PROGRESS_VIEW = 1;
	/**
	 * Whether the trailing loading row is shown. It is read at bind time.
	 */
	private boolean isProgressVisible = false;
	private OnOrderIdClick onOrderIdClick;

	public CompleteFeedbackAdapter(List<FeedbackBean> productsArr, OnOrderIdClick onOrderIdClick) {
		this.feedbackBeanList = productsArr;
		this.onOrderIdClick = onOrderIdClick;
	}

	/**
	 * Swaps the list without notifying the adapter, so the caller must refresh.
	 */
	public void setFeedbackBeanList(List<FeedbackBean> feedbackBeanList) {
		this.feedbackBeanList = feedbackBeanList;
	}

	/**
	 * Appends to the current list in place, so that list must be modifiable. There is no notify
	 * here either.
	 */
	public void addFeedBackBeans(List<FeedbackBean> beanList) {
		this.feedbackBeanList.addAll(beanList);
	}

	@Override
	public int getItemCount() {
		// The extra row is the loading footer, so an empty list still reports one row.
		return feedbackBeanList.size() + 1;
	}

	@Override
	public int getItemViewType(int position) {
		// Only the last position, equal to the list size, is the footer. For 3 items, position 3
		// is the footer.
		if (position == feedbackBeanList.size()) {
			return PROGRESS_VIEW;
		} else {
			return NORMAL_VIEW;
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
		if (getItemViewType(position) == PROGRESS_VIEW) {
			if (isProgressVisible) {
				// A hidden footer still counts as a row, so it gets zero height as well as GONE,
				// leaving no gap at the bottom.
				viewHolder.itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				viewHolder.itemView.setVisibility(View.VISIBLE);
			} else {
				viewHolder.itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
				viewHolder.itemView.setVisibility(View.GONE);
			}

		} else {
			final FbViewHolderComplete fbViewHolderComplete = (FbViewHolderComplete) viewHolder;
			// Clears the recycled bitmap so the previous product's image doesn't show while the
			// new one loads.
			fbViewHolderComplete.ivProductImage.setImageBitmap(null);
			loadImage(feedbackBeanList.get(position).mainImage, fbViewHolderComplete.ivProductImage);
			fbViewHolderComplete.tvName.setText(feedbackBeanList.get(position).productName);
			fbViewHolderComplete.tvShowDetails.setText(context.getResources().getString(R.string.full_review));
			// Restores the expand state saved by the click listener, so a row scrolled off and
			// back keeps its panel open or closed.
			if(feedbackBeanList.get(position).showReview) {
				fbViewHolderComplete.llMerchantReview.setVisibility(View.VISIBLE);
				fbViewHolderComplete.tvShowDetails.setText(context.getResources().getString(R.string.hide_full_review));
			} else {
				fbViewHolderComplete.llMerchantReview.setVisibility(View.GONE);
				fbViewHolderComplete.tvShowDetails.setText(context.getResources().getString(R.string.full_review));
			}
			fbViewHolderComplete.rbShippingRating.setRating(feedbackBeanList.get(position).shippingTime);
			fbViewHolderComplete.rbShippingCostRating.setRating(feedbackBeanList.get(position).shippingCost);
			fbViewHolderComplete.rbProductQualityRating.setRating(feedbackBeanList.get(position).productQuality);
			fbViewHolderComplete.rbValueMoneyRating.setRating(feedbackBeanList.get(position).valueForMoney);
			fbViewHolderComplete.rbProductRating.setRating(feedbackBeanList.get(position).productRating);
			fbViewHolderComplete.tvProductReview.setText(feedbackBeanList.get(position).productReview);
			fbViewHolderComplete.tvMerchantReview.setText(feedbackBeanList.get(position).reviewMerchant);
			// The listener captures both the holder and the bean, so a tap updates the view and
			// the saved state together.
			fbViewHolderComplete.tvShowDetails.setOnClickListener(setOnShowReviewClick(fbViewHolderComplete, feedbackBeanList.get(position)));
		}

	}

	private View.OnClickListener setOnShowReviewClick(final FbViewHolderComplete fbViewHolderComplete, final FeedbackBean feedbackBean) {
		return new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The current visibility decides the direction, so the first tap on a row bound as
				// collapsed expands it.
				if(fbViewHolderComplete.llMerchantReview.getVisibility() == View.GONE) {
					AnimationExpandColl.expand(fbViewHolderComplete.llMerchantReview);
					fbViewHolderComplete.llMerchantReview.setVisibility(View.VISIBLE);
					fbViewHolderComplete.tvShowDetails.setText("Hide Your Reviews");
					feedbackBean.showReview = true;
				} else {
					AnimationExpandColl.collapse(fbViewHolderComplete.llMerchantReview);
					fbViewHolderComplete.tvShowDetails.setText("View Your Reviews");
					feedbackBean.showReview = false;
				}
			}
		};
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		// Kept for binding and image loading. Both rely on a holder having been created first.
		context = viewGroup.getContext();
		if (viewType == PROGRESS_VIEW) {
			View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.progress_layout, viewGroup, false);
			return new ProgressViewHolder(view);
		} else {
			View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_feedback_complete, viewGroup, false);
			return new FbViewHolderComplete(view);
		}
	}

	/**
	 * Builds a listener that passes the order id to onOrderIdClick, doing nothing when no callback
	 * was given.
	 */
	public View.OnClickListener onClickOrderId(final String id) {
		return new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (onOrderIdClick != null) onOrderIdClick.onOrderClick(id);
			}
		};
	}

	/**
	 * Holds the views of a completed-feedback row. The merchant review panel is what the
	 * show-details text toggles.
	 */
	private class FbViewHolderComplete extends RecyclerView.ViewHolder {
		private ImageView ivProductImage;
		private TextView tvName,tvShowDetails;
		private RatingBar rbShippingRating, rbShippingCostRating, rbProductQualityRating, rbValueMoneyRating, rbProductRating;
		private TextView tvProductReview, tvMerchantReview;
		private LinearLayout llMerchantReview;

		public FbViewHolderComplete(View itemView) {
			super(itemView);
			ivProductImage = (ImageView) itemView.findViewById(R.id.iv_product_image);
			rbShippingRating = itemView.findViewById(R.id.rb_shipping);
			rbShippingRating.setNumStars(5);
			rbShippingCostRating = itemView.findViewById(R.id.rb_cost);
			rbProductQualityRating = itemView.findViewById(R.id.rb_quality);
			rbValueMoneyRating = itemView.findViewById(R.id.rb_value_for_money);
			rbProductRating = itemView.findViewById(R.id.rb_productRating);
			tvProductReview = itemView.findViewById(R.id.tv_productReview);
			tvMerchantReview = itemView.findViewById(R.id.tv_merchantReview);
			tvName = (TextView) itemView.findViewById(R.id.tv_product_name);
			tvShowDetails = (TextView) itemView.findViewById(R.id.tv_showDetails);
			llMerchantReview = itemView.findViewById(R.id.ll_merchantReview);
		}
	}

	public class ProgressViewHolder extends RecyclerView.ViewHolder {
		public ProgressViewHolder(View itemView) {
			super(itemView);
		}
	}

	public interface OnOrderIdClick {
		void onOrderClick(String orderid);
	}

	private void loadImage(String url, final ImageView ivItemImage) {
		// The tag records which URL this view currently wants. A response for an older URL that
		// arrives after recycling is then ignored.
		ivItemImage.setTag(url);
		VolleySingleton.getInstance(context).getImageLoader().get(url, new ImageLoader.ImageListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				Logger.log(error);
			}

			@Override
			public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
				// Volley may first call back immediately with a null bitmap on a cache miss, so
				// only a non-null bitmap whose URL still matches the tag is drawn.
				if (response.getBitmap() != null && response.getRequestUrl().equals(ivItemImage.getTag())) {
					ivItemImage.setImageBitmap(response.getBitmap());
				}
			}
		});
	}

	/**
	 * Rebinds every row so the footer picks up its new height and visibility.
	 */
	public void showProgressBar(boolean visible) {
		this.isProgressVisible = visible;
		notifyDataSetChanged();
	}
}
