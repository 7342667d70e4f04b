/*
 * Backs an expandable navigation drawer list of category groups and their child links, with an
 * optional account header in group slot 0. When the header is shown, every group position above 0
 * is shifted down by one through getPositionWithHeader before the category list is indexed, and
 * the header has no children. A group with more children than the configured limit is cut to that
 * limit plus one extra 'View More' row until setIsViewMore(true) is called, which invalidates the
 * list so that every child is shown. Group icons come from a bundled drawable when one matches,
 * otherwise from a server sprite loaded through the Volley image loader. The header's VIP view
 * sends taps to a shared click listener that opens either the VIP screen or a web page.
 */
package com.fenvovel.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.fenvovel.HomeActivity;
import com.fenvovel.R;
import com.fenvovel.activities.LoginActivity;
import com.fenvovel.activities.ShopcluesBaseActivity;
import com.fenvovel.activities.VipClubActivity;
import com.fenvovel.bean.PushBean;
import com.fenvovel.bean.navigationgroup.NavigationChild;
import com.fenvovel.bean.navigationgroup.NavigationGroup;
import com.fenvovel.fragments.WebViewFragment;
import com.fenvovel.listener.HeaderButtonClickListener;
import com.fenvovel.network.VolleySingleton;
import com.fenvovel.utils.CartUtils;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.SharedPrefUtils;
import com.fenvovel.utils.Utils;

import java.util.List;

public class CategoryListAdapter extends BaseExpandableListAdapter {

    /**
     * The click listener casts this to HomeActivity and ShopcluesBaseActivity, so the adapter is
     * expected to be built with such an activity; a failed cast there is caught and printed.
     */
    private Context context;
    private List<NavigationGroup> category;
    private LayoutInflater inflater;
    private ImageLoader imageLoader;
    /**
     * When false, long child lists are truncated; it is changed only through setIsViewMore, which
     * also invalidates the list.
     */
    private boolean isViewMore = false;
    /**
     * Most children shown per group before the 'View More' row; the constructor replaces this
     * default with the stored preference.
     */
    private int firstVisibleItemCount = 7;
    private boolean isClickedOnce = false;
    private HeaderButtonClickListener headerButtonClickListener;
    /**
     * Adds a header slot at group position 0; setHeaderVisible does not notify the list, so the
     * caller has to refresh it.
     */
    private boolean isHeaderVisible = false;

    public boolean isHeaderVisible() {
        return isHeaderVisible;
    }

    public void setHeaderVisible(boolean headerVisible) {
        isHeaderVisible = headerVisible;
    }

    public void setHeaderButtonClickListener(HeaderButtonClickListener headerButtonClickListener) {
        this.headerButtonClickListener = headerButtonClickListener;
    }

    public CategoryListAdapter(Context context, List<NavigationGroup> listDataHeader) {
        this.context = context;
        imageLoader = VolleySingleton.getInstance(context).getImageLoader();
        this.category = listDataHeader;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A stored count of zero or less falls back to 7, so the truncation limit is always
        // positive.
        firstVisibleItemCount = SharedPrefUtils.getInt(context, "category_navigation_visible_child_count", 7);
        if (firstVisibleItemCount <= 0) {
            firstVisibleItemCount = 7;
        }
    }

    public void setIsViewMore(boolean isViewMore) {
        this.isViewMore = isViewMore;
        // The list is invalidated, not just updated, so it asks for child counts again and drops
        // or restores the 'View More' row.
        notifyDataSetInvalidated();
    }

    @Override
    public int getGroupCount() {
        // With the header shown the count is the list size plus one, and a null list still yields
        // the single header slot; without the header a null list yields 0.
        if (isHeaderVisible)
            return category != null ? category.size() + 1 : 1;
        return category == null ? 0 : category.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        if (isHeaderVisible && groupPosition == 0)
            return 0;
        try {
            // Example with a limit of 7: a group of 10 children returns 8 (seven children plus the
            // 'View More' row), while a group of 5, or any group once isViewMore is true, returns
            // its full count.
            int count = category.get(getPositionWithHeader(groupPosition)).childCount();
            if (category.get(getPositionWithHeader(groupPosition)).childCount() > firstVisibleItemCount && !isViewMore) {
                count = firstVisibleItemCount + 1;
            } else {
                count = category.get(getPositionWithHeader(groupPosition)).childCount();
            }

            return count;
        } catch (Exception e) {
            Logger.log(e);
        }

        return 0;
    }

    @Override
    public NavigationGroup getGroup(int groupPosition) {
        // Takes an index into the category list, not a header-shifted group position; getGroupView
        // passes its position through getPositionWithHeader first.
        return category.get(groupPosition);
    }

    @Override
    public NavigationChild getChild(int groupPosition, int childPosititon) {
        // Also takes a category-list index, and returns null for a group whose child list is null
        // or empty.
        if (category.get(groupPosition).children == null || category.get(groupPosition).children.size() == 0)
            return null;
        return category.get(groupPosition).children.get(childPosititon);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are the raw positions, and hasStableIds declares them stable.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    public int getPositionWithHeader(int position) {
        // Maps a group position to a category-list index: with the header shown, position 3
        // becomes 2. Position 0 is returned unchanged in both modes, so with the header shown
        // groups 0 and 1 both map to index 0, and callers check for the header before using the
        // result.
        if (isHeaderVisible && position != 0)
            return position - 1;
        return position;
    }

    private boolean loginCheck() {
        if (!SharedPrefUtils.getBoolean(context, "login_status_new", false)) {
            takeMeToLogin();
            return false;
        }
        return true;
    }

    private void takeMeToLogin() {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("is_from_register_now_n_earn", true);
        ((HomeActivity) context).startActivityForResult(intent, 108);
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (groupPosition == 0 && isHeaderVisible) {

            try {
                // The header is inflated afresh on every call, and its holder is never stored as
                // the view's tag.
                convertView = inflater.inflate(R.layout.header_left_menu, parent, false);
                HeaderViewHolder holder = new HeaderViewHolder(convertView);

                // A logged-in user sees the stored name and email and an avatar chosen by the
                // stored gender: 1 and 2 select the male and female images, and any other value
                // selects the default.
                if (SharedPrefUtils.getBoolean(context, "login_status_new", false)) {

                    String userName = SharedPrefUtils.getPref(context).getString("user_name", "");
                    String email = SharedPrefUtils.getPref(context).getString("email", "");

                    holder.tvName.setText(userName);
                    holder.tvEmail.setText(email);
                    int gender = SharedPrefUtils.getInt(context, "Gender", 0);
                    if (gender == 1) {
                        holder.ivMainImage.setImageResource(R.drawable.myaccount_maleprofile);
                    } else if (gender == 2) {
                        holder.ivMainImage.setImageResource(R.drawable.myaccount_femaleprofile);
                    } else {
                        holder.ivMainImage.setImageResource(R.drawable.ic_left_default);
                    }
                } else {
                    holder.ivMainImage.setImageResource(R.drawable.ic_left_default);
                    holder.tvName.setText(context.getResources().getString(R.string.welcome));
                    holder.tvEmail.setText(context.getResources().getString(R.string.login_or_sign_up));
                }

                holder.tvVersion.setText("v" + Utils.getAppVersion(context));
                // The VIP gold and LC segments both show the VIP view wired to the same listener;
                // all other users have it hidden.
                if (CartUtils.isVipGoldSegment(context)) {
                    holder.vipClub.setVisibility(View.VISIBLE);
                    holder.vipClub.setOnClickListener(onClickListener);
                } else if (CartUtils.isLcSegment(context)) {
                    holder.vipClub.setVisibility(View.VISIBLE);
                    holder.vipClub.setOnClickListener(onClickListener);
                } else {
                    holder.vipClub.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                // A failure while filling the header is logged, and the partly filled view is
                // still returned.
                Logger.log(e);
            }

            return convertView;
        } else if (convertView != null && (!isHeaderVisible || getPositionWithHeader(groupPosition) != 0)) {
            ViewHolder holder = (ViewHolder) convertView.getTag();
            if (holder == null) {
                convertView = inflater.inflate(R.layout.item_category_parent, parent, false);
                holder = new ViewHolder();
                holder.ivLeft = (ImageView) convertView.findViewById(R.id.iv_left);
                holder.ivRight = (ImageView) convertView.findViewById(R.id.iv_right);
                holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
                convertView.setTag(holder);
                holder.ivRight.setTag(groupPosition);
            }
            NavigationGroup group = getGroup(getPositionWithHeader(groupPosition));
            if (group != null) {
                if (group.name != null) {
                    holder.tvName.setText(group.name);
                }

                setImageResourceToImageView(group, holder);

                if (group.children == null || group.children.size() == 0) {
                    holder.ivRight.setVisibility(View.GONE);
                } else {
                    holder.ivRight.setVisibility(View.VISIBLE);
                }
                // The right arrow points up for an expanded group and down for a collapsed one.
                if (isExpanded) {
                    holder.ivRight.setImageResource(R.drawable.leftdrawer_uparrow);
                } else {
                    holder.ivRight.setImageResource(R.drawable.ic_leftdrawer_downarrow);
                }
            }
        } else {
            // Builds a new row and its holder, then binds it the same way as the recycled branch.
            convertView = inflater.inflate(R.layout.item_category_parent, parent, false);
            ViewHolder holder = new ViewHolder();
            holder.ivLeft = (ImageView) convertView.findViewById(R.id.iv_left);
            holder.ivRight = (ImageView) convertView.findViewById(R.id.iv_right);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
            holder.ivRight.setTag(groupPosition);

            NavigationGroup group = getGroup(getPositionWithHeader(groupPosition));
            if (group != null) {
                if (group.name != null) {
                    holder.tvName.setText(group.name);
                }

                setImageResourceToImageView(group, holder);

                if (group.children == null || group.children.size() == 0) {
                    holder.ivRight.setVisibility(View.GONE);
                } else {
                    holder.ivRight.setVisibility(View.VISIBLE);
                }
                if (isExpanded) {
                    holder.ivRight.setImageResource(R.drawable.leftdrawer_uparrow);
                } else {
                    holder.ivRight.setImageResource(R.drawable.ic_leftdrawer_downarrow);
                }
            }
        }
        return convertView;
    }

    /**
     * Chooses a group's left icon: a bundled drawable named cat_ plus the sprite position, tinted
     * black, or, when none exists or the position is null, a sprite sheet chosen by dividing the
     * position by 50, so position 120 uses sprite 2.
     */
    private void setImageResourceToImageView(NavigationGroup drawerBean, ViewHolder holder) {

        int resourceId = 0;
        if (drawerBean.spritePosition != null) {
            resourceId = context.getResources().getIdentifier("cat_" + drawerBean.spritePosition, "drawable", context.getPackageName());
        }

        // Cancels the request still pending for this recycled row, so an image for an earlier
        // group cannot land on it later.
        if (holder.imageRequest != null) {
            holder.imageRequest.cancelRequest();
            holder.imageRequest = null;
        }

        if (resourceId == 0) {
            // no bundled icon, load the sprite from the server
            String mUrl = "http://cdn.shop.example/images/ui/mob_leftnav_sprite_" +
                    (Utils.parseInt(drawerBean.spritePosition) / 50) + ".png";
            holder.imageRequest = imageLoader.get(mUrl, ImageLoader.getImageListener(holder.ivLeft, R.drawable.default_image, R.drawable
                    .default_image));
        } else {
            holder.ivLeft.setImageResource(resourceId);
            // SRC_IN keeps the icon's shape and replaces its colour with black.
            holder.ivLeft.getDrawable().setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
        }


    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        // Child rows reuse recycled views through their holder tag and fill only the name.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_category_child, parent, false);
            holder = new ViewHolder();
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        NavigationChild child = getChild(getPositionWithHeader(groupPosition), childPosition);

        // While the list is truncated, the row whose index equals the limit becomes the 'View
        // More' entry; with a limit of 7 that is index 7, the eighth row added by
        // getChildrenCount.
        if (category.get(getPositionWithHeader(groupPosition)).children != null && category.get(getPositionWithHeader(groupPosition)).children.size() > firstVisibleItemCount && !isViewMore && childPosition == firstVisibleItemCount) {
            holder.tvName.setText(Html.fromHtml("<font color ='#24a3b5'>View More</font>"));
        } else {

            // Otherwise the real child is shown; getChild returns null only for an empty child
            // list, for which getChildrenCount reports no rows.
            holder.tvName.setText(child.headingName);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * One holder type serves both group and child rows, and child rows fill only tvName.
     * imageRequest keeps the pending Volley load so it can be cancelled when the row is bound
     * again.
     */
    private class ViewHolder {
        ImageView ivLeft, ivRight;
        TextView tvName;
        ImageLoader.ImageContainer imageRequest;
    }

    private class HeaderViewHolder {
        private TextView tvName, tvEmail, tvVersion;
        private ImageView ivMainImage;
        private View vipClub;

        public HeaderViewHolder(View itemView) {
            ivMainImage = (ImageView) itemView.findViewById(R.id.iv_edit_gender);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvEmail = (TextView) itemView.findViewById(R.id.tv_email);
            tvVersion = (TextView) itemView.findViewById(R.id.tv_version);
            vipClub = itemView.findViewById(R.id.view_vip_club);
        }

    }

    /**
     * Shared by the header's VIP view. A logged-in user opens the VIP activity; anyone else gets a
     * web view fragment showing the stored offer link, or the built-in link when the stored value
     * fails validation.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String vipClupLink = "https://cdn.shop.example/images/banners/Work/oyaltyprogram/mobile/vip_clup_app.html";
            try {
                if (SharedPrefUtils.getBoolean(context, "login_status_new", false)) {
                    Intent intent = new Intent(context, VipClubActivity.class);
                    context.startActivity(intent);
                } else {
                    String vipClupLinkServer = SharedPrefUtils.getString(context, "user_offer_link", vipClupLink);


                    if (Utils.objectValidator(vipClupLinkServer)) {
                        vipClupLink = vipClupLinkServer;
                    }

                    WebViewFragment fragment = new WebViewFragment();
                    Bundle argumentBundle = new Bundle();
                    PushBean mBandheyData = new PushBean();
                    // The fragment reads its target from a push bean under push_data, here typed W
                    // with the link as its object id.
                    mBandheyData.setObjectType("W");
                    mBandheyData.setObjectId(vipClupLink);
                    argumentBundle.putParcelable("push_data", mBandheyData);
                    fragment.setArguments(argumentBundle);

                    ((ShopcluesBaseActivity) context).addFragment(fragment, "default");
                }

                // Afterwards the drawer is closed from the start edge if it is open; any exception
                // in this handler, including a failed activity cast, is caught and printed.
                if (((HomeActivity) context).mDrawerLayout != null && ((HomeActivity) context).mDrawerLayout.isDrawerOpen(Gravity.START)) {
                    ((HomeActivity) context).mDrawerLayout.closeDrawer(Gravity.START);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }


    };
}
