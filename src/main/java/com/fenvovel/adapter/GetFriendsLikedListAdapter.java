/*
 * Shows the friends who liked a product as rows of email text beside a round initial badge. Each
 * bind sets the email and its upper-cased first character, then colours the badge from a fixed
 * six-colour palette chosen by row position.
 */
package com.fenvovel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvovel.R;
import com.fenvovel.bean.PDP.PDPFriendsLikerListBean;
import com.fenvovel.utils.Logger;

import java.util.List;

public class GetFriendsLikedListAdapter extends RecyclerView.Adapter<GetFriendsLikedListAdapter.CustomViewHolder> {
	private List<PDPFriendsLikerListBean> list;
	private Context context;
	/**
	 * Cycled by position modulo 6; for example, row 7 uses index 1, "#efb775".
	 */
	private String[] colorCode = {"#97a6bf", "#efb775", "#73a1ee", "#82ddb1", "#f6a882", "#caa4df"};

	public GetFriendsLikedListAdapter(Context context, List<PDPFriendsLikerListBean> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		View view = LayoutInflater.from(context).inflate(R.layout.layout_rv_pdp_friends_liked_list, viewGroup, false);
		return new CustomViewHolder(view);
	}

	@Override
	public void onBindViewHolder(CustomViewHolder customViewHolder, int i) {
		PDPFriendsLikerListBean pdpFriendsLikerListBean = list.get(i);
		// A null or blank email clears both text views.
		if (pdpFriendsLikerListBean.getEmailId() != null && pdpFriendsLikerListBean.getEmailId().trim().length() > 0) {
			customViewHolder.tvEmailId.setText(pdpFriendsLikerListBean.getEmailId());
			// The initial is taken after trimming, so an email beginning with a space and then "k"
			// shows "K".
			customViewHolder.tvEmailIcon.setText(String.valueOf(Character.toUpperCase(pdpFriendsLikerListBean.getEmailId().trim().charAt(0))));
		} else {
			customViewHolder.tvEmailId.setText("");
			customViewHolder.tvEmailIcon.setText("");
		}

		try {
			// mutate() gives this row its own drawable state, so setting the colour does not
			// change other rows that share the resource. A cast or parse failure is logged, and
			// the badge keeps its previous background.
			LayerDrawable layers = (LayerDrawable) context.getResources().getDrawable(R.drawable.color_filter_drawable_without_stroke).mutate();
			GradientDrawable gradientDrawable = (GradientDrawable) layers.findDrawableByLayerId(R.id.layer2);
			gradientDrawable.setColor(Color.parseColor(colorCode[i % 6]));
			customViewHolder.tvEmailIcon.setBackground(gradientDrawable);
		} catch (Exception e) {
			Logger.log(e);
		}
	}

	@Override
	public int getItemCount() {
		// A null list counts as empty.
		return (list == null) ? 0 : list.size();
	}

	protected class CustomViewHolder extends RecyclerView.ViewHolder {
		private TextView tvEmailId, tvEmailIcon;

		public CustomViewHolder(View view) {
			super(view);
			this.tvEmailId = view.findViewById(R.id.tv_email);
			this.tvEmailIcon = view.findViewById(R.id.tv_email_icon);
		}
	}
}
