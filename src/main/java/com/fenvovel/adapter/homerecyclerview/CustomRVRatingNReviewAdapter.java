/*
 * Lists products awaiting a rating on the home page, each row with an image, a name, a rating bar
 * and a dismiss button. Tapping the row or changing the rating opens RateProductActivity, passing
 * the order id, product id and star rating in a Bundle. Dismissing an item posts its ids to the
 * remove-pending-feedback endpoint and drops it from the list. Once the list is empty, the header
 * views held by the enclosing NewHomeAdapter row are hidden. The server reply is not acted on.
 */
package com.fenvovel.adapter.homerecyclerview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.fenvovel.R;
import com.fenvovel.adapter.NewHomeAdapter;
import com.fenvovel.bean.HomeRatingNReviewBean;
import com.fenvovel.myaccount.RateProductActivity;
import com.fenvovel.network.NetworkRequest;
import com.fenvovel.network.VolleySingleton;
import com.fenvovel.utils.Constants;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.SharedPrefUtils;
import com.fenvovel.utils.Utils;

import java.util.List;

import org.json.JSONObject;

public class CustomRVRatingNReviewAdapter extends RecyclerView.Adapter<CustomRVRatingNReviewAdapter.CustomViewHolder> {

	private Activity activity;
	/**
	 * Stored by reference, so removals made here also change the caller's list.
	 */
	private List<HomeRatingNReviewBean> list;
	/**
	 * Holder of the enclosing home row; only its header and subheader views are used, to hide the
	 * section once no items remain.
	 */
	private NewHomeAdapter.CustomViewHolder viewHolder;

	public CustomRVRatingNReviewAdapter(Activity activity, List<HomeRatingNReviewBean> list, NewHomeAdapter.CustomViewHolder customViewHolder) {
		this.activity = activity;
		this.list = list;
		this.viewHolder = customViewHolder;
	}

	@Override
	public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		View view;
		view = LayoutInflater.from(activity).inflate(R.layout.layout_home_review_n_rating, viewGroup, false);
		return new CustomViewHolder(view);
	}

	@Override
	public void onBindViewHolder(CustomViewHolder vHolder, int i) {
		HomeRatingNReviewBean bean = list.get(i);
		// Name and image are set only when present; otherwise the layout's defaults remain.
		if (Utils.objectValidator(bean.getProductName())) {
			vHolder.tvProductName.setText(bean.getProductName());
		}
		if (Utils.objectValidator(bean.productImage)) {
			ImageLoader imageLoader = VolleySingleton.getInstance(activity).getImageLoader();
			// Volley shows loading_icon both while the image loads and if loading fails.
			imageLoader.get(bean.productImage, ImageLoader.getImageListener(vHolder.imageView, R.drawable.loading_icon, R.drawable.loading_icon));
		}
		// Clears the listener before resetting the bar to 0, so the reset does not fire
		// onRatingChanged and open the rating screen.
		vHolder.ratingBar.setOnRatingBarChangeListener(null);
		vHolder.ratingBar.setRating(0);
		// The rating is read right after the reset, so tapping the row always passes 0 stars.
		vHolder.viewRlMain.setOnClickListener(onClickMainView(i, vHolder.ratingBar.getRating()));
		vHolder.imageButton.setOnClickListener(onClickCross(i));
		// The listener is attached last so only later changes trigger it; fromUser is not checked.
		vHolder.ratingBar.setOnRatingBarChangeListener(onClickRatingBar(i));
	}

	@Override
	public int getItemCount() {
		return list.size();
	}

	@Override
	public int getItemViewType(int position){
		return position;
	}

	/**
	 * Position and rating are captured at bind time; the whole list is rebound after any removal,
	 * which refreshes the captured positions.
	 */
	View.OnClickListener onClickMainView(final int position, final float rating){
		return new View.OnClickListener(){
			@Override
			public void onClick(View view) {
				switchToActivity(position,rating);
			}
		};
	}

	/**
	 * The extras are placed in a Bundle stored under "data", so the receiving screen reads them
	 * from that key. An out-of-range position is caught and logged, and no screen opens.
	 */
	private void switchToActivity(int position, final float ratingBar) {
		Bundle bundle = new Bundle();
		try {
			bundle.putString("order_id", list.get(position).getOrderId());
			bundle.putString("product_id", list.get(position).getProductId());
			bundle.putFloat("star_rating", ratingBar);
			Intent intent = new Intent(activity, RateProductActivity.class);
			intent.putExtra("data", bundle);
			activity.startActivity(intent);
		} catch (Exception e) {
			Logger.log(e);
		}
	}

	View.OnClickListener onClickCross(final int position){
		return new View.OnClickListener(){
			@Override
			public void onClick(View view) {
				try {
					if(!list.isEmpty()) {
						// The request runs before removal because it reads the order and product
						// ids at this position; removing first would send the next item's ids, or
						// fail on the last item.
						ratingNReviewCrossNetworkHit(position);
						list.remove(position);
						if (list.isEmpty()) {
							viewHolder.viewRlHeader.setVisibility(View.GONE);
							viewHolder.viewRlSubheader.setVisibility(View.GONE);
						}
						// A full rebind updates the positions captured by every row's listeners
						// after the list shifts.
						notifyDataSetChanged();
					}else {
						// A dismiss tap on an already empty list still hides the section headers.
						viewHolder.viewRlHeader.setVisibility(View.GONE);
						viewHolder.viewRlSubheader.setVisibility(View.GONE);
					}
				}catch (Exception e){
					Logger.log(e);
				}
			}
		};
	}

	RatingBar.OnRatingBarChangeListener onClickRatingBar(final int position){
		return new RatingBar.OnRatingBarChangeListener(){
			@Override
			public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
				switchToActivity(position,rating);
			}
		};
	}

	/**
	 * Builds the JSON body synchronously from the current item, so the following removal cannot
	 * change it. Any failure is caught and logged here, and the caller still removes the item.
	 */
	private void ratingNReviewCrossNetworkHit(int position) {
		try {
			JSONObject postObj = new JSONObject();
			postObj.put("platform", "A");
			// User id from shared preferences, or an empty string when none is stored.
			postObj.put("user_id", SharedPrefUtils.getString(activity, "user_id", ""));
			postObj.put("order_id", list.get(position).getOrderId());
			postObj.put("product_id", list.get(position).getProductId());
			postObj.put("key", "YOUR_API_KEY");

			MyNetworkResponse myNetworkResponse = new MyNetworkResponse();
			NetworkRequest<String> request = new NetworkRequest<String>(activity, String.class, myNetworkResponse);
			request.setRequestMethod(Request.Method.POST);
			request.setBody(postObj.toString());
			request.execute(Constants.ApiUrl.HOME_REMOVE_PENDING_FEEDBACK);
		} catch (Exception e) {
			Logger.log(e);
		}
	}

	/**
	 * Returns an empty string for any response.
	 */
	private String parseCrossRatingNReviewData(String response) {
		return "";
	}

	/**
	 * Both callbacks do nothing, so the dismissal in the UI never depends on the server reply.
	 */
	private class MyNetworkResponse implements NetworkRequest.ResponseListener<String> {

		@Override
		public void onResponse(String response) {
		}

		@Override
		public void onError(VolleyError error) {
		}

		@Override
		public String parseData(String response) {
			if (response != null) {
				return parseCrossRatingNReviewData(response);
			}
			return null;
		}
	}

	class CustomViewHolder extends RecyclerView.ViewHolder {
		ImageView imageView;
		TextView tvProductName;
		ImageButton imageButton;
		RatingBar ratingBar;
		View viewRlMain;

		public CustomViewHolder(View itemView) {
			super(itemView);
			imageView = (ImageView) itemView.findViewById(R.id.iv_product_image);
			tvProductName = (TextView) itemView.findViewById(R.id.tv_product_name);
			viewRlMain = (View) itemView.findViewById(R.id.rl_main);
			imageButton = (ImageButton) itemView.findViewById(R.id.ibtn_cross);
			ratingBar = (RatingBar) itemView.findViewById(R.id.product_rating);
		}
	}

}
