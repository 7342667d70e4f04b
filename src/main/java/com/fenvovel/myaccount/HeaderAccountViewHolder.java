/*
 * Binds the account header row of a list in one of two forms: signed out, with sign-up and sign-in
 * buttons, or signed in, with name, email, a refer card and a profile picture chosen by the stored
 * gender. Each setData call reads the login flag and gender from shared preferences and resets
 * visibility, translation and click listeners to match. With no gender stored, tapping the edit
 * icon sets isClickedOnce, shows both pictures and registers the holder as a global-layout
 * listener, so onGlobalLayout slides them in once their sizes are known. Tapping a picture then
 * runs animateIcons, which stores the choice and fires the update_gender event. Header and refer
 * clicks go to the listener from setHeaderButtonOnClick, when one is set.
 */
package com.fenvovel.myaccount;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvovel.R;
import com.fenvovel.adapter.myaccount.AnimationAdapter;
import com.fenvovel.eventbus.EventManager;
import com.fenvovel.listener.HeaderButtonClickListener;
import com.fenvovel.utils.SharedPrefUtils;

public class HeaderAccountViewHolder extends RecyclerView.ViewHolder implements ViewTreeObserver.OnGlobalLayoutListener {

    public TextView tvName;
    public TextView tvEmail;
    public View parentView;
    /**
     * ivEditGender is the prompt icon, shown only while no gender is stored and isClickedOnce is
     * false.
     */
    public ImageView ivProfilePicMale, ivProfilePicFemale, ivEditGender;


    public LinearLayout llHeaderLogin;
    public View headerNoLogin;
    public Button btnSignUp, btnSignin;
    private Context context;

    private HeaderButtonClickListener headerButtonClickListener;

    /**
     * Set when the edit-gender icon is tapped. After that, setData shows both pictures and the
     * select-gender prompt instead of the icon, until setClickedOnce resets it. The flag lives on
     * the holder, so a rebind after the tap keeps the picking state.
     */
    private boolean isClickedOnce = false;
    private OnGenderSelect OnGenderSelect;
    public View clReferAndEarn;
    /**
     * Chooses which drawable setData gives the edit icon.
     */
    private boolean isLeftIcon = false;
    public View vipClub;
    public ImageView ivVipClub;
    public View tvJoinVipClub;

    public HeaderAccountViewHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        this.tvName = itemView.findViewById(R.id.tv_name);
        this.tvEmail = itemView.findViewById(R.id.tv_email);
        this.ivProfilePicMale = itemView.findViewById(R.id.iv_profile_male);

        this.ivProfilePicFemale = itemView.findViewById(R.id.iv_profile_female);
        this.parentView = itemView.findViewById(R.id.rl_images);
        this.ivEditGender = itemView.findViewById(R.id.iv_edit_gender);
        this.headerNoLogin = itemView.findViewById(R.id.header_nologin);
        this.llHeaderLogin = itemView.findViewById(R.id.ll_header_login);
        this.btnSignin = itemView.findViewById(R.id.btn_header_signin);
        this.btnSignUp = itemView.findViewById(R.id.btn_header_signup);
        this.vipClub = itemView.findViewById(R.id.view_vip_club);
        this.ivVipClub = itemView.findViewById(R.id.iv_vip_club);
        this.tvJoinVipClub = itemView.findViewById(R.id.tv_join_vip_club);
        clReferAndEarn = itemView.findViewById(R.id.card_view_refer_n_earn);
    }

    /**
     * Takes effect only on the next setData call.
     */
    public void setLeftIcon(boolean leftIcon) {
        isLeftIcon = leftIcon;
    }

    public void setOnGenderSelect(HeaderAccountViewHolder.OnGenderSelect onGenderSelect) {
        OnGenderSelect = onGenderSelect;
    }

    /**
     * Lets the owner restore or reset the picking state before calling setData.
     */
    public void setClickedOnce(boolean clickedOnce) {
        isClickedOnce = clickedOnce;
    }

    public boolean isClickedOnce() {
        return isClickedOnce;
    }

    /**
     * Rebinds the whole header from shared preferences, so it must run again after the login state
     * or gender changes. Each call undoes visibility, translation and listeners left by an earlier
     * bind on this recycled view.
     */
    public void setData() {
        boolean isLoggedIn = SharedPrefUtils.getBoolean(context, "login_status_new", false);

        // Restores the icon's alpha, which its click animation drives to 0. After a tap the icon
        // stays faded.
        if (!isClickedOnce)
            ivEditGender.setAlpha(1.0f);


        clReferAndEarn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (headerButtonClickListener != null)
                    headerButtonClickListener.onReferClick(R.id.card_view_refer_n_earn);
            }
        });

        if (isLoggedIn) {
            headerNoLogin.setVisibility(View.GONE);
            llHeaderLogin.setVisibility(View.VISIBLE);
            setNameAndEmail();

            // The inviter amount defaults to 50 when unset, so the refer card shows unless a
            // stored value of zero or less hides it.
            if (context != null && SharedPrefUtils.getInt(context, "referral_inviter_amount", 50) > 0) {
                clReferAndEarn.setVisibility(View.VISIBLE);
                clReferAndEarn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (headerButtonClickListener != null)
                            headerButtonClickListener.onReferClick(R.id.card_view_refer_n_earn);
                    }
                });
            } else {
                clReferAndEarn.setVisibility(View.GONE);
            }
            // Wraps the male picture in a rounded drawable whose corner radius is half the larger
            // side. For a 200 px square bitmap the radius is 100, which gives a full circle.
            Bitmap mBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.myaccount_maleprofile);
            RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), mBitmap);
            roundedBitmapDrawable.setCornerRadius(Math.max(mBitmap.getWidth(), mBitmap.getHeight()) / 2.0f);
            ivProfilePicMale.setImageDrawable(roundedBitmapDrawable);
            // 1 = male, 2 = female, anything else = not chosen yet
            int gender = SharedPrefUtils.getInt(context, "Gender", MyAccountFragment.NOT_SET);
            // Default state before the gender branch: male picture shown, edit icon hidden. The
            // branches below override it.
            ivProfilePicMale.setVisibility(View.VISIBLE);
            ivEditGender.setVisibility(View.GONE);

            // Only the icon's drawable depends on isLeftIcon; its visibility is decided by the
            // gender branch.
            if (isLeftIcon) {
                ivEditGender.setImageResource(R.drawable.ic_left_default);
            } else {
                ivEditGender.setImageResource(R.drawable.ic_select_gender);
            }

            // Drops the listeners of an earlier bind. Clearing a listener leaves the view
            // clickable, so taps on a picture would stop there instead of reaching the header.
            ivProfilePicMale.setOnClickListener(null);
            ivProfilePicMale.setClickable(false);
            ivProfilePicFemale.setOnClickListener(null);
            ivProfilePicFemale.setClickable(false);

            // A stored choice shows only that picture, with translation reset to 0. This undoes
            // offsets that an earlier slide-in or animateIcons left on this view.
            if (gender == MyAccountFragment.MALE) {
                ivProfilePicMale.setVisibility(View.VISIBLE);
                ivProfilePicFemale.setTranslationX(0);
                ivProfilePicMale.setTranslationX(0);
                ivProfilePicFemale.setVisibility(View.GONE);
                ivEditGender.setVisibility(View.GONE);
            } else if (gender == MyAccountFragment.FEMALE) {
                ivProfilePicFemale.setVisibility(View.VISIBLE);
                ivProfilePicMale.setVisibility(View.GONE);
                ivProfilePicFemale.setTranslationX(0);
                ivProfilePicMale.setTranslationX(0);
                ivEditGender.setVisibility(View.GONE);
            } else {
                // No stored gender. Before the edit icon is tapped, only the icon shows. After the
                // tap, both pictures show and the select-gender prompt replaces the name and email
                // that setNameAndEmail just wrote.
                if (!isClickedOnce) {
                    ivProfilePicMale.setVisibility(View.GONE);
                    ivProfilePicFemale.setVisibility(View.GONE);
                    ivEditGender.setVisibility(View.VISIBLE);
                } else {
                    ivProfilePicMale.setVisibility(View.VISIBLE);
                    ivProfilePicFemale.setVisibility(View.VISIBLE);
                    tvName.setText(context.getResources().getString(R.string.select_gender));
                    tvEmail.setText("");
                    ivEditGender.setVisibility(View.GONE);
                }

                // Picture listeners are attached only in this no-gender branch, so once a gender
                // is stored, the next bind leaves the pictures with no listener.
                ivProfilePicMale.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        animateIcons(true);

                    }
                });
                ivProfilePicFemale.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        animateIcons(false);
                    }
                });
            }

            // Fades the icon and hides it when the fade ends. The layout listener is added before
            // the pictures become visible, so it fires on the layout pass that this visibility
            // change triggers, when widths and positions are real.
            ivEditGender.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    view.animate().alpha(0.0f).setListener(new AnimationAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            view.setVisibility(View.GONE);
                        }
                    });
                    isClickedOnce = true;
                    ivProfilePicMale.getViewTreeObserver().addOnGlobalLayoutListener(HeaderAccountViewHolder.this);
                    ivProfilePicMale.setVisibility(View.VISIBLE);
                    ivProfilePicFemale.setVisibility(View.VISIBLE);
                }
            });
        } else {
            // Signed out: only the two buttons get listeners, and each passes its own view id.
            headerNoLogin.setVisibility(View.VISIBLE);
            llHeaderLogin.setVisibility(View.GONE);

            btnSignUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (headerButtonClickListener != null)
                        headerButtonClickListener.onButtonClick(R.id.btn_header_signup);
                }
            });

            btnSignin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (headerButtonClickListener != null)
                        headerButtonClickListener.onButtonClick(R.id.btn_header_signin);
                }
            });
        }
    }

    /**
     * Missing preference values default to empty strings, so they blank the text views instead of
     * leaving earlier text.
     */
    private void setNameAndEmail() {
        String display_name = SharedPrefUtils.getPref(context).getString("user_name", "");
        String email = SharedPrefUtils.getPref(context).getString("email", "");
        tvName.setText(display_name);
        tvEmail.setText(email);
    }

    /**
     * Click handlers read this field when they fire and check it for null, so it can be set before
     * or after setData.
     */
    public void setHeaderButtonOnClick(HeaderButtonClickListener headerButtonClickListener) {
        this.headerButtonClickListener = headerButtonClickListener;
    }

    // Once laid out, slides both profile pictures in from the centre of the parent view
    @Override
    public void onGlobalLayout() {
        // Removes itself first so the slide-in runs once per tap; otherwise every later layout
        // pass would reset the pictures to the centre. removeGlobalOnLayoutListener is the older
        // name used below API 16.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            ivProfilePicMale.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
            ivProfilePicMale.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }

        tvName.setText(context.getResources().getString(R.string.select_gender));
        tvEmail.setText("");

        // Offset that moves a picture's centre onto the parent's centre line. With parent width
        // 600, picture width 100 and left 100, the offset is 300 - 50 - 100 = 150.
        int maleOffset = parentView.getWidth() / 2 - ivProfilePicMale.getWidth() / 2 - ivProfilePicMale.getLeft();
        int femaleOffset = parentView.getWidth() / 2 - ivProfilePicFemale.getWidth() / 2 - ivProfilePicFemale.getLeft();
        ivProfilePicMale.setAlpha(0.1f);
        ivProfilePicFemale.setAlpha(0.1f);
        // Both pictures start at the centre and nearly transparent, then fade in while moving to
        // minus a quarter of the offset. An offset of 150 ends at -150 / 4 = -37 after integer
        // division.
        ivProfilePicMale.setTranslationX(maleOffset);
        ivProfilePicFemale.setTranslationX(femaleOffset);
        ivProfilePicMale.animate().alpha(1.0f).translationX(-maleOffset / 4);
        ivProfilePicFemale.animate().alpha(1.0f).translationX(-femaleOffset / 4);
    }

    /**
     * Handles a picture tap. It restores name and email, slides the chosen picture to the centre
     * with the same offset formula as onGlobalLayout, and fades out the other picture and clears
     * its listener. It then stores the choice under Gender and fires update_gender with that
     * value.
     */
    private void animateIcons(boolean isMaleSelected) {
        if (isMaleSelected) {
            setNameAndEmail();
            ivProfilePicMale.animate().translationX(parentView.getWidth() / 2 - (ivProfilePicMale.getWidth() / 2) - ivProfilePicMale.getLeft());
            ivProfilePicFemale.animate().alpha(0.0f);
            ivProfilePicFemale.setOnClickListener(null);
            SharedPrefUtils.setInt(context, "Gender", MyAccountFragment.MALE);
            EventManager.getInstance().fireEvent("update_gender", MyAccountFragment.MALE);
        } else {
            setNameAndEmail();
            ivProfilePicMale.setOnClickListener(null);
            ivProfilePicFemale.animate().translationX(parentView.getWidth() / 2 - (ivProfilePicFemale.getWidth() / 2) - ivProfilePicFemale.getLeft());
            ivProfilePicMale.animate().alpha(0.0f);
            SharedPrefUtils.setInt(context, "Gender", MyAccountFragment.FEMALE);
            EventManager.getInstance().fireEvent("update_gender", MyAccountFragment.FEMALE);
        }
    }

    public interface OnGenderSelect {
        void genderSelected();
    }

}
