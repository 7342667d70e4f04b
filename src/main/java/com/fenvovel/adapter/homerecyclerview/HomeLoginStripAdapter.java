/*
 * Shows a single login prompt card in a RecyclerView, styled by the utm source it is given. When
 * the source is "facebook", ignoring case, the card shows a Facebook-styled button and a tap
 * starts Facebook login through HomeActivity; otherwise it shows the normal login section and a
 * tap opens LoginActivity.
 */
package com.fenvovel.adapter.homerecyclerview;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvovel.HomeActivity;
import com.fenvovel.R;
import com.fenvovel.activities.LoginActivity;

public class HomeLoginStripAdapter extends RecyclerView.Adapter<HomeLoginStripAdapter.CustomViewHolder> {
    private Activity activity;
    /**
     * Must be non-null by bind time, since onBindViewHolder calls equalsIgnoreCase on it; the
     * constructor replaces this empty default with the caller's value.
     */
    private String utmSource="";

    public HomeLoginStripAdapter(Activity activity, String utmSource) {
        this.activity = activity;
        this.utmSource = utmSource;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(activity).inflate(R.layout.item_gallery_login_strip, parent, false);
        CustomViewHolder viewHolder = new CustomViewHolder(itemView);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {
        // Sections are only ever made visible here; the one not chosen keeps whatever visibility
        // the layout gives it.
        if(utmSource.equalsIgnoreCase("facebook")) {
            holder.viewRlSocialLogin.setVisibility(View.VISIBLE);
            holder.viewRlSocialLogin.setBackgroundResource(R.drawable.bg_btn_outline_solid_dark_blue);
            holder.tvSocialBtn.setTextColor(ContextCompat.getColor(activity, R.color.blue_5a7bc0));
            holder.tvSocialBtn.setText(activity.getResources().getString(R.string.login_with_facebook));
            holder.tvSocialBtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_fb, 0, 0, 0);
        }else {
            holder.viewRlNormalLogin.setVisibility(View.VISIBLE);
        }
        holder.viewMain.setOnClickListener(onclick(utmSource));
    }

    private View.OnClickListener onclick(final String utmSource) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The switch matches "facebook" exactly while the bind check ignores case, so a
                // source such as "Facebook" shows the Facebook button but a tap opens
                // LoginActivity.
                switch (utmSource) {
                    // Requires the activity to be a HomeActivity.
                    case "facebook": {
                            ((HomeActivity)activity).onFacebookAndGoogleLogin(1);
                        break;
                    }
                    default:{
                        Intent intent = new Intent(activity, LoginActivity.class);
                        activity.startActivity(intent);
                        break;
                    }
                }
            }
        };

    }

    @Override
    public int getItemCount() {
        // The strip is always exactly one card.
        return 1;
    }

    /**
     * Holds the card root, both login sections and the social button text, looked up once by id.
     */
    protected class CustomViewHolder extends RecyclerView.ViewHolder {
        private View viewMain,viewRlNormalLogin,viewRlSocialLogin;
        private TextView tvSocialBtn;

        public CustomViewHolder(View itemView) {
            super(itemView);
            viewMain = itemView.findViewById(R.id.rl_main);
            viewRlNormalLogin = itemView.findViewById(R.id.rl_normal_login);
            viewRlSocialLogin = itemView.findViewById(R.id.rl_social_login);
            tvSocialBtn = (TextView) itemView.findViewById(R.id.tv_social_btn);
        }
    }
}
