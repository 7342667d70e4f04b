/*
 * Gives typed access to the merchant_detail layout: a RelativeLayout root and thirty-two required
 * children. Among them are text views, images, linear layouts, a TableLayout, four RatingBar and
 * TextView pairs under the shiping names, and a fifth RatingBar, ratings. The inflate overloads
 * build the layout and pass its root to bind. bind finds each child by id in alphabetical order
 * and calls the private constructor only when none is missing. The first absent id stops binding
 * with a NullPointerException carrying its resource name, so no field of a returned object is
 * null.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

/**
 * The constructor is private, so bind is the only way to get an instance. Every field is final, so
 * a binding keeps pointing at the same view objects for its whole life.
 */
public final class MerchantDetailBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final LinearLayout contact;

  @NonNull
  public final LinearLayout description;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView headerBlack;

  @NonNull
  public final TextView instock;

  @NonNull
  public final ImageView isTrm;

  @NonNull
  public final LinearLayout llCr;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView merchantsince;

  @NonNull
  public final TextView productsSold;

  /**
   * Looked up by its own id, separate from the four shiping RatingBars, and checked right after
   * products_sold.
   */
  @NonNull
  public final RatingBar ratings;

  @NonNull
  public final ImageView sellerImage;

  @NonNull
  public final LinearLayout sellerIstrm;

  @NonNull
  public final TextView sellerText;

  /**
   * First of four RatingBar and TextView pairs (cost, quality, time, value). Each pair is found by
   * two separate ids, so one can be present without the other, and either one missing fails the
   * whole bind.
   */
  @NonNull
  public final RatingBar shipingCostRatings;

  @NonNull
  public final TextView shipingCostText;

  @NonNull
  public final RatingBar shipingQualityRatings;

  @NonNull
  public final TextView shipingQualityText;

  @NonNull
  public final RatingBar shipingTimeRatings;

  @NonNull
  public final TextView shipingTimeText;

  @NonNull
  public final RatingBar shipingValueRatings;

  @NonNull
  public final TextView shipingValueText;

  @NonNull
  public final TextView staticPositiveReviews;

  /**
   * The only TableLayout here. Its lookup comes after the shiping and staticPositiveReviews
   * checks, so those are reported first when several ids are missing.
   */
  @NonNull
  public final TableLayout tableLayout;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPositiveReviews;

  @NonNull
  public final TextView tvTotalRating;

  @NonNull
  public final TextView tvTotalReviews;

  @NonNull
  public final TextView tvWebsite;

  @NonNull
  public final TextView viewStore;

  /**
   * Arguments follow the field order, and many share the type TextView, so two swapped arguments
   * would still compile while wiring a field to the wrong view. Keep this list and the call in
   * bind in the same order.
   */
  private MerchantDetailBinding(@NonNull RelativeLayout rootView, @NonNull TextView companyName,
      @NonNull LinearLayout contact, @NonNull LinearLayout description,
      @NonNull TextView descriptionText, @NonNull TextView headerBlack, @NonNull TextView instock,
      @NonNull ImageView isTrm, @NonNull LinearLayout llCr, @NonNull TextView location,
      @NonNull TextView merchantsince, @NonNull TextView productsSold, @NonNull RatingBar ratings,
      @NonNull ImageView sellerImage, @NonNull LinearLayout sellerIstrm,
      @NonNull TextView sellerText, @NonNull RatingBar shipingCostRatings,
      @NonNull TextView shipingCostText, @NonNull RatingBar shipingQualityRatings,
      @NonNull TextView shipingQualityText, @NonNull RatingBar shipingTimeRatings,
      @NonNull TextView shipingTimeText, @NonNull RatingBar shipingValueRatings,
      @NonNull TextView shipingValueText, @NonNull TextView staticPositiveReviews,
      @NonNull TableLayout tableLayout, @NonNull TextView tvAddress, @NonNull TextView tvName,
      @NonNull TextView tvPositiveReviews, @NonNull TextView tvTotalRating,
      @NonNull TextView tvTotalReviews, @NonNull TextView tvWebsite, @NonNull TextView viewStore) {
    this.rootView = rootView;
    this.companyName = companyName;
    this.contact = contact;
    this.description = description;
    this.descriptionText = descriptionText;
    this.headerBlack = headerBlack;
    this.instock = instock;
    this.isTrm = isTrm;
    this.llCr = llCr;
    this.location = location;
    this.merchantsince = merchantsince;
    this.productsSold = productsSold;
    this.ratings = ratings;
    this.sellerImage = sellerImage;
    this.sellerIstrm = sellerIstrm;
    this.sellerText = sellerText;
    this.shipingCostRatings = shipingCostRatings;
    this.shipingCostText = shipingCostText;
    this.shipingQualityRatings = shipingQualityRatings;
    this.shipingQualityText = shipingQualityText;
    this.shipingTimeRatings = shipingTimeRatings;
    this.shipingTimeText = shipingTimeText;
    this.shipingValueRatings = shipingValueRatings;
    this.shipingValueText = shipingValueText;
    this.staticPositiveReviews = staticPositiveReviews;
    this.tableLayout = tableLayout;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
    this.tvPositiveReviews = tvPositiveReviews;
    this.tvTotalRating = tvTotalRating;
    this.tvTotalReviews = tvTotalReviews;
    this.tvWebsite = tvWebsite;
    this.viewStore = viewStore;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower RelativeLayout type, so callers get
   * RelativeLayout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MerchantDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching, so the root gets no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MerchantDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's root, which bind needs, rather than
    // the parent. When attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.merchant_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MerchantDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id, and this order decides which id is reported when
      // several are absent. For example, with both ratings and tv_name gone, ratings fails first
      // and tv_name is never checked.
      id = R.id.company_name;
      TextView companyName = rootView.findViewById(id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.contact;
      LinearLayout contact = rootView.findViewById(id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.description;
      LinearLayout description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = rootView.findViewById(id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.headerBlack;
      TextView headerBlack = rootView.findViewById(id);
      if (headerBlack == null) {
        break missingId;
      }

      id = R.id.instock;
      TextView instock = rootView.findViewById(id);
      if (instock == null) {
        break missingId;
      }

      id = R.id.is_trm;
      ImageView isTrm = rootView.findViewById(id);
      if (isTrm == null) {
        break missingId;
      }

      id = R.id.ll_cr;
      LinearLayout llCr = rootView.findViewById(id);
      if (llCr == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      id = R.id.merchantsince;
      TextView merchantsince = rootView.findViewById(id);
      if (merchantsince == null) {
        break missingId;
      }

      id = R.id.products_sold;
      TextView productsSold = rootView.findViewById(id);
      if (productsSold == null) {
        break missingId;
      }

      id = R.id.ratings;
      RatingBar ratings = rootView.findViewById(id);
      if (ratings == null) {
        break missingId;
      }

      id = R.id.seller_image;
      ImageView sellerImage = rootView.findViewById(id);
      if (sellerImage == null) {
        break missingId;
      }

      id = R.id.seller_istrm;
      LinearLayout sellerIstrm = rootView.findViewById(id);
      if (sellerIstrm == null) {
        break missingId;
      }

      id = R.id.seller_text;
      TextView sellerText = rootView.findViewById(id);
      if (sellerText == null) {
        break missingId;
      }

      // Each shiping group is checked as its RatingBar followed by its TextView, so a missing text
      // view is reported only after its rating bar has been found.
      id = R.id.shiping_cost_ratings;
      RatingBar shipingCostRatings = rootView.findViewById(id);
      if (shipingCostRatings == null) {
        break missingId;
      }

      id = R.id.shiping_cost_text;
      TextView shipingCostText = rootView.findViewById(id);
      if (shipingCostText == null) {
        break missingId;
      }

      id = R.id.shiping_quality_ratings;
      RatingBar shipingQualityRatings = rootView.findViewById(id);
      if (shipingQualityRatings == null) {
        break missingId;
      }

      id = R.id.shiping_quality_text;
      TextView shipingQualityText = rootView.findViewById(id);
      if (shipingQualityText == null) {
        break missingId;
      }

      id = R.id.shiping_time_ratings;
      RatingBar shipingTimeRatings = rootView.findViewById(id);
      if (shipingTimeRatings == null) {
        break missingId;
      }

      id = R.id.shiping_time_text;
      TextView shipingTimeText = rootView.findViewById(id);
      if (shipingTimeText == null) {
        break missingId;
      }

      id = R.id.shiping_value_ratings;
      RatingBar shipingValueRatings = rootView.findViewById(id);
      if (shipingValueRatings == null) {
        break missingId;
      }

      id = R.id.shiping_value_text;
      TextView shipingValueText = rootView.findViewById(id);
      if (shipingValueText == null) {
        break missingId;
      }

      id = R.id.static_positive_reviews;
      TextView staticPositiveReviews = rootView.findViewById(id);
      if (staticPositiveReviews == null) {
        break missingId;
      }

      id = R.id.tableLayout;
      TableLayout tableLayout = rootView.findViewById(id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_positive_reviews;
      TextView tvPositiveReviews = rootView.findViewById(id);
      if (tvPositiveReviews == null) {
        break missingId;
      }

      id = R.id.tv_total_rating;
      TextView tvTotalRating = rootView.findViewById(id);
      if (tvTotalRating == null) {
        break missingId;
      }

      id = R.id.tv_total_reviews;
      TextView tvTotalReviews = rootView.findViewById(id);
      if (tvTotalReviews == null) {
        break missingId;
      }

      id = R.id.tv_website;
      TextView tvWebsite = rootView.findViewById(id);
      if (tvWebsite == null) {
        break missingId;
      }

      id = R.id.view_store;
      TextView viewStore = rootView.findViewById(id);
      if (viewStore == null) {
        break missingId;
      }

      // Only reached once all thirty-two lookups have succeeded. The root is cast to
      // RelativeLayout here, so a root of another type fails with ClassCastException only after
      // every child has been found.
      return new MerchantDetailBinding((RelativeLayout) rootView, companyName, contact, description,
          descriptionText, headerBlack, instock, isTrm, llCr, location, merchantsince, productsSold,
          ratings, sellerImage, sellerIstrm, sellerText, shipingCostRatings, shipingCostText,
          shipingQualityRatings, shipingQualityText, shipingTimeRatings, shipingTimeText,
          shipingValueRatings, shipingValueText, staticPositiveReviews, tableLayout, tvAddress,
          tvName, tvPositiveReviews, tvTotalRating, tvTotalReviews, tvWebsite, viewStore);
    }
    // id holds the id of the first failed lookup, and getResourceName turns it into the resource's
    // full name. For example, with view_store absent and all else present, thirty-one lookups
    // succeed and the message names view_store.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
