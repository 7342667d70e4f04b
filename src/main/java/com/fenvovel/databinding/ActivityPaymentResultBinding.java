/*
 * Turns the activity_payment_result layout into one object that holds a typed, non-null reference
 * to each required view, so callers do not look views up themselves. The inflate overloads build
 * the view tree from the layout resource and hand its root to bind. bind looks up every required
 * id under that root and stops at the first one it cannot find; otherwise it passes all the views
 * to the private constructor in a single call. The toolbar is held as its own nested binding
 * rather than as a raw view. The root is exposed twice, through getRoot and through the rlParent
 * field.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.fenvovel.R;
import com.fenvovel.view.MomoeWebview;

/**
 * Binding for the activity_payment_result layout.
 * It holds references to the views of that layout.
 */
public final class ActivityPaymentResultBinding implements ViewBinding {
  /**
   * The view the whole binding was built from. getRoot returns it, and rlParent holds this same
   * object, because bind casts the root into both.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by id under the root. Like every public field here it is final and set once by the
   * constructor, so it cannot be replaced after binding.
   */
  @NonNull
  public final PublisherAdView adView;

  @NonNull
  public final LinearLayout adViewLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView dot;

  @NonNull
  public final ImageView imgPaymentstatusIcon;

  @NonNull
  public final ImageView ivCbInfo;

  @NonNull
  public final ImageView ivFraudCall;

  @NonNull
  public final ImageView ivInvite;

  @NonNull
  public final ImageView ivWhatsapp;

  @NonNull
  public final ImageView ivWhatsappSetting;

  @NonNull
  public final LinearLayout llBanner;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llCbInfo;

  @NonNull
  public final LinearLayout llInvite;

  @NonNull
  public final LinearLayout llText;

  @NonNull
  public final RelativeLayout rlBottomBar;

  @NonNull
  public final RelativeLayout rlCbInfo;

  @NonNull
  public final RelativeLayout rlFraudCall;

  @NonNull
  public final RelativeLayout rlInvite;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so it is the same object
   * that getRoot() returns.
   */
  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final LinearLayout rlPayment;

  @NonNull
  public final RelativeLayout rlPersonalizeBlock;

  @NonNull
  public final RelativeLayout rlWhatsappNotification;

  /**
   * One of two RecyclerViews in this layout. This one comes from rv_more_product_list and the
   * other from rw_more_product_list, so the two fields hold distinct views.
   */
  @NonNull
  public final RecyclerView rvMoreProductList;

  /**
   * Held as a RelativeLayout, so only container methods are available on it, not RecyclerView ones
   * such as setAdapter.
   */
  @NonNull
  public final RelativeLayout rvYouMayLike;

  @NonNull
  public final RecyclerView rwMoreProductList;

  @NonNull
  public final Switch switchWhatsapp;

  @NonNull
  public final TextView title;

  /**
   * Nested binding built by LayoutToolbarBinding.bind on the view with the toolbar id, so the
   * toolbar's children are reached through this object rather than through fields of this class.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final TextView tvCb;

  @NonNull
  public final TextView tvCbBal;

  @NonNull
  public final TextView tvCbInfo;

  @NonNull
  public final TextView tvFraudCall;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvInviteFriend;

  @NonNull
  public final TextView tvLeftButton;

  @NonNull
  public final TextView tvOr;

  @NonNull
  public final TextView tvPaymentFail;

  @NonNull
  public final TextView tvPaymentHelptext;

  @NonNull
  public final TextView tvPaymentStatus;

  @NonNull
  public final TextView tvPersonalizeTitle;

  @NonNull
  public final TextView tvRateTheApp;

  @NonNull
  public final TextView tvRightButton;

  @NonNull
  public final TextView tvShow;

  @NonNull
  public final TextView tvShowAll;

  @NonNull
  public final TextView tvWhatsapp;

  @NonNull
  public final TextView tvWhatsappMobile;

  @NonNull
  public final View viewLayoutSeperator;

  /**
   * Declared with the app's own view type, so the view found under wv_momoe must be a MomoeWebview
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MomoeWebview wvMomoe;

  private ActivityPaymentResultBinding(@NonNull RelativeLayout rootView,
      @NonNull PublisherAdView adView, @NonNull LinearLayout adViewLayout,
      @NonNull View divider, @NonNull ImageView dot, @NonNull ImageView imgPaymentstatusIcon,
      @NonNull ImageView ivCbInfo, @NonNull ImageView ivFraudCall, @NonNull ImageView ivInvite,
      @NonNull ImageView ivWhatsapp, @NonNull ImageView ivWhatsappSetting,
      @NonNull LinearLayout llBanner, @NonNull LinearLayout llBtn, @NonNull LinearLayout llCbInfo,
      @NonNull LinearLayout llInvite, @NonNull LinearLayout llText,
      @NonNull RelativeLayout rlBottomBar, @NonNull RelativeLayout rlCbInfo,
      @NonNull RelativeLayout rlFraudCall, @NonNull RelativeLayout rlInvite,
      @NonNull RelativeLayout rlParent, @NonNull LinearLayout rlPayment,
      @NonNull RelativeLayout rlPersonalizeBlock, @NonNull RelativeLayout rlWhatsappNotification,
      @NonNull RecyclerView rvMoreProductList, @NonNull RelativeLayout rvYouMayLike,
      @NonNull RecyclerView rwMoreProductList, @NonNull Switch switchWhatsapp,
      @NonNull TextView title, @NonNull LayoutToolbarBinding toolbar, @NonNull TextView tvCb,
      @NonNull TextView tvCbBal, @NonNull TextView tvCbInfo, @NonNull TextView tvFraudCall,
      @NonNull TextView tvInvite, @NonNull TextView tvInviteFriend, @NonNull TextView tvLeftButton,
      @NonNull TextView tvOr, @NonNull TextView tvPaymentFail, @NonNull TextView tvPaymentHelptext,
      @NonNull TextView tvPaymentStatus, @NonNull TextView tvPersonalizeTitle,
      @NonNull TextView tvRateTheApp, @NonNull TextView tvRightButton, @NonNull TextView tvShow,
      @NonNull TextView tvShowAll, @NonNull TextView tvWhatsapp,
      @NonNull TextView tvWhatsappMobile, @NonNull View viewLayoutSeperator,
      @NonNull MomoeWebview wvMomoe) {
    this.rootView = rootView;
    this.adView = adView;
    this.adViewLayout = adViewLayout;
    this.divider = divider;
    this.dot = dot;
    this.imgPaymentstatusIcon = imgPaymentstatusIcon;
    this.ivCbInfo = ivCbInfo;
    this.ivFraudCall = ivFraudCall;
    this.ivInvite = ivInvite;
    this.ivWhatsapp = ivWhatsapp;
    this.ivWhatsappSetting = ivWhatsappSetting;
    this.llBanner = llBanner;
    this.llBtn = llBtn;
    this.llCbInfo = llCbInfo;
    this.llInvite = llInvite;
    this.llText = llText;
    this.rlBottomBar = rlBottomBar;
    this.rlCbInfo = rlCbInfo;
    this.rlFraudCall = rlFraudCall;
    this.rlInvite = rlInvite;
    this.rlParent = rlParent;
    this.rlPayment = rlPayment;
    this.rlPersonalizeBlock = rlPersonalizeBlock;
    this.rlWhatsappNotification = rlWhatsappNotification;
    this.rvMoreProductList = rvMoreProductList;
    this.rvYouMayLike = rvYouMayLike;
    this.rwMoreProductList = rwMoreProductList;
    this.switchWhatsapp = switchWhatsapp;
    this.title = title;
    // Stores the nested binding that bind created, not the raw toolbar view from the layout.
    this.toolbar = toolbar;
    this.tvCb = tvCb;
    this.tvCbBal = tvCbBal;
    this.tvCbInfo = tvCbInfo;
    this.tvFraudCall = tvFraudCall;
    this.tvInvite = tvInvite;
    this.tvInviteFriend = tvInviteFriend;
    this.tvLeftButton = tvLeftButton;
    this.tvOr = tvOr;
    this.tvPaymentFail = tvPaymentFail;
    this.tvPaymentHelptext = tvPaymentHelptext;
    this.tvPaymentStatus = tvPaymentStatus;
    this.tvPersonalizeTitle = tvPersonalizeTitle;
    this.tvRateTheApp = tvRateTheApp;
    this.tvRightButton = tvRightButton;
    this.tvShow = tvShow;
    this.tvShowAll = tvShowAll;
    this.tvWhatsapp = tvWhatsapp;
    this.tvWhatsappMobile = tvWhatsappMobile;
    this.viewLayoutSeperator = viewLayoutSeperator;
    this.wvMomoe = wvMomoe;
  }

  /**
   * Meets the ViewBinding contract. The return type is narrowed to RelativeLayout because bind
   * only succeeds for roots it can cast to that type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the new tree is attached nowhere and its root layout params are
   * not resolved against any parent. The caller must place getRoot() in a window or view itself.
   */
  @NonNull
  public static ActivityPaymentResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach set to false and adds the root by hand afterwards, so bind
   * receives the layout's own root rather than the parent that inflate would return on attaching.
   * When attachToParent is true, parent must be non-null or the addView call throws.
   */
  @NonNull
  public static ActivityPaymentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while declining to attach lets parent generate the root's layout params, and
    // the returned view is still the layout root.
    View root = inflater.inflate(R.layout.activity_payment_result, parent, false);
    if (attachToParent) {
      // Runs before bind, so if a required id is missing the exception comes after the root has
      // already been added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in a fixed order inside the labeled missingId block. The first
   * null result breaks out of the block with id still holding that view's id, and the lines after
   * the block turn it into an exception. The root must itself be a RelativeLayout, and each id
   * must resolve to a view of its declared type, because each assignment from findViewById's
   * generic result casts it.
   */
  @NonNull
  public static ActivityPaymentResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Every path through this block either returns or breaks, so reaching the lines after it
    // always means a lookup came back null.
    missingId: {
      // findViewById checks the root and all its descendants, so each of these ids may sit at any
      // depth under the root.
      id = R.id.adView;
      PublisherAdView adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.adViewLayout;
      LinearLayout adViewLayout = rootView.findViewById(id);
      if (adViewLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dot;
      ImageView dot = rootView.findViewById(id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.img_paymentstatus_icon;
      ImageView imgPaymentstatusIcon = rootView.findViewById(id);
      if (imgPaymentstatusIcon == null) {
        break missingId;
      }

      id = R.id.iv_cb_info;
      ImageView ivCbInfo = rootView.findViewById(id);
      if (ivCbInfo == null) {
        break missingId;
      }

      id = R.id.iv_fraud_call;
      ImageView ivFraudCall = rootView.findViewById(id);
      if (ivFraudCall == null) {
        break missingId;
      }

      id = R.id.iv_invite;
      ImageView ivInvite = rootView.findViewById(id);
      if (ivInvite == null) {
        break missingId;
      }

      id = R.id.iv_whatsapp;
      ImageView ivWhatsapp = rootView.findViewById(id);
      if (ivWhatsapp == null) {
        break missingId;
      }

      id = R.id.iv_whatsapp_setting;
      ImageView ivWhatsappSetting = rootView.findViewById(id);
      if (ivWhatsappSetting == null) {
        break missingId;
      }

      id = R.id.ll_banner;
      LinearLayout llBanner = rootView.findViewById(id);
      if (llBanner == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = rootView.findViewById(id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.ll_cb_info;
      LinearLayout llCbInfo = rootView.findViewById(id);
      if (llCbInfo == null) {
        break missingId;
      }

      id = R.id.ll_invite;
      LinearLayout llInvite = rootView.findViewById(id);
      if (llInvite == null) {
        break missingId;
      }

      id = R.id.ll_text;
      LinearLayout llText = rootView.findViewById(id);
      if (llText == null) {
        break missingId;
      }

      id = R.id.rl_bottom_bar;
      RelativeLayout rlBottomBar = rootView.findViewById(id);
      if (rlBottomBar == null) {
        break missingId;
      }

      id = R.id.rl_cb_info;
      RelativeLayout rlCbInfo = rootView.findViewById(id);
      if (rlCbInfo == null) {
        break missingId;
      }

      id = R.id.rl_fraud_call;
      RelativeLayout rlFraudCall = rootView.findViewById(id);
      if (rlFraudCall == null) {
        break missingId;
      }

      id = R.id.rl_invite;
      RelativeLayout rlInvite = rootView.findViewById(id);
      if (rlInvite == null) {
        break missingId;
      }

      // No lookup and no null check here: the root is reused by casting. A root that is not a
      // RelativeLayout throws ClassCastException at this point instead of the missing-view
      // exception.
      RelativeLayout rlParent = (RelativeLayout) rootView;

      id = R.id.rl_payment;
      LinearLayout rlPayment = rootView.findViewById(id);
      if (rlPayment == null) {
        break missingId;
      }

      id = R.id.rl_personalize_block;
      RelativeLayout rlPersonalizeBlock = rootView.findViewById(id);
      if (rlPersonalizeBlock == null) {
        break missingId;
      }

      id = R.id.rl_whatsapp_notification;
      RelativeLayout rlWhatsappNotification = rootView.findViewById(id);
      if (rlWhatsappNotification == null) {
        break missingId;
      }

      id = R.id.rv_more_product_list;
      RecyclerView rvMoreProductList = rootView.findViewById(id);
      if (rvMoreProductList == null) {
        break missingId;
      }

      id = R.id.rv_you_may_like;
      RelativeLayout rvYouMayLike = rootView.findViewById(id);
      if (rvYouMayLike == null) {
        break missingId;
      }

      id = R.id.rw_more_product_list;
      RecyclerView rwMoreProductList = rootView.findViewById(id);
      if (rwMoreProductList == null) {
        break missingId;
      }

      id = R.id.switch_whatsapp;
      Switch switchWhatsapp = rootView.findViewById(id);
      if (switchWhatsapp == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Looked up as a plain View because only its nested binding is kept. The null check comes
      // first, so the bind call below always receives a view that was found.
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Wraps the found toolbar subtree so that its children get typed fields of their own in the
      // nested binding.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      id = R.id.tv_cb;
      TextView tvCb = rootView.findViewById(id);
      if (tvCb == null) {
        break missingId;
      }

      id = R.id.tv_cb_bal;
      TextView tvCbBal = rootView.findViewById(id);
      if (tvCbBal == null) {
        break missingId;
      }

      id = R.id.tv_cb_info;
      TextView tvCbInfo = rootView.findViewById(id);
      if (tvCbInfo == null) {
        break missingId;
      }

      id = R.id.tv_fraud_call;
      TextView tvFraudCall = rootView.findViewById(id);
      if (tvFraudCall == null) {
        break missingId;
      }

      id = R.id.tv_invite;
      TextView tvInvite = rootView.findViewById(id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tv_invite_friend;
      TextView tvInviteFriend = rootView.findViewById(id);
      if (tvInviteFriend == null) {
        break missingId;
      }

      id = R.id.tv_left_button;
      TextView tvLeftButton = rootView.findViewById(id);
      if (tvLeftButton == null) {
        break missingId;
      }

      id = R.id.tv_or;
      TextView tvOr = rootView.findViewById(id);
      if (tvOr == null) {
        break missingId;
      }

      id = R.id.tv_payment_fail;
      TextView tvPaymentFail = rootView.findViewById(id);
      if (tvPaymentFail == null) {
        break missingId;
      }

      id = R.id.tv_payment_helptext;
      TextView tvPaymentHelptext = rootView.findViewById(id);
      if (tvPaymentHelptext == null) {
        break missingId;
      }

      id = R.id.tv_payment_status;
      TextView tvPaymentStatus = rootView.findViewById(id);
      if (tvPaymentStatus == null) {
        break missingId;
      }

      id = R.id.tv_personalize_title;
      TextView tvPersonalizeTitle = rootView.findViewById(id);
      if (tvPersonalizeTitle == null) {
        break missingId;
      }

      id = R.id.tv_rate_the_app;
      TextView tvRateTheApp = rootView.findViewById(id);
      if (tvRateTheApp == null) {
        break missingId;
      }

      id = R.id.tv_right_button;
      TextView tvRightButton = rootView.findViewById(id);
      if (tvRightButton == null) {
        break missingId;
      }

      id = R.id.tv_show;
      TextView tvShow = rootView.findViewById(id);
      if (tvShow == null) {
        break missingId;
      }

      id = R.id.tv_show_all;
      TextView tvShowAll = rootView.findViewById(id);
      if (tvShowAll == null) {
        break missingId;
      }

      id = R.id.tv_whatsapp;
      TextView tvWhatsapp = rootView.findViewById(id);
      if (tvWhatsapp == null) {
        break missingId;
      }

      id = R.id.tv_whatsapp_mobile;
      TextView tvWhatsappMobile = rootView.findViewById(id);
      if (tvWhatsappMobile == null) {
        break missingId;
      }

      id = R.id.view_layout_seperator;
      View viewLayoutSeperator = rootView.findViewById(id);
      if (viewLayoutSeperator == null) {
        break missingId;
      }

      id = R.id.wv_momoe;
      MomoeWebview wvMomoe = rootView.findViewById(id);
      if (wvMomoe == null) {
        break missingId;
      }

      // Reached only after every lookup has passed. The root is cast again for the constructor's
      // rootView argument, and it is the same object already held in rlParent.
      return new ActivityPaymentResultBinding((RelativeLayout) rootView, adView, adViewLayout,
          divider, dot, imgPaymentstatusIcon, ivCbInfo, ivFraudCall, ivInvite, ivWhatsapp,
          ivWhatsappSetting, llBanner, llBtn, llCbInfo, llInvite, llText, rlBottomBar, rlCbInfo,
          rlFraudCall, rlInvite, rlParent, rlPayment, rlPersonalizeBlock, rlWhatsappNotification,
          rvMoreProductList, rvYouMayLike, rwMoreProductList, switchWhatsapp, title,
          binding_toolbar, tvCb, tvCbBal, tvCbInfo, tvFraudCall, tvInvite, tvInviteFriend,
          tvLeftButton, tvOr, tvPaymentFail, tvPaymentHelptext, tvPaymentStatus, tvPersonalizeTitle,
          tvRateTheApp, tvRightButton, tvShow, tvShowAll, tvWhatsapp, tvWhatsappMobile,
          viewLayoutSeperator, wvMomoe);
    }
    // getResourceName turns the saved integer id into its full package:type/entry name, so the
    // message names the absent view. It throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException that carries that name, and no partial
    // binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
