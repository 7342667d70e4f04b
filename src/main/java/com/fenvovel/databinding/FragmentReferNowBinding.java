/*
 * Binds the fragment_refer_now layout, a RelativeLayout root, to seventeen required children: two
 * LinearLayouts, one ImageView, four RelativeLayouts, one ProgressBar and nine TextViews. inflate
 * creates the view tree from the layout and hands its root to bind; bind can also be called alone
 * on a tree inflated elsewhere. bind looks up each child in a fixed order. It either builds an
 * instance with every field set or throws, naming the first absent id, so a partly filled binding
 * is never returned.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class FragmentReferNowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as a LinearLayout; bind reads btn_refer_now into a LinearLayout variable, so a view of
   * another class under this id throws ClassCastException.
   */
  @NonNull
  public final LinearLayout btnReferNow;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RelativeLayout mainRefer;

  @NonNull
  public final TextView msgTxt;

  /**
   * Typed as ProgressBar; the lookup of R.id.progress must return that class.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout referralBlock;

  @NonNull
  public final RelativeLayout rfBlock;

  @NonNull
  public final RelativeLayout rlBanner;

  @NonNull
  public final TextView tapToCopy;

  @NonNull
  public final TextView tvCbFriendsGet;

  @NonNull
  public final TextView tvCbUsedMessage;

  @NonNull
  public final TextView tvGetCredit;

  @NonNull
  public final TextView tvReadTerms;

  @NonNull
  public final TextView tvReferralCode;

  @NonNull
  public final TextView tvReferralUserMessage;

  @NonNull
  public final TextView tvReferrerCb;

  /**
   * Private: instances come only from bind, which supplies a non-null view for each argument.
   */
  private FragmentReferNowBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnReferNow, @NonNull ImageView ivBanner, @NonNull LinearLayout llBottom,
      @NonNull RelativeLayout mainRefer, @NonNull TextView msgTxt, @NonNull ProgressBar progress,
      @NonNull RelativeLayout referralBlock, @NonNull RelativeLayout rfBlock,
      @NonNull RelativeLayout rlBanner, @NonNull TextView tapToCopy,
      @NonNull TextView tvCbFriendsGet, @NonNull TextView tvCbUsedMessage,
      @NonNull TextView tvGetCredit, @NonNull TextView tvReadTerms, @NonNull TextView tvReferralCode,
      @NonNull TextView tvReferralUserMessage, @NonNull TextView tvReferrerCb) {
    this.rootView = rootView;
    this.btnReferNow = btnReferNow;
    this.ivBanner = ivBanner;
    this.llBottom = llBottom;
    this.mainRefer = mainRefer;
    this.msgTxt = msgTxt;
    this.progress = progress;
    this.referralBlock = referralBlock;
    this.rfBlock = rfBlock;
    this.rlBanner = rlBanner;
    this.tapToCopy = tapToCopy;
    this.tvCbFriendsGet = tvCbFriendsGet;
    this.tvCbUsedMessage = tvCbUsedMessage;
    this.tvGetCredit = tvGetCredit;
    this.tvReadTerms = tvReadTerms;
    this.tvReferralCode = tvReferralCode;
    this.tvReferralUserMessage = tvReferralUserMessage;
    this.tvReferrerCb = tvReferrerCb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReferNowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReferNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so this call returns the inflated root itself; attaching is
    // then done by hand below.
    View root = inflater.inflate(R.layout.fragment_refer_now, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReferNowBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup; after a break it identifies the missing view.
    int id;
    // Any null lookup breaks out of this block, skipping the remaining lookups and the
    // constructor, and lands on the exception code after it.
    missingId: {
      id = R.id.btn_refer_now;
      LinearLayout btnReferNow = rootView.findViewById(id);
      if (btnReferNow == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      ImageView ivBanner = rootView.findViewById(id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.main_refer;
      RelativeLayout mainRefer = rootView.findViewById(id);
      if (mainRefer == null) {
        break missingId;
      }

      id = R.id.msg_txt;
      TextView msgTxt = rootView.findViewById(id);
      if (msgTxt == null) {
        break missingId;
      }

      // A missing progress view stops the chain here even if every later view exists, since the
      // lookups stop at the first null.
      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.referral_block;
      RelativeLayout referralBlock = rootView.findViewById(id);
      if (referralBlock == null) {
        break missingId;
      }

      id = R.id.rf_block;
      RelativeLayout rfBlock = rootView.findViewById(id);
      if (rfBlock == null) {
        break missingId;
      }

      id = R.id.rl_banner;
      RelativeLayout rlBanner = rootView.findViewById(id);
      if (rlBanner == null) {
        break missingId;
      }

      id = R.id.tap_to_copy;
      TextView tapToCopy = rootView.findViewById(id);
      if (tapToCopy == null) {
        break missingId;
      }

      id = R.id.tv_cb_friends_get;
      TextView tvCbFriendsGet = rootView.findViewById(id);
      if (tvCbFriendsGet == null) {
        break missingId;
      }

      id = R.id.tv_cb_used_message;
      TextView tvCbUsedMessage = rootView.findViewById(id);
      if (tvCbUsedMessage == null) {
        break missingId;
      }

      id = R.id.tv_get_credit;
      TextView tvGetCredit = rootView.findViewById(id);
      if (tvGetCredit == null) {
        break missingId;
      }

      id = R.id.tv_read_terms;
      TextView tvReadTerms = rootView.findViewById(id);
      if (tvReadTerms == null) {
        break missingId;
      }

      id = R.id.tv_referral_code;
      TextView tvReferralCode = rootView.findViewById(id);
      if (tvReferralCode == null) {
        break missingId;
      }

      id = R.id.tv_referral_user_message;
      TextView tvReferralUserMessage = rootView.findViewById(id);
      if (tvReferralUserMessage == null) {
        break missingId;
      }

      id = R.id.tv_referrer_cb;
      TextView tvReferrerCb = rootView.findViewById(id);
      if (tvReferrerCb == null) {
        break missingId;
      }

      // Runs only after all seventeen lookups returned non-null; the cast assumes the root passed
      // to bind is a RelativeLayout.
      return new FragmentReferNowBinding((RelativeLayout) rootView, btnReferNow, ivBanner, llBottom,
          mainRefer, msgTxt, progress, referralBlock, rfBlock, rlBanner, tapToCopy, tvCbFriendsGet,
          tvCbUsedMessage, tvGetCredit, tvReadTerms, tvReferralCode, tvReferralUserMessage,
          tvReferrerCb);
    }
    // Example: if every view up to tv_read_terms is found but tv_referral_code is absent, fifteen
    // lookups have run, id is R.id.tv_referral_code, and the message reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the type thrown for any missing child, whatever view class was
    // expected.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
