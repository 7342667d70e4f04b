/*
 * Holds direct references to the views of the seller-info layout, so callers read fields instead
 * of repeating findViewById. Both inflate overloads inflate R.layout.layout_seller_info and pass
 * the root to bind. bind looks up each required id under that root and builds the immutable
 * binding only when every lookup succeeds. The root must be a LinearLayout: it is what getRoot
 * returns and is also stored as llSellerInformation. The first id that is absent stops binding
 * with a NullPointerException naming that resource.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class LayoutSellerInfoBinding implements ViewBinding {
  /**
   * Root of the layout, cast from the view given to bind; getRoot returns it so callers can add it
   * to a hierarchy or use it as content.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout cardView;

  @NonNull
  public final ImageView ivSellerTrm;

  @NonNull
  public final LinearLayout llChatBlock;

  @NonNull
  public final LinearLayout llMoreSellers;

  @NonNull
  public final LinearLayout llSellerInfoBlock;

  /**
   * Not found by id: bind assigns the root view itself here, so this field and getRoot refer to
   * the same object.
   */
  @NonNull
  public final LinearLayout llSellerInformation;

  @NonNull
  public final RelativeLayout rlRatinginfo;

  @NonNull
  public final RelativeLayout rlSellerBlock;

  @NonNull
  public final RelativeLayout rlSellerReview;

  @NonNull
  public final RelativeLayout rlSellerTrmblock;

  @NonNull
  public final RelativeLayout rlTrm;

  @NonNull
  public final TextView sellerInformationTitle;

  @NonNull
  public final TextView textSoldBy;

  @NonNull
  public final TextView tvMoreSellers;

  @NonNull
  public final TextView tvPdpAboutSeller;

  @NonNull
  public final TextView tvPdpSellerLocation;

  @NonNull
  public final TextView tvPdpSellerName;

  @NonNull
  public final TextView tvPdpSellerStore;

  @NonNull
  public final TextView tvSellerAvgRating;

  @NonNull
  public final TextView tvSellerChat;

  @NonNull
  public final TextView tvSellerReview;

  @NonNull
  public final TextView tvSellerTotalrating;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor only stores references.
   */
  private LayoutSellerInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout cardView, @NonNull ImageView ivSellerTrm,
      @NonNull LinearLayout llChatBlock, @NonNull LinearLayout llMoreSellers,
      @NonNull LinearLayout llSellerInfoBlock, @NonNull LinearLayout llSellerInformation,
      @NonNull RelativeLayout rlRatinginfo, @NonNull RelativeLayout rlSellerBlock,
      @NonNull RelativeLayout rlSellerReview, @NonNull RelativeLayout rlSellerTrmblock,
      @NonNull RelativeLayout rlTrm, @NonNull TextView sellerInformationTitle,
      @NonNull TextView textSoldBy, @NonNull TextView tvMoreSellers,
      @NonNull TextView tvPdpAboutSeller, @NonNull TextView tvPdpSellerLocation,
      @NonNull TextView tvPdpSellerName, @NonNull TextView tvPdpSellerStore,
      @NonNull TextView tvSellerAvgRating, @NonNull TextView tvSellerChat,
      @NonNull TextView tvSellerReview, @NonNull TextView tvSellerTotalrating) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivSellerTrm = ivSellerTrm;
    this.llChatBlock = llChatBlock;
    this.llMoreSellers = llMoreSellers;
    this.llSellerInfoBlock = llSellerInfoBlock;
    this.llSellerInformation = llSellerInformation;
    this.rlRatinginfo = rlRatinginfo;
    this.rlSellerBlock = rlSellerBlock;
    this.rlSellerReview = rlSellerReview;
    this.rlSellerTrmblock = rlSellerTrmblock;
    this.rlTrm = rlTrm;
    this.sellerInformationTitle = sellerInformationTitle;
    this.textSoldBy = textSoldBy;
    this.tvMoreSellers = tvMoreSellers;
    this.tvPdpAboutSeller = tvPdpAboutSeller;
    this.tvPdpSellerLocation = tvPdpSellerLocation;
    this.tvPdpSellerName = tvPdpSellerName;
    this.tvPdpSellerStore = tvPdpSellerStore;
    this.tvSellerAvgRating = tvSellerAvgRating;
    this.tvSellerChat = tvSellerChat;
    this.tvSellerReview = tvSellerReview;
    this.tvSellerTotalrating = tvSellerTotalrating;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the root's layout params from XML are not resolved against a parent,
   * and the view is left detached.
   */
  @NonNull
  public static LayoutSellerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSellerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout params and the call returns the layout's own root rather than the parent; bind needs
    // that root.
    View root = inflater.inflate(R.layout.layout_seller_info, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException;
    // @Nullable only holds when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, and id is set before each one. When a lookup returns null, the
   * break leaves the labelled block with id still naming the first missing view.
   */
  @NonNull
  public static LayoutSellerInfoBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block used as a forward jump: any break skips the return and falls through to the
    // exception code after the block.
    missingId: {
      id = R.id.card_view;
      // findViewById searches the root and its descendants. The cast throws ClassCastException if
      // the view with this id is not a RelativeLayout, which is separate from the missing-id path.
      RelativeLayout cardView = (RelativeLayout) rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.iv_seller_trm;
      ImageView ivSellerTrm = (ImageView) rootView.findViewById(id);
      if (ivSellerTrm == null) {
        break missingId;
      }

      id = R.id.ll_chat_block;
      LinearLayout llChatBlock = (LinearLayout) rootView.findViewById(id);
      if (llChatBlock == null) {
        break missingId;
      }

      id = R.id.ll_more_sellers;
      LinearLayout llMoreSellers = (LinearLayout) rootView.findViewById(id);
      if (llMoreSellers == null) {
        break missingId;
      }

      id = R.id.ll_seller_info_block;
      LinearLayout llSellerInfoBlock = (LinearLayout) rootView.findViewById(id);
      if (llSellerInfoBlock == null) {
        break missingId;
      }

      // Taken from rootView rather than looked up, so no null check is needed; the cast fails with
      // ClassCastException if the layout root is not a LinearLayout.
      LinearLayout llSellerInformation = (LinearLayout) rootView;

      id = R.id.rl_ratinginfo;
      RelativeLayout rlRatinginfo = (RelativeLayout) rootView.findViewById(id);
      if (rlRatinginfo == null) {
        break missingId;
      }

      id = R.id.rl_seller_block;
      RelativeLayout rlSellerBlock = (RelativeLayout) rootView.findViewById(id);
      if (rlSellerBlock == null) {
        break missingId;
      }

      id = R.id.rl_seller_review;
      RelativeLayout rlSellerReview = (RelativeLayout) rootView.findViewById(id);
      if (rlSellerReview == null) {
        break missingId;
      }

      id = R.id.rl_seller_trmblock;
      RelativeLayout rlSellerTrmblock = (RelativeLayout) rootView.findViewById(id);
      if (rlSellerTrmblock == null) {
        break missingId;
      }

      id = R.id.rl_trm;
      RelativeLayout rlTrm = (RelativeLayout) rootView.findViewById(id);
      if (rlTrm == null) {
        break missingId;
      }

      id = R.id.seller_information_title;
      TextView sellerInformationTitle = (TextView) rootView.findViewById(id);
      if (sellerInformationTitle == null) {
        break missingId;
      }

      id = R.id.text_sold_by;
      TextView textSoldBy = (TextView) rootView.findViewById(id);
      if (textSoldBy == null) {
        break missingId;
      }

      id = R.id.tv_more_sellers;
      TextView tvMoreSellers = (TextView) rootView.findViewById(id);
      if (tvMoreSellers == null) {
        break missingId;
      }

      id = R.id.tv_pdp_about_seller;
      TextView tvPdpAboutSeller = (TextView) rootView.findViewById(id);
      if (tvPdpAboutSeller == null) {
        break missingId;
      }

      id = R.id.tv_pdp_seller_location;
      TextView tvPdpSellerLocation = (TextView) rootView.findViewById(id);
      if (tvPdpSellerLocation == null) {
        break missingId;
      }

      id = R.id.tv_pdp_seller_name;
      TextView tvPdpSellerName = (TextView) rootView.findViewById(id);
      if (tvPdpSellerName == null) {
        break missingId;
      }

      id = R.id.tv_pdp_seller_store;
      TextView tvPdpSellerStore = (TextView) rootView.findViewById(id);
      if (tvPdpSellerStore == null) {
        break missingId;
      }

      id = R.id.tv_seller_avg_rating;
      TextView tvSellerAvgRating = (TextView) rootView.findViewById(id);
      if (tvSellerAvgRating == null) {
        break missingId;
      }

      id = R.id.tv_seller_chat;
      TextView tvSellerChat = (TextView) rootView.findViewById(id);
      if (tvSellerChat == null) {
        break missingId;
      }

      id = R.id.tv_seller_review;
      TextView tvSellerReview = (TextView) rootView.findViewById(id);
      if (tvSellerReview == null) {
        break missingId;
      }

      id = R.id.tv_seller_totalrating;
      TextView tvSellerTotalrating = (TextView) rootView.findViewById(id);
      if (tvSellerTotalrating == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups found a view; the root cast repeats the one
      // above, so rootView and llSellerInformation are the same object.
      return new LayoutSellerInfoBinding((LinearLayout) rootView, cardView, ivSellerTrm,
          llChatBlock, llMoreSellers, llSellerInfoBlock, llSellerInformation, rlRatinginfo,
          rlSellerBlock, rlSellerReview, rlSellerTrmblock, rlTrm, sellerInformationTitle, textSoldBy,
          tvMoreSellers, tvPdpAboutSeller, tvPdpSellerLocation, tvPdpSellerName, tvPdpSellerStore,
          tvSellerAvgRating, tvSellerChat, tvSellerReview, tvSellerTotalrating);
    }
    // getResourceName turns the numeric id into package:type/entry form, ending in id/rl_trm when
    // that lookup failed. It throws Resources.NotFoundException if these resources do not know the
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException reports a layout that lacks a required view, not a null argument;
    // the message carries the resource name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
