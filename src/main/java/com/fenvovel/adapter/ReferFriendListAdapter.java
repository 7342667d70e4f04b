/*
 * Shows one row per referred friend with name, join date, expiry, a gender-based avatar and a
 * cashback value whose wording and styling depend on its state. The Context is captured in
 * onCreateViewHolder and every bind uses it for ContextCompat colours, so binding relies on a
 * holder having been created first. Each bind resets alpha and label colour before branching,
 * because rows are recycled and an expired row's fading would otherwise carry over.
 */
package com.fenvovel.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvovel.R;
import com.fenvovel.bean.ReferralFriendsBean;

import java.util.List;

public class ReferFriendListAdapter extends RecyclerView.Adapter<ReferFriendListAdapter.ItemViewHolder> {
    private Context context;
    private List<ReferralFriendsBean.FriendsDetail> friendsDetailList;

    /**
     * Uses the caller's list object itself, so later changes to it appear once the caller notifies
     * the adapter.
     */
    public ReferFriendListAdapter(List<ReferralFriendsBean.FriendsDetail> dataList) {
        friendsDetailList = dataList;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView tvName, tvCbValue, tvCbType, tvExpiryDate, tvJoiningDate;
        ImageView imageView;
        RelativeLayout rlMain;
        private ItemViewHolder(View itemView) {
            super(itemView);

            tvName = itemView.findViewById(R.id.tv_name);
            tvCbType = itemView.findViewById(R.id.tv_cb_type);
            tvCbValue = itemView.findViewById(R.id.tv_cb_value);
            tvJoiningDate = itemView.findViewById(R.id.tv_joined_on);
            tvExpiryDate = itemView.findViewById(R.id.tv_cb_expiry);
            rlMain = itemView.findViewById(R.id.rl_main);
            imageView = itemView.findViewById(R.id.iv_picture);
        }
    }
    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stored for the colour lookups in onBindViewHolder.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_refer_friend_list, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        ReferralFriendsBean.FriendsDetail data = friendsDetailList.get(position);
        holder.tvName.setText(data.name);
        holder.tvCbValue.setText(String.valueOf(data.cbUsed));
        holder.tvJoiningDate.setText("Joined on "+data.cbCreatedOn);
        // An isCbExpired of exactly 1 switches the expiry text to past tense; any other value is
        // treated as not expired.
        if(data.isCbExpired==1) {
            holder.tvExpiryDate.setText("Expired on "+data.cbExpiredOn);
        } else {
            holder.tvExpiryDate.setText("Expires on "+data.cbExpiredOn);
        }
        // Clears the faded state and label colour that a recycled expired row may have left
        // behind.
        holder.rlMain.setAlpha(1);
        holder.tvCbType.setTextColor(ContextCompat.getColor(context, R.color.hint_color));
        // "F" and "M", in any case, pick the matching avatar; any other value gets the default
        // image.
        if(data.gender.equalsIgnoreCase("F")) {
            holder.imageView.setImageResource(R.drawable.myaccount_femaleprofile);
        } else if(data.gender.equalsIgnoreCase("M")) {
            holder.imageView.setImageResource(R.drawable.myaccount_maleprofile);
        } else {
            holder.imageView.setImageResource(R.drawable.ic_user_default);
        }
        // Three states: expired fades the row to half opacity and shows cbExpired on a red badge;
        // both used and remaining amounts above 0 show them split in two colours; otherwise the
        // credited amount is shown as earned.
        if(data.isCbExpired==1) {
            holder.tvCbType.setText("Expired");
            holder.tvCbType.setTextColor(ContextCompat.getColor(context, R.color.red));
            holder.rlMain.setAlpha(.5f);
            holder.tvExpiryDate.setTextColor(ContextCompat.getColor(context, R.color.white));
            holder.tvExpiryDate.setBackgroundResource(R.drawable.bg_roundcorner_solid_red);
            holder.tvCbValue.setText(Html.fromHtml(data.cbExpired+" CB+"));
        } else if(data.cbUsed>0 && data.cbLeft>0) {
            holder.tvCbType.setText("Used / Balance");
            holder.tvCbType.setTextColor(ContextCompat.getColor(context, R.color.hint_color));
            holder.tvExpiryDate.setTextColor(ContextCompat.getColor(context, R.color.red_shade1));
            holder.tvExpiryDate.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            holder.tvCbValue.setText(Html.fromHtml("<font color='"+ContextCompat.getColor(context, R.color.black_primary)+"'>"+data.cbUsed+" CB+</font><font color='"+ContextCompat.getColor(context, R.color.green_shade2)+"'>/ "+data.cbLeft+" CB+"));
        } else {
            holder.tvCbType.setText("Earned");
            holder.tvCbType.setTextColor(ContextCompat.getColor(context, R.color.hint_color));
            holder.tvExpiryDate.setTextColor(ContextCompat.getColor(context, R.color.red_shade1));
            holder.tvExpiryDate.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            holder.tvCbValue.setText(Html.fromHtml(data.cbCredited+" CB+"));
        }
    }

    @Override
    public int getItemCount() {
        return friendsDetailList.size();
    }


}
