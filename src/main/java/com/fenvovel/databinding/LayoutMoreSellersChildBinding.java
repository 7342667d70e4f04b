/*
 * Holds typed references to the thirteen child views of the more-sellers child layout, so callers
 * can reach them without repeated lookups. Either inflate overload builds the view tree from the
 * layout resource and hands its root to bind. bind finds each required child by id and passes them
 * all to the private constructor. bind can also be called directly on a tree inflated elsewhere.
 * All fields are final, so the references never change after construction, and getRoot returns the
 * LinearLayout that was bound.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class LayoutMoreSellersChildBinding implements ViewBinding {
  /**
   * Root of the bound tree: the same view that bind received, cast to LinearLayout, and exposed
   * only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final RadioButton rbSelectSeller;

  @NonNull
  public final RatingBar rbSellerRatingstar;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvCodAvailability;

  @NonNull
  public final TextView tvDeliveryDate;

  @NonNull
  public final TextView tvPdpSellerLocation;

  @NonNull
  public final TextView tvPdpSellerName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSellerAvgRating;

  @NonNull
  public final TextView tvSellerTotalreviews;

  @NonNull
  public final TextView tvShippingCost;

  @NonNull
  public final TextView tvTrm;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor stores them without further checks.
   */
  private LayoutMoreSellersChildBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llInfo, @NonNull RadioButton rbSelectSeller,
      @NonNull RatingBar rbSellerRatingstar, @NonNull RelativeLayout rlTop,
      @NonNull TextView tvCodAvailability, @NonNull TextView tvDeliveryDate,
      @NonNull TextView tvPdpSellerLocation, @NonNull TextView tvPdpSellerName,
      @NonNull TextView tvPrice, @NonNull TextView tvSellerAvgRating,
      @NonNull TextView tvSellerTotalreviews, @NonNull TextView tvShippingCost,
      @NonNull TextView tvTrm) {
    this.rootView = rootView;
    this.llInfo = llInfo;
    this.rbSelectSeller = rbSelectSeller;
    this.rbSellerRatingstar = rbSellerRatingstar;
    this.rlTop = rlTop;
    this.tvCodAvailability = tvCodAvailability;
    this.tvDeliveryDate = tvDeliveryDate;
    this.tvPdpSellerLocation = tvPdpSellerLocation;
    this.tvPdpSellerName = tvPdpSellerName;
    this.tvPrice = tvPrice;
    this.tvSellerAvgRating = tvSellerAvgRating;
    this.tvSellerTotalreviews = tvSellerTotalreviews;
    this.tvShippingCost = tvShippingCost;
    this.tvTrm = tvTrm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container
   * and the caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static LayoutMoreSellersChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMoreSellersChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout's own root
    // rather than the parent, while the parent still supplies layout params; attaching is done
    // separately below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_more_sellers_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the views in a fixed order and stops at the first one not found, so only that one is
   * named in the exception even if several are missing.
   */
  @NonNull
  public static LayoutMoreSellersChildBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.ll_info;
      // findViewById searches rootView and all of its descendants, so a child nested at any depth
      // is found; the cast throws ClassCastException if the id belongs to a view of another type.
      LinearLayout llInfo = (LinearLayout) rootView.findViewById(id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.rb_select_seller;
      RadioButton rbSelectSeller = (RadioButton) rootView.findViewById(id);
      if (rbSelectSeller == null) {
        break missingId;
      }

      id = R.id.rb_seller_ratingstar;
      RatingBar rbSellerRatingstar = (RatingBar) rootView.findViewById(id);
      if (rbSellerRatingstar == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = (RelativeLayout) rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_cod_availability;
      TextView tvCodAvailability = (TextView) rootView.findViewById(id);
      if (tvCodAvailability == null) {
        break missingId;
      }

      id = R.id.tv_delivery_date;
      TextView tvDeliveryDate = (TextView) rootView.findViewById(id);
      if (tvDeliveryDate == null) {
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

      id = R.id.tv_price;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_seller_avg_rating;
      TextView tvSellerAvgRating = (TextView) rootView.findViewById(id);
      if (tvSellerAvgRating == null) {
        break missingId;
      }

      id = R.id.tv_seller_totalreviews;
      TextView tvSellerTotalreviews = (TextView) rootView.findViewById(id);
      if (tvSellerTotalreviews == null) {
        break missingId;
      }

      id = R.id.tv_shipping_cost;
      TextView tvShippingCost = (TextView) rootView.findViewById(id);
      if (tvShippingCost == null) {
        break missingId;
      }

      id = R.id.tv_trm;
      TextView tvTrm = (TextView) rootView.findViewById(id);
      if (tvTrm == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded, so a root that is not a
      // LinearLayout throws ClassCastException instead of the missing-view error.
      return new LayoutMoreSellersChildBinding((LinearLayout) rootView, llInfo, rbSelectSeller,
          rbSellerRatingstar, rlTop, tvCodAvailability, tvDeliveryDate, tvPdpSellerLocation,
          tvPdpSellerName, tvPrice, tvSellerAvgRating, tvSellerTotalreviews, tvShippingCost, tvTrm);
    }
    // Reached only through a break; for example, if tv_price is absent, the eight earlier lookups
    // have passed, id still holds R.id.tv_price, and getResourceName turns it into the full
    // resource name ending in id/tv_price for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers get either a binding with every view set or an
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
