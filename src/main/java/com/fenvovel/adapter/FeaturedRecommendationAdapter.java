/*
 * Fills a horizontal row of recommended-product tiles, each set to one computed width, and ends
 * the row with an extra tile that opens the block's listing page. The constructor appends that
 * tile and scans every product's badges once to set two adapter-wide flags. onBindViewHolder reads
 * those flags, together with each product's own badge data via setIcons and the setPosition
 * helpers, to decide whether a badge area is shown, hidden while keeping its space, or collapsed.
 * Tile clicks go through onclick, which builds an attribution map and then opens either a product
 * page or the seoPath destination.
 */
package com.fenvovel.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvovel.HomeActivity;
import com.fenvovel.R;
import com.fenvovel.bean.PLP.BadgesInfo;
import com.fenvovel.bean.PLP.ProductBean;
import com.fenvovel.utils.CommonUtils;
import com.fenvovel.utils.DeepLinkingHandler;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.PLPUtils;
import com.fenvovel.utils.Utils;
import com.fenvovel.utils.WordUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeaturedRecommendationAdapter extends RecyclerView.Adapter<FeaturedRecommendationAdapter.FeaturedProductVH> {

	private Context mContext;
	private List<ProductBean> productList;
	/**
	 * Tile width in pixels, computed once in the constructor and applied to every bound tile's
	 * rlMain.
	 */
	private int screenWidth;
	private int blockPosition;
	private String seoPath;
	/**
	 * Set by checkSurety when any product has a badge at position "1"; together with
	 * isHasPostionTwo it decides per tile whether an unused badge area collapses or keeps its
	 * space.
	 */
	private boolean isHasPostionOne;
	/**
	 * Set when any badge position parses to a value above 1.
	 */
	private boolean isHasPostionTwo;

	/**
	 * The list passed in is kept by reference and receives the trailing entry, so the caller's
	 * list grows by one. The badge flags are computed after that entry is added and are not
	 * recomputed if the list changes later.
	 */
	public FeaturedRecommendationAdapter(Context context, List<ProductBean> productList, int blockPosition, String seoPath) {
		this.mContext = context;
		this.productList = productList;
		this.blockPosition = blockPosition;
		this.seoPath = seoPath;
		// Placeholder entry shown as the trailing "View More" tile
		this.productList.add(new ProductBean());
		this.screenWidth = CommonUtils.getHomePageBlockWidth(mContext, 2.2F);
		checkSurety();
	}

	/**
	 * The two flags use different tests: position one needs the text "1" (case ignored), while any
	 * position that Utils.parseInt turns into a value above 1, such as "2" or "3", sets
	 * isHasPostionTwo. Products with null badgesInfo are skipped.
	 */
	private void checkSurety() {
		if (Utils.objectValidator(productList)) {
			for (ProductBean productBean : productList) {
				if (productBean.badgesInfo != null) {
					for (BadgesInfo icon : productBean.badgesInfo) {
						if ("1".equalsIgnoreCase(icon.position)) {
							isHasPostionOne = true;
						}
						if (Utils.parseInt(icon.position) > 1) {
							isHasPostionTwo = true;
						}
					}
				}
			}
		}
	}

	@NonNull
	@Override
	public FeaturedProductVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_rv_feature_recommendation, parent, false);
		return new FeaturedProductVH(view);
	}

	@Override
	public void onBindViewHolder(@NonNull final FeaturedProductVH holder, final int position) {
		// Width is reset on every bind because holders are recycled between tiles.
		holder.rlMain.getLayoutParams().width = screenWidth;
		holder.imageView.setImageDrawable(null);
		// The last index is always the appended tile. With 5 products the list holds 6 entries, so
		// position 5 gives 5 + 1 == 6 and shows View More.
		if (position + 1 == productList.size()) {
			holder.imageView.setImageResource(R.drawable.ic_view_more);
			holder.tvProductName.setText("View More");
			holder.tvProductName.setGravity(Gravity.CENTER);
			holder.rlPrice.setVisibility(View.INVISIBLE);
			holder.tvOfferPercentage.setVisibility(View.INVISIBLE);

			try {

				// INVISIBLE keeps the badge area's space when some product uses it, so this tile
				// lines up with its neighbours; GONE removes the area when no product has such a
				// badge.
				if (!isHasPostionOne) {
					holder.imgPositionOne.setVisibility(View.GONE);
				} else {
					holder.imgPositionOne.setVisibility(View.INVISIBLE);
				}

				if (!isHasPostionTwo) {
					holder.llFeatureIcon.setVisibility(View.GONE);
				} else {
					holder.llFeatureIcon.setVisibility(View.INVISIBLE);
				}

			} catch (Exception ex) {
				ex.printStackTrace();
			}
		} else {
			// Undo the View More tile's settings, since a recycled holder may have been that tile.
			holder.rlPrice.setVisibility(View.VISIBLE);
			holder.tvProductName.setGravity(Gravity.LEFT);
			holder.llFeatureIcon.setVisibility(View.VISIBLE);
			// The context must be a HomeActivity, because product images are loaded through its
			// imageLoaderDisplayImage.
			ProductBean pb = productList.get(position);
			if (pb != null) {
				if (Utils.objectValidator(pb.productName)) {
					holder.tvProductName.setText(WordUtils.capitalize(pb.productName));
				}

				// Missing prices stay 0 when passed to the discount helpers.
				int list = 0;
				int sale = 0;
				int mrp = 0;
				if (Utils.objectValidator(pb.listPrice)) {
					list = Utils.parseInt(pb.listPrice);
				}

				if (Utils.objectValidator(pb.price)) {
					sale = Utils.parseInt(pb.price);
				}

				if (Utils.objectValidator(pb.thirdPrice)) {
					mrp = Utils.parseInt(pb.thirdPrice);
				}

				try {
					Utils.discountSetting(list, sale, mrp, holder.tvFirstPrice, holder.tvFinalPrice);
					// Only the second element of Utils.discount's result is used, cast to int. For
					// example, 25 shows "25 % Off", while 0 or less hides the label.
					int percent= (int) Utils.discount(list,sale,mrp)[1];
					if(percent>0){
						holder.tvOfferPercentage.setText(String.valueOf(percent).concat(" % Off"));
						holder.tvOfferPercentage.setVisibility(View.VISIBLE);
					}else {
						holder.tvOfferPercentage.setVisibility(View.GONE);
					}
				} catch (Exception e) {
					Logger.log(e);
				}

				((HomeActivity) mContext).imageLoaderDisplayImage(pb.imageUrl200, holder.imageView, "", "", "", holder.imageViewDefault, null);
			}
			setIcons(holder, pb);
		}

		// The listener captures this bind's position, so it is rebuilt on each bind to stay
		// matched to the recycled holder.
		holder.viewMain.setOnClickListener(onclick(position));
	}

	/**
	 * Starts from a default state: position one shows the surety drawable only when productBadge
	 * is above 0, and positions two and three are hidden. Each badge then overwrites that state in
	 * list order, so the last position-1 badge wins the first slot and the last position-2 or
	 * position-3 badge wins the second slot. No badge fills the third slot.
	 */
	private void setIcons(FeaturedProductVH itemViewHolder, ProductBean productBean) {
		//Surety
		setPositionOne(itemViewHolder, (productBean.productBadge > 0), "plp_badge_surety");
		setPositionTwo(itemViewHolder, false, null);
		setPositionThree(itemViewHolder, false, null);
		if (Utils.objectValidator(productBean.badgesInfo)) {
			for (int icon = 0; icon < productBean.badgesInfo.size(); icon++) {
				BadgesInfo badgesInfo = productBean.badgesInfo.get(icon);
				if (Utils.parseInt(badgesInfo.position) == 1) {
					setPositionOne(itemViewHolder, true, badgesInfo.imageIdentifier);
				} else if (Utils.parseInt(badgesInfo.position) == 2 || Utils.parseInt(badgesInfo.position) == 3) {
					setPositionTwo(itemViewHolder, true, badgesInfo.imageIdentifier);
				}
			}
		}

		try {

			// Only the collapse case applies here; when some product has the badge, the visibility
			// chosen above is kept.
			if (!isHasPostionOne) {
				itemViewHolder.imgPositionOne.setVisibility(View.GONE);
			}

			if (!isHasPostionTwo) {
				itemViewHolder.llFeatureIcon.setVisibility(View.GONE);
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	/**
	 * Tracking runs before navigation. The last position opens seoPath through DeepLinkingHandler,
	 * and any other position opens the product view for its productId, which must parse as an int.
	 * Any exception, including one from a context that is not an Activity, is logged rather than
	 * thrown.
	 */
	private View.OnClickListener onclick(final int position) {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					trackOmniture(position);

					if ((position + 1) == productList.size()) {
						new DeepLinkingHandler((Activity) mContext).redirectToFragment(seoPath, Utils.getCurrentVisibleFragment((Activity) mContext), true, "A", false, false);
					} else {
						String productId = productList.get(position).productId;
						Utils.rewritedToView("P", (Activity) mContext, Utils.getCurrentVisibleFragment((Activity) mContext), Integer.parseInt(productId), "", "");
					}
				} catch (Exception e) {
					Logger.log(e);
				}

			}
		};
	}

	/**
	 * Attribution numbers are 1-based: with blockPosition 3 and position 0 the value is
	 * "Recommendations|Feature_3Product|PDP|1". The View More tile sets only appAttribution, with
	 * "View More" in place of the number.
	 */
	private void trackOmniture(int position) {
		try {
			Map<String, String> trackMapOmnitureMap = new HashMap<>();
			if ((position + 1) == productList.size()) {
				trackMapOmnitureMap.put("appAttribution", "Recommendations|Feature_" + blockPosition + "Product|PDP|View More");
			} else {
				trackMapOmnitureMap.put("appAttribution", "Recommendations|Feature_" + blockPosition + "Product|PDP|" + (position + 1));
				trackMapOmnitureMap.put("myapp.reco", "Recommendations|Feature_" + blockPosition + "Product|PDP|" + (position + 1));
			}
		} catch (Exception ex) {
			Logger.log(ex);
		}
	}

	@Override
	public int getItemCount() {
		// The count includes the appended tile, so n products report n + 1 items.
		if (Utils.objectValidator(productList)) {
			return productList.size();
		}
		return 0;
	}

	/**
	 * Caches a tile's views once per inflation; viewMain is the click target, and the image/text
	 * pairs form the badge slots.
	 */
	class FeaturedProductVH extends RecyclerView.ViewHolder {

		private RelativeLayout rlMain;
		private ImageView imageView;
		private ImageView imageViewDefault;
		private View viewMain;
		private LinearLayout llFeatureIcon;
		private RelativeLayout rlPrice;
		private TextView tvOfferPercentage;
		private TextView tvFirstPrice;
		private TextView tvFinalPrice;
		private TextView tvProductName;
		private ImageView imgPositionOne;
		private ImageView imgPositionTwo;
		private ImageView imgPositionThree;
		private TextView txtPositionTwo;
		private TextView txtPositionThree;

		FeaturedProductVH(View itemView) {
			super(itemView);

			rlMain = itemView.findViewById(R.id.rl_main);
			imageView = itemView.findViewById(R.id.image);
			imageViewDefault = itemView.findViewById(R.id.image_default);
			viewMain = itemView.findViewById(R.id.ll_main);
			llFeatureIcon = itemView.findViewById(R.id.rl_feature_icon);
			rlPrice = itemView.findViewById(R.id.rl_price);
			tvOfferPercentage = itemView.findViewById(R.id.tv_offer_percent);
			tvFirstPrice = itemView.findViewById(R.id.tv_firstPrice);
			tvFinalPrice = itemView.findViewById(R.id.tv_finalPrice);
			tvProductName = itemView.findViewById(R.id.tv_productName);
			imgPositionOne = itemView.findViewById(R.id.img_position_one);
			imgPositionTwo = itemView.findViewById(R.id.img_position_two);
			imgPositionThree = itemView.findViewById(R.id.img_position_three);
			txtPositionTwo = itemView.findViewById(R.id.tv_position_two);
			txtPositionThree = itemView.findViewById(R.id.tv_position_three);

		}
	}

	/**
	 * Resolves the drawable by name with getIdentifier, after PLPUtils.getDrawableName maps the
	 * badge identifier. Hiding uses INVISIBLE, so the slot keeps its space.
	 */
	private void setPositionOne(FeaturedProductVH holder, boolean isShow, String drawableName) {
		if (isShow) {
			holder.imgPositionOne.setVisibility(View.VISIBLE);
			holder.imgPositionOne.setImageResource(mContext.getResources().getIdentifier(PLPUtils.getDrawableName(drawableName), "drawable", mContext.getPackageName()));
		} else {
			holder.imgPositionOne.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Like setPositionOne, but also fills a heading from PLPUtils.getHeadingName for the same
	 * identifier.
	 */
	private void setPositionTwo(FeaturedProductVH holder, boolean isShow, String drawableName) {
		if (isShow) {
			holder.imgPositionTwo.setVisibility(View.VISIBLE);
			holder.txtPositionTwo.setVisibility(View.VISIBLE);
			holder.txtPositionTwo.setText(PLPUtils.getHeadingName(drawableName));
			holder.imgPositionTwo.setImageResource(mContext.getResources().getIdentifier(PLPUtils.getDrawableName(drawableName), "drawable", mContext.getPackageName()));
		} else {
			holder.imgPositionTwo.setVisibility(View.INVISIBLE);
			holder.txtPositionTwo.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Unlike the first two slots, hiding uses GONE, so an empty third slot takes no space.
	 */
	private void setPositionThree(FeaturedProductVH holder, boolean isShow, String drawableName) {
		if (isShow) {
			holder.imgPositionThree.setVisibility(View.VISIBLE);
			holder.txtPositionThree.setVisibility(View.VISIBLE);
			holder.txtPositionThree.setText(PLPUtils.getHeadingName(drawableName));
			holder.imgPositionThree.setImageResource(mContext.getResources().getIdentifier(PLPUtils.getDrawableName(drawableName), "drawable", mContext.getPackageName()));
		} else {
			holder.imgPositionThree.setVisibility(View.GONE);
			holder.txtPositionThree.setVisibility(View.GONE);
		}
	}
}
