/*
 * Binds a list of MyAccountBean items into an account-menu RecyclerView, choosing each row's
 * layout from the item's id and flags: a chat-notification switch row, expandable child rows, a
 * logout footer and ordinary menu rows with an icon, count badge and expand arrow. getItemViewType
 * picks the type, onCreateViewHolder maps it to a layout and holder, and onBindViewHolder fills
 * the holder from the bean at that position. VIP club rows and badges change with the customer
 * segment reported by CartUtils, and taps open either VipClubActivity or a web page. The Context
 * captured when the first holder is created is shared by binding and by every click listener.
 */
package com.fenvovel.adapter.myaccount;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvovel.R;
import com.fenvovel.activities.ShopcluesBaseActivity;
import com.fenvovel.activities.VipClubActivity;
import com.fenvovel.bean.PushBean;
import com.fenvovel.bean.myaccount.MyAccountBean;
import com.fenvovel.fragments.WebViewFragment;
import com.fenvovel.listener.HeaderButtonClickListener;
import com.fenvovel.myaccount.HeaderAccountViewHolder;
import com.fenvovel.myaccount.MyAccountFragment;
import com.fenvovel.myaccount.ProfileDetailActivity;
import com.fenvovel.utils.CartUtils;
import com.fenvovel.utils.SharedPrefUtils;
import com.fenvovel.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class MyAccountListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes passed between getItemViewType and onCreateViewHolder; only their
     * distinctness matters, not the numbers.
     */
    private static final int NORMAL_VIEW = 0;
    private static final int HEADER_VIEW = 1;
    private static final int CHILD_VIEW = 2;
    private static final int FOOTER_VIEW = 5;
    private static final int SETTING_VIEW = 8;
    /**
     * Shared-preference key for the chat push switch; it is read with a default of true, so chat
     * pushes count as on until the user turns them off.
     */
    private static final String SHOW_PUSH_FOR_CHAT = "show_push_for_chat";
    /**
     * Item ids below are compared case-insensitively against MyAccountBean.id to pick a row's type
     * or special styling.
     */
    private static final String VIP_CLUB = "vip_club";
    private static final String SETTING_KEY = "chat_setting";
    private static final String LOGOUT = "logout_view";
    /**
     * Page opened for the VIP club when the user is not logged in and no usable offer link is
     * stored.
     */
    private static final String CLUB_URL = "https://cdn.store.example/images/banners/Work/oyaltyprogram/mobile/vip_clup_app.html";
    /**
     * Null until the first onCreateViewHolder call; the web-page click paths cast it to
     * ShopcluesBaseActivity, so the list must be shown inside such an activity.
     */
    private Context context;
    private List<MyAccountBean> myAccountItemList = new ArrayList<>();
    private HeaderButtonClickListener headerButtonClickListener;
    private boolean isClickedOnce = false;
    private MyAccountFragment fragment;
    /**
     * Starts at -1 and becomes 0 when the first row with an empty icon is bound; nothing in this
     * class resets it, so the hidden view is shown once per adapter instance.
     */
    private int index = -1;

    public void setClickedOnce(boolean clickedOnce) {
        isClickedOnce = clickedOnce;
    }

    /**
     * Keeps the caller's list by reference, so later appends through addMyAccountItemList change
     * the caller's list too.
     */
    public MyAccountListAdapter(List<MyAccountBean> myAccountItemList, MyAccountFragment fragment) {
        this.myAccountItemList = myAccountItemList;
        this.fragment = fragment;
    }

    public void setHeaderButtonOnClick(HeaderButtonClickListener headerButtonClickListener) {
        this.headerButtonClickListener = headerButtonClickListener;
    }

    /**
     * Only swaps the backing list; the caller must notify the adapter afterwards for the
     * RecyclerView to redraw.
     */
    public void setMyAccountItemList(List<MyAccountBean> myAccountItemList) {
        this.myAccountItemList = myAccountItemList;
    }

    /**
     * Appends in place, so the current list must be mutable; an unmodifiable list would throw
     * UnsupportedOperationException here.
     */
    public void addMyAccountItemList(List<MyAccountBean> myAccountItemList) {
        this.myAccountItemList.addAll(myAccountItemList);
    }


    public List<MyAccountBean> getMyAccountItemList() {
        return myAccountItemList;
    }

    /**
     * Dispatches on getItemViewType(position), so the holder cast in each branch matches the one
     * onCreateViewHolder built for that type.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) == HEADER_VIEW) {
            HeaderAccountViewHolder headerAccountViewHolder = (HeaderAccountViewHolder) holder;
            headerAccountViewHolder.setData();
            headerAccountViewHolder.setHeaderButtonOnClick(headerButtonClickListener);
            headerAccountViewHolder.setOnGenderSelect(new HeaderAccountViewHolder.OnGenderSelect() {
                @Override
                public void genderSelected() {
                    notifyDataSetChanged();
                }
            });

            // Gold is checked before the LC segment, so a user in both gets the gold badge; both
            // badge cases share onClickListener.
            if (CartUtils.isVipGoldSegment(context)) {
                headerAccountViewHolder.ivVipClub.setImageResource(R.drawable.ic_vipgold_badge);
                headerAccountViewHolder.vipClub.setVisibility(View.VISIBLE);
                headerAccountViewHolder.vipClub.setOnClickListener(onClickListener);
                headerAccountViewHolder.tvJoinVipClub.setVisibility(View.GONE);
            } else if (CartUtils.isLcSegment(context)) {
                headerAccountViewHolder.ivVipClub.setImageResource(R.drawable.ic_vip_badge);
                headerAccountViewHolder.vipClub.setVisibility(View.VISIBLE);
                headerAccountViewHolder.vipClub.setOnClickListener(onClickListener);
                headerAccountViewHolder.tvJoinVipClub.setVisibility(View.GONE);
            } else{
                headerAccountViewHolder.vipClub.setVisibility(View.GONE);
            }
            headerAccountViewHolder.llHeaderLogin.setOnClickListener(onClickListenerHeader);
        } else if (getItemViewType(position) == SETTING_VIEW) {
            AccountSettingViewHolder holder1 = (AccountSettingViewHolder) holder;
            // The bean's icon string is a drawable resource name resolved at run time; an unknown
            // name yields id 0.
            holder1.ivIcon.setImageResource(context.getResources().getIdentifier(myAccountItemList.get(position).icon, "drawable", context.getPackageName()));
            holder1.tvTitle.setText(myAccountItemList.get(position).title);
            // The switch shows the stored preference on every bind, and each toggle writes
            // straight back under the same key, which is the only state the next bind reads.
            holder1.swChatSetting.setChecked(SharedPrefUtils.getBoolean(context, SHOW_PUSH_FOR_CHAT, true));
            holder1.swChatSetting.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    SharedPrefUtils.setBoolean(context, SHOW_PUSH_FOR_CHAT, isChecked);
                }
            });

        } else if (getItemViewType(position) == FOOTER_VIEW) {
            FooterViewHolder footerAccountViewHolder = (FooterViewHolder) holder;
            footerAccountViewHolder.tvTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Logout only asks the fragment to show a confirmation prompt; the fragment
                    // decides what happens next.
                    fragment.setPromptMsg("Are you sure you want to Logout?");
                }
            });
        } else {
            AccountViewHolder accountViewHolder = (AccountViewHolder) holder;
            // For the VIP club row the bean's own title and icon are ignored and replaced by
            // segment-specific ones; members get their colour filter cleared, while non-members
            // get a tinted generic icon.
            if (myAccountItemList.get(position).id.equalsIgnoreCase(VIP_CLUB)) {
                if (CartUtils.isVipGoldSegment(context)) {
                    accountViewHolder.ivIcon.setColorFilter(null);
                    accountViewHolder.ivIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.vip_gold));
                    accountViewHolder.tvTitle.setText("VIP Gold Member");
                } else if (CartUtils.isLcSegment(context)) {
                    accountViewHolder.ivIcon.setColorFilter(null);
                    accountViewHolder.ivIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.vip_club));
                    accountViewHolder.tvTitle.setText("VIP Club Member");
                } else {
                    accountViewHolder.ivIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_vipclub_cart));
                    accountViewHolder.tvTitle.setText("VIP Club");
                    DrawableCompat.setTint(accountViewHolder.ivIcon.getDrawable(), ContextCompat.getColor(context, R.color.black_secondary));
                }
            } else {
                accountViewHolder.ivIcon.setImageResource(context.getResources().getIdentifier(myAccountItemList.get(position).icon, "drawable", context.getPackageName()));
                accountViewHolder.tvTitle.setText(myAccountItemList.get(position).title);
            }
            // Badge priority: a positive count wins, then a "Refer & Earn" title gets an orange
            // NEW tag, otherwise the badge is hidden. For example, count 3 on "Refer & Earn" shows
            // "3" on the layout's original background.
            if (myAccountItemList.get(position).count > 0) {
                accountViewHolder.tvCount.setVisibility(View.VISIBLE);
                accountViewHolder.tvCount.setText(String.valueOf(myAccountItemList.get(position).count));
                // Restores the background captured from the layout, because a recycled holder may
                // still carry the orange NEW background from another row.
                accountViewHolder.tvCount.setBackground(accountViewHolder.countBackground);
            } else if (myAccountItemList.get(position).title.equalsIgnoreCase("Refer & Earn")) {
                accountViewHolder.tvCount.setVisibility(View.VISIBLE);
                accountViewHolder.tvCount.setText(("NEW"));
                accountViewHolder.tvCount.setBackgroundResource(R.drawable.rounded_solid_orange);
            } else {
                accountViewHolder.tvCount.setVisibility(View.GONE);
            }
            // The arrow appears only when showArrow is set; the up arrow marks an item whose
            // children are currently shown.
            if (myAccountItemList.get(position).showArrow) {
                accountViewHolder.ivArrow.setVisibility(View.VISIBLE);
                if (myAccountItemList.get(position).isChildVisible) {
                    accountViewHolder.ivArrow.setImageResource(R.drawable.leftdrawer_uparrow);
                } else {
                    accountViewHolder.ivArrow.setImageResource(R.drawable.ic_leftdrawer_downarrow);
                }
            } else {
                accountViewHolder.ivArrow.setVisibility(View.GONE);
            }
            // An empty icon name hides the icon; the icon field must be non-null, since
            // equalsIgnoreCase is called on it.
            if (myAccountItemList.get(position).icon.equalsIgnoreCase("")) {
                accountViewHolder.ivIcon.setVisibility(View.GONE);
            } else {
                accountViewHolder.ivIcon.setVisibility(View.VISIBLE);
            }

            // Only the first item without an icon shows the hidden view
            if (myAccountItemList.get(position).icon.equalsIgnoreCase("") && index == -1) {
                index++;
                accountViewHolder.tvHidden.setVisibility(View.VISIBLE);
            } else {
                accountViewHolder.tvHidden.setVisibility(View.GONE);
            }
        }
    }

    private int getPixelsFromDP(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * One row per bean; getItemViewType adds no header or footer of its own.
     */
    @Override
    public int getItemCount() {
        return myAccountItemList.size();
    }

    /**
     * Checks run in order: the setting id, then isChildView, then the logout id. A child item
     * carrying the logout id therefore renders as a child row. The constant-first equalsIgnoreCase
     * calls tolerate a null id.
     */
    @Override
    public int getItemViewType(int position) {
        if (SETTING_KEY.equalsIgnoreCase(myAccountItemList.get(position).id)) {
            return SETTING_VIEW;
        } else if (myAccountItemList.get(position).isChildView) {
            return CHILD_VIEW;
        } else if (LOGOUT.equalsIgnoreCase(myAccountItemList.get(position).id)) {
            return FOOTER_VIEW;
        }
        return NORMAL_VIEW;
    }

    /**
     * The first parent's context is kept and reused by every later bind and listener.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        RecyclerView.ViewHolder vh;
        if (viewType == HEADER_VIEW) {
            vh = new HeaderAccountViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.header_my_account, parent, false), context);
        } else if (viewType == SETTING_VIEW) {
            vh = new AccountSettingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_account_chat_setting, parent, false));
        } else if (viewType == CHILD_VIEW) {
            vh = new AccountViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_account_child, parent, false));
        } else if (viewType == FOOTER_VIEW) {
            vh = new FooterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_account_footer, parent, false));
        } else {
            vh = new AccountViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_account, parent, false));
        }

        return vh;
    }


    private boolean isHeaderView(int position) {
        return position == 0;
    }


    private View.OnClickListener onClickListenerJoin = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            WebViewFragment webViewFragment = new WebViewFragment();
            Bundle bundle = new Bundle();
            PushBean data = new PushBean();
            data.setObjectType("W");
            data.setObjectId(CLUB_URL);
            bundle.putParcelable("push_data", data);
            webViewFragment.setArguments(bundle);
            ((ShopcluesBaseActivity) context).addFragment(webViewFragment, "default");
        }
    };

    /**
     * Opens the profile screen only when the user is logged in and a gender value above 0 is
     * stored; otherwise the tap does nothing.
     */
    private View.OnClickListener onClickListenerHeader = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            boolean isLogin = SharedPrefUtils.getBoolean(context, "login_status_new", false);
            int gender = SharedPrefUtils.getInt(context, "Gender", 0);
            if (isLogin && gender > 0) {
                Intent intent = new Intent(context, ProfileDetailActivity.class);
                context.startActivity(intent);
            }
        }
    };

    /**
     * Logged-in users go to VipClubActivity. Others get a web fragment whose "push_data" PushBean
     * has type "W" and the URL as its id.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (SharedPrefUtils.getBoolean(context, "login_status_new", false)) {
                Intent intent = new Intent(context, VipClubActivity.class);
                context.startActivity(intent);

            } else {
                // Uses the stored offer link when Utils.objectValidator accepts it, otherwise
                // CLUB_URL.
                String link = SharedPrefUtils.getString(context, "user_offer_link", CLUB_URL);
                String vipclubUrl = Utils.objectValidator(link) ? link : CLUB_URL;
                WebViewFragment webViewFragment = new WebViewFragment();
                Bundle bundle = new Bundle();
                PushBean data = new PushBean();
                data.setObjectType("W");
                data.setObjectId(vipclubUrl);
                bundle.putParcelable("push_data", data);
                webViewFragment.setArguments(bundle);
                ((ShopcluesBaseActivity) context).addFragment(webViewFragment, "default");
            }
        }
    };

    /**
     * Caches the row's views once per holder; countBackground is taken from the inflated layout
     * before any bind changes it, so later binds can restore it.
     */
    private static class AccountViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        private ImageView ivIcon;
        private TextView tvCount;
        private ImageView ivArrow;
        private View tvHidden;
        private Drawable countBackground;

        public AccountViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvCount = itemView.findViewById(R.id.tv_count);
            countBackground = tvCount.getBackground();
            ivArrow = itemView.findViewById(R.id.iv_arrow);
            tvHidden = itemView.findViewById(R.id.tv_hidden);
        }
    }

    /**
     * Holder for the chat setting row; its switch is rebound and given a fresh listener on each
     * bind.
     */
    private static class AccountSettingViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        private ImageView ivIcon;
        private Switch swChatSetting;

        public AccountSettingViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            swChatSetting = itemView.findViewById(R.id.sw_chat_setting);
        }
    }

    /**
     * Holder for the logout footer; only the logout text is tappable.
     */
    private static class FooterViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;

        public FooterViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_logout);
        }
    }

}
