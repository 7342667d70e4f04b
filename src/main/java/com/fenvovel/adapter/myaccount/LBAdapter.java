/*
 * Fills a leaderboard list in which each row shows a user's name, totalAcceptor and totalCB
 * values, position and badge. Data arrives through setList, which replaces the list and redraws
 * every row. The context passed to the constructor is used to load badge drawables and colours.
 * The badge name picks one of five icon, background and text-colour styles.
 */
package com.fenvovel.adapter.myaccount;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvovel.R;
import com.fenvovel.bean.myaccount.LBDataBean;

import java.util.ArrayList;
import java.util.List;

public class LBAdapter extends RecyclerView.Adapter<LBAdapter.LeaderViewHolder> {

    /**
     * Starts empty, so getItemCount returns 0 and nothing is drawn before setList is called.
     */
    private List<LBDataBean> lbDataBeanList = new ArrayList<>();
    Context context;

    public LBAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<LBDataBean> lbDataBeanList) {
        // The caller's list is kept as given, and every visible row is rebound from it.
        this.lbDataBeanList = lbDataBeanList;
        notifyDataSetChanged();
    }

    /**
     * Static nested holder that finds its six views once per inflated row, so binding only sets
     * values.
     */
    public static class LeaderViewHolder extends RecyclerView.ViewHolder {
        TextView tvName, tvAcceptor, tvCb, tvbadge, tvRabkValue;
        ImageView imageView;

        public LeaderViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvAcceptor = (TextView) itemView.findViewById(R.id.tv_acceptor);
            tvCb = (TextView) itemView.findViewById(R.id.tv_totalcb);
            imageView = (ImageView) itemView.findViewById(R.id.iv_picture);
            tvbadge = (TextView) itemView.findViewById(R.id.tv_badges);
            tvRabkValue = (TextView) itemView.findViewById(R.id.tv_rank_value);
        }

    }

    @Override
    public LeaderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_leader_dash, parent, false);
        LBAdapter.LeaderViewHolder pvh = new LeaderViewHolder(v);
        return pvh;
    }

    @Override
    public void onBindViewHolder(LeaderViewHolder holder, int position) {
        // The name, counts and position are shown as stored in the bean, with no formatting.
        LBDataBean lbDataBean = lbDataBeanList.get(position);
        holder.tvName.setText(lbDataBean.userName);
        holder.tvAcceptor.setText(lbDataBean.totalAcceptor);
        holder.tvCb.setText(lbDataBean.totalCB);
        holder.tvRabkValue.setText(lbDataBean.position);

        // Badge names match ignoring case, and the constant comes first so a null badge simply
        // matches nothing. A badge matching none of the five, null included, clears the icon, text
        // and background, so a reused holder shows no badge from its earlier row.
        if ("Platinum".equalsIgnoreCase(lbDataBean.badge)) {
            holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_platinum));
            holder.tvbadge.setText(lbDataBean.badge);
            // Platinum takes its text colour from a colour resource, while the other four badges
            // parse a fixed hex string on each bind.
            holder.tvbadge.setTextColor(context.getResources().getColor(R.color.white));
            holder.tvbadge.setBackground(ContextCompat.getDrawable(context, R.drawable.round_platinum));


        } else if ("Bronze".equalsIgnoreCase(lbDataBean.badge)) {
            holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_bronze));
            holder.tvbadge.setText(lbDataBean.badge);
            holder.tvbadge.setText(lbDataBean.badge);
            holder.tvbadge.setBackground(ContextCompat.getDrawable(context, R.drawable.round_bronze));
            holder.tvbadge.setTextColor(Color.parseColor("#E3C28D"));
        } else if ("Gold".equalsIgnoreCase(lbDataBean.badge)) {
            holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_gold));
            holder.tvbadge.setText(lbDataBean.badge);
            holder.tvbadge.setBackground(ContextCompat.getDrawable(context, R.drawable.round_gold));
            holder.tvbadge.setTextColor(Color.parseColor("#FBCD30"));
        } else if ("Silver".equalsIgnoreCase(lbDataBean.badge)) {
            holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_silver));
            holder.tvbadge.setText(lbDataBean.badge);
            holder.tvbadge.setBackground(ContextCompat.getDrawable(context, R.drawable.round_silver));
            holder.tvbadge.setTextColor(Color.parseColor("#DEDEDE"));
        } else if ("Diamond".equalsIgnoreCase(lbDataBean.badge)) {
            holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_diamond));
            holder.tvbadge.setText(lbDataBean.badge);
            holder.tvbadge.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_diamond));
            holder.tvbadge.setTextColor(Color.parseColor("#40B5C5"));
        } else {
            holder.imageView.setImageDrawable(null);
            holder.tvbadge.setText(null);
            holder.tvbadge.setBackground(null);
        }
    }

    @Override
    public int getItemCount() {
        // One row per bean in the current list.
        return lbDataBeanList.size();
    }
}
