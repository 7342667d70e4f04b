/*
 * Lists the user's contacts with a checkbox each. When the "sync_new_contacts" preference is true
 * and the list is non-empty, a sync strip row is inserted at adapter position 1. getItemCount,
 * getItemViewType and getPosition each reread that preference, so the row layout shifts as soon as
 * it changes. Checking a box writes isSelected back into the list and bolds the name. Tapping the
 * strip clears the preference and asks the contract view to check sync permission.
 */
package com.fenvovel.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvovel.R;
import com.fenvovel.bean.myaccount.UserContactBean;
import com.fenvovel.contracters.ContactListFragmentContracter;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.SharedPrefUtils;

import java.util.List;

public class UserContactListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<UserContactBean> userContactBeanList;

    private ContactListFragmentContracter.Views contracterView;
    /**
     * Six avatar background colours; a contact's list index modulo 6 picks one.
     */
    private String[] colorCode = {"#97a6bf", "#efb775", "#73a1ee", "#82ddb1", "#f6a882", "#caa4df"};


    public UserContactListAdapter(List<UserContactBean> contactBeans, ContactListFragmentContracter.Views contracterView) {
        this.userContactBeanList = contactBeans;
        this.contracterView = contracterView;
    }

    /**
     * Read fresh on every call, so count, view type and index mapping all follow the current
     * preference value.
     */
    private boolean showNewContactSyncLayout(){
        return SharedPrefUtils.getBoolean(contracterView.getContextValue(), "sync_new_contacts", false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the strip type gets the sync layout; every other type, including the per-position
        // types from getItemViewType, gets the contact layout.
        if (viewType == VIEW_TYPE.TYPE_NEW_CONTACT) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_new_added_contact_sync, parent, false);
            return new NewContactSyncStripViewHolder(view);
        }else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_user_contact_list, parent, false);
            return new ItemViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if(holder instanceof NewContactSyncStripViewHolder){
            ((NewContactSyncStripViewHolder) holder).viewLayout.setOnClickListener(setOnClick(position));
        }
        else {
            final ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            // Maps the adapter position to a list index. With the strip shown, position 0 maps to
            // 0, 1 is the strip, 2 maps to 1, and 3 maps to 2; without it the index equals the
            // position.
            int newPos = getPosition(position);
            final UserContactBean contactBean = userContactBeanList.get(newPos);

            // Name and initial are set only for a non-blank name, and the initial comes from the
            // trimmed name. Otherwise the views keep whatever text they held.
            if (contactBean.name != null && contactBean.name.trim().length() > 0) {
                itemViewHolder.tvName.setText(contactBean.name);
                itemViewHolder.tvNameIcon.setText(String.valueOf(Character.toUpperCase(contactBean.name.trim().charAt(0))));
            }

            if (contactBean.isSelected) {
                itemViewHolder.tvName.setTypeface(null, Typeface.BOLD);
            } else {
                itemViewHolder.tvName.setTypeface(null, Typeface.NORMAL);
            }

            // Fills the refer_and_earn string with the saved inviter amount, which defaults to 0
            // when unset.
            itemViewHolder.tvMessage.setText(String.format(contracterView.getContextValue().getResources().getString(R.string.refer_and_earn),
                    SharedPrefUtils.getInt(contracterView.getContextValue(), "referral_inviter_amount", 0)));


            itemViewHolder.checkBox.setChecked(contactBean.isSelected);
            // The listener captures the list index newPos, not the adapter position, so it writes
            // back to the correct bean when the strip is present.
            itemViewHolder.checkBox.setOnCheckedChangeListener(setCheck(newPos, itemViewHolder));

            try {
                // mutate() keeps this colour change from affecting other users of the same
                // drawable. A failed cast or lookup is logged, and the icon keeps its previous
                // background.
                LayerDrawable layerDrawable = (LayerDrawable) contracterView.getContextValue().getResources().getDrawable(R.drawable.color_filter_drawable_without_stroke).mutate();
                GradientDrawable gradientDrawable = (GradientDrawable) layerDrawable.findDrawableByLayerId(R.id.layer2);
                // For example, newPos 7 gives 7 % 6 = 1, picking "#efb775".
                gradientDrawable.setColor(Color.parseColor(colorCode[newPos % 6]));
                itemViewHolder.tvNameIcon.setBackground(gradientDrawable);
            } catch (Exception ex) {
                Logger.log(ex);
            }
        }
    }

    private int getPosition(int position){
        if(showNewContactSyncLayout() && position>1){
            return position - 1;
        }
        return position;
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list, size + 1 when the strip is shown and the list is non-empty (5
        // contacts give 6 rows), and size otherwise.
        return userContactBeanList == null ? 0 :showNewContactSyncLayout() && !userContactBeanList.isEmpty() ?   (userContactBeanList.size() + 1) : userContactBeanList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every other row uses its own position as its view type, so non-strip rows are only
        // recycled among identical positions.
        if (position == 1 && showNewContactSyncLayout()) {
            return VIEW_TYPE.TYPE_NEW_CONTACT;
        }
        return position;
    }


    /**
     * Updates the bean's isSelected in place and restyles the name immediately, without a full
     * rebind.
     */
    private CompoundButton.OnCheckedChangeListener setCheck(final int position,
                                                            final ItemViewHolder itemViewHolder) {
        return new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (userContactBeanList != null) {
                    UserContactBean userPojo = userContactBeanList.get(position);
                    userPojo.isSelected = isChecked;
                    userContactBeanList.set(position, userPojo);
                }

                if (isChecked) {
                    itemViewHolder.tvName.setTypeface(null, Typeface.BOLD);
                } else {
                    itemViewHolder.tvName.setTypeface(null, Typeface.NORMAL);
                }
            }
        };
    }


    /**
     * Ignores the position. Turning the preference off drops the strip from later count and type
     * calls before the permission check runs.
     */
    private View.OnClickListener setOnClick(final int position) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPrefUtils.setBoolean(contracterView.getContextValue(),"sync_new_contacts",false);
                contracterView.checkForSyncPermission();
            }
        };
    }



    class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvMessage;
        TextView tvNameIcon;
        CheckBox checkBox;

        private ItemViewHolder(View itemView) {
            super(itemView);

            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvMessage = (TextView) itemView.findViewById(R.id.tv_message);
            tvNameIcon = (TextView) itemView.findViewById(R.id.tv_name_icon);
            checkBox = (CheckBox) itemView.findViewById(R.id.cb_item);
        }
    }


    class NewContactSyncStripViewHolder extends RecyclerView.ViewHolder {

        View viewLayout;

        private NewContactSyncStripViewHolder(View itemView) {
            super(itemView);
            viewLayout = itemView.findViewById(R.id.rl_main);
        }
    }

    /**
     * Constants chosen far above normal list positions so they do not collide with the
     * position-based view types.
     */
    private interface VIEW_TYPE {
        int TYPE_CONTACT_LIST = 999999;
        int TYPE_NEW_CONTACT = 999998;
    }

}
