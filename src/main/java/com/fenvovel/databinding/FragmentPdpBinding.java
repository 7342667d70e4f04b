/*
 * Inflates fragment_pdp, rooted in a RelativeLayout, and binds twenty-three views from it: four
 * TextViews, two CardViews, eleven LinearLayouts, two RelativeLayouts, and one each of ScrollView,
 * ProgressBar, RecyclerView and plain View. bind walks twenty-two ids one at a time and stops at
 * the first missing view with an exception naming it. As a result, the private constructor only
 * ever receives non-null references. Both inflate overloads funnel into bind, so the same checks
 * apply whether the tree is inflated here or handed in.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class FragmentPdpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as TextView, so the view with this id may be any TextView subclass, such as Button.
   */
  @NonNull
  public final TextView btnAddToCart;

  @NonNull
  public final TextView btnBuynow;

  @NonNull
  public final CardView cardView;

  /**
   * Typed as CardView, so the view with id free_shipping_text must be a CardView, or the lookup
   * throws ClassCastException.
   */
  @NonNull
  public final CardView freeShippingText;

  @NonNull
  public final LinearLayout llBadgesInfoBlock;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llComboBlock;

  @NonNull
  public final LinearLayout llFeatureRecommendation;

  @NonNull
  public final LinearLayout llInsideScrollView;

  @NonNull
  public final LinearLayout llPersonalisedBlock;

  @NonNull
  public final LinearLayout llPromoStripBlock;

  @NonNull
  public final LinearLayout llRecommendationOos;

  @NonNull
  public final LinearLayout llUpsellingBlock;

  @NonNull
  public final ScrollView nestedscrollview;

  @NonNull
  public final ProgressBar pbPdp;

  @NonNull
  public final RelativeLayout rlHappyHour;

  /**
   * bind assigns this from the root rather than by id, so it and getRoot return the same object.
   */
  @NonNull
  public final RelativeLayout rlProductDetail;

  @NonNull
  public final RecyclerView rvPromoStripBlock;

  @NonNull
  public final TextView shippingText;

  @NonNull
  public final TextView tvMoreSellers;

  @NonNull
  public final LinearLayout viewGetFriendsLikesLayout;

  @NonNull
  public final LinearLayout viewGetFriendsLikesLayoutTop;

  /**
   * Typed as plain View, so a view of any class with that id satisfies the lookup.
   */
  @NonNull
  public final View viewLayoutSeperatorUpward;

  /**
   * The parameters follow the field order, and bind passes them by position. Reordering one side
   * without the other would silently swap views of the same type, such as the eleven
   * LinearLayouts.
   */
  private FragmentPdpBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnAddToCart,
      @NonNull TextView btnBuynow, @NonNull CardView cardView,
      @NonNull CardView freeShippingText, @NonNull LinearLayout llBadgesInfoBlock,
      @NonNull LinearLayout llBtn, @NonNull LinearLayout llComboBlock,
      @NonNull LinearLayout llFeatureRecommendation, @NonNull LinearLayout llInsideScrollView,
      @NonNull LinearLayout llPersonalisedBlock, @NonNull LinearLayout llPromoStripBlock,
      @NonNull LinearLayout llRecommendationOos, @NonNull LinearLayout llUpsellingBlock,
      @NonNull ScrollView nestedscrollview, @NonNull ProgressBar pbPdp,
      @NonNull RelativeLayout rlHappyHour, @NonNull RelativeLayout rlProductDetail,
      @NonNull RecyclerView rvPromoStripBlock, @NonNull TextView shippingText,
      @NonNull TextView tvMoreSellers, @NonNull LinearLayout viewGetFriendsLikesLayout,
      @NonNull LinearLayout viewGetFriendsLikesLayoutTop, @NonNull View viewLayoutSeperatorUpward) {
    this.rootView = rootView;
    this.btnAddToCart = btnAddToCart;
    this.btnBuynow = btnBuynow;
    this.cardView = cardView;
    this.freeShippingText = freeShippingText;
    this.llBadgesInfoBlock = llBadgesInfoBlock;
    this.llBtn = llBtn;
    this.llComboBlock = llComboBlock;
    this.llFeatureRecommendation = llFeatureRecommendation;
    this.llInsideScrollView = llInsideScrollView;
    this.llPersonalisedBlock = llPersonalisedBlock;
    this.llPromoStripBlock = llPromoStripBlock;
    this.llRecommendationOos = llRecommendationOos;
    this.llUpsellingBlock = llUpsellingBlock;
    this.nestedscrollview = nestedscrollview;
    this.pbPdp = pbPdp;
    this.rlHappyHour = rlHappyHour;
    this.rlProductDetail = rlProductDetail;
    this.rvPromoStripBlock = rvPromoStripBlock;
    this.shippingText = shippingText;
    this.tvMoreSellers = tvMoreSellers;
    this.viewGetFriendsLikesLayout = viewGetFriendsLikesLayout;
    this.viewGetFriendsLikesLayoutTop = viewGetFriendsLikesLayoutTop;
    this.viewLayoutSeperatorUpward = viewLayoutSeperatorUpward;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout. This is the same object bind received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPdpBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPdpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the inflated RelativeLayout itself rather than parent, which bind requires. A
    // true attachToParent then attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pdp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPdpBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // Lookups run in field order and set id first, so the exception names the earliest missing
    // view. For example, if both ll_btn and pb_pdp are absent, id is still R.id.ll_btn when the
    // block is left.
    missingId: {
      id = R.id.btn_add_to_cart;
      // If an id appears more than once in the tree, findViewById binds only one of the matches.
      TextView btnAddToCart = rootView.findViewById(id);
      if (btnAddToCart == null) {
        break missingId;
      }

      id = R.id.btn_buynow;
      TextView btnBuynow = rootView.findViewById(id);
      if (btnBuynow == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.free_shipping_text;
      CardView freeShippingText = rootView.findViewById(id);
      if (freeShippingText == null) {
        break missingId;
      }

      id = R.id.ll_badges_info_block;
      LinearLayout llBadgesInfoBlock = rootView.findViewById(id);
      if (llBadgesInfoBlock == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = rootView.findViewById(id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.ll_combo_block;
      LinearLayout llComboBlock = rootView.findViewById(id);
      if (llComboBlock == null) {
        break missingId;
      }

      id = R.id.ll_feature_recommendation;
      LinearLayout llFeatureRecommendation = rootView.findViewById(id);
      if (llFeatureRecommendation == null) {
        break missingId;
      }

      id = R.id.ll_insideScrollView;
      LinearLayout llInsideScrollView = rootView.findViewById(id);
      if (llInsideScrollView == null) {
        break missingId;
      }

      id = R.id.ll_personalised_block;
      LinearLayout llPersonalisedBlock = rootView.findViewById(id);
      if (llPersonalisedBlock == null) {
        break missingId;
      }

      id = R.id.ll_promo_strip_block;
      LinearLayout llPromoStripBlock = rootView.findViewById(id);
      if (llPromoStripBlock == null) {
        break missingId;
      }

      id = R.id.ll_recommendation_oos;
      LinearLayout llRecommendationOos = rootView.findViewById(id);
      if (llRecommendationOos == null) {
        break missingId;
      }

      id = R.id.ll_upselling_block;
      LinearLayout llUpsellingBlock = rootView.findViewById(id);
      if (llUpsellingBlock == null) {
        break missingId;
      }

      id = R.id.nestedscrollview;
      // Found by id although the root is a RelativeLayout, so this ScrollView must lie somewhere
      // below the root.
      ScrollView nestedscrollview = rootView.findViewById(id);
      if (nestedscrollview == null) {
        break missingId;
      }

      id = R.id.pb_pdp;
      ProgressBar pbPdp = rootView.findViewById(id);
      if (pbPdp == null) {
        break missingId;
      }

      id = R.id.rl_happy_hour;
      RelativeLayout rlHappyHour = rootView.findViewById(id);
      if (rlHappyHour == null) {
        break missingId;
      }

      // Taken from the root with no lookup and no change to id, so if a later lookup fails, id
      // already names that later view, not this one.
      RelativeLayout rlProductDetail = (RelativeLayout) rootView;

      id = R.id.rv_promo_strip_block;
      RecyclerView rvPromoStripBlock = rootView.findViewById(id);
      if (rvPromoStripBlock == null) {
        break missingId;
      }

      id = R.id.shipping_text;
      TextView shippingText = rootView.findViewById(id);
      if (shippingText == null) {
        break missingId;
      }

      id = R.id.tv_moreSellers;
      TextView tvMoreSellers = rootView.findViewById(id);
      if (tvMoreSellers == null) {
        break missingId;
      }

      id = R.id.view_get_friends_likes_layout;
      LinearLayout viewGetFriendsLikesLayout = rootView.findViewById(id);
      if (viewGetFriendsLikesLayout == null) {
        break missingId;
      }

      id = R.id.view_get_friends_likes_layout_top;
      LinearLayout viewGetFriendsLikesLayoutTop = rootView.findViewById(id);
      if (viewGetFriendsLikesLayoutTop == null) {
        break missingId;
      }

      id = R.id.view_layout_seperator_upward;
      View viewLayoutSeperatorUpward = rootView.findViewById(id);
      if (viewLayoutSeperatorUpward == null) {
        break missingId;
      }

      // The root cast here cannot be the first to fail, because the rlProductDetail cast above
      // would already have thrown ClassCastException for a root that is not a RelativeLayout.
      return new FragmentPdpBinding((RelativeLayout) rootView, btnAddToCart, btnBuynow, cardView,
          freeShippingText, llBadgesInfoBlock, llBtn, llComboBlock, llFeatureRecommendation,
          llInsideScrollView, llPersonalisedBlock, llPromoStripBlock, llRecommendationOos,
          llUpsellingBlock, nestedscrollview, pbPdp, rlHappyHour, rlProductDetail,
          rvPromoStripBlock, shippingText, tvMoreSellers, viewGetFriendsLikesLayout,
          viewGetFriendsLikesLayoutTop, viewLayoutSeperatorUpward);
    }
    // Reached only through a break, and the message ends with the full resource name, with
    // package, type and entry, of the view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
