/*
 * Holds typed references to the views of the content_track_order layout, whose outermost view is a
 * ScrollView. Both inflate overloads produce that root and hand it to bind. bind resolves each
 * required id beneath the root, including the two views typed with classes from com.fenvovel.view.
 * It either builds an instance holding all of them or throws, naming the first id it could not
 * find. Fields are final and set once by the private constructor, so instances exist only through
 * bind.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;
import com.fenvovel.view.MyBazooka;
import com.fenvovel.view.VerticalBazooka;

public final class ContentTrackOrderBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Declared with the project's own view classes, so the layout must place these classes or their
   * subclasses under bazooka_1 and verticalBazooka for the implicit casts in bind to succeed.
   */
  @NonNull
  public final MyBazooka bazooka1;

  @NonNull
  public final CardView cvProductList;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final LinearLayout llBazooka;

  @NonNull
  public final LinearLayout llBazookaWrap;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ProgressBar pbLoadingTrack;

  @NonNull
  public final RelativeLayout rlBazooka;

  @NonNull
  public final RelativeLayout rlItem;

  /**
   * Typed as plain View, so any view class under the triangle id satisfies the lookup.
   */
  @NonNull
  public final View triangle;

  @NonNull
  public final TextView tvCurrentStatus;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvOrderDetails;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvShowDetails;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTxtUrl;

  @NonNull
  public final TextView tvUrl;

  @NonNull
  public final VerticalBazooka verticalBazooka;

  private ContentTrackOrderBinding(@NonNull ScrollView rootView, @NonNull MyBazooka bazooka1,
      @NonNull CardView cvProductList, @NonNull ImageView ivProductImage,
      @NonNull LinearLayout llBazooka, @NonNull LinearLayout llBazookaWrap,
      @NonNull LinearLayout llContent, @NonNull ProgressBar pbLoadingTrack,
      @NonNull RelativeLayout rlBazooka, @NonNull RelativeLayout rlItem, @NonNull View triangle,
      @NonNull TextView tvCurrentStatus, @NonNull TextView tvDate,
      @NonNull TextView tvOrderDetails, @NonNull TextView tvOrderId,
      @NonNull TextView tvProductName, @NonNull TextView tvShowDetails,
      @NonNull TextView tvStatus, @NonNull TextView tvTxtUrl, @NonNull TextView tvUrl,
      @NonNull VerticalBazooka verticalBazooka) {
    this.rootView = rootView;
    this.bazooka1 = bazooka1;
    this.cvProductList = cvProductList;
    this.ivProductImage = ivProductImage;
    this.llBazooka = llBazooka;
    this.llBazookaWrap = llBazookaWrap;
    this.llContent = llContent;
    this.pbLoadingTrack = pbLoadingTrack;
    this.rlBazooka = rlBazooka;
    this.rlItem = rlItem;
    this.triangle = triangle;
    this.tvCurrentStatus = tvCurrentStatus;
    this.tvDate = tvDate;
    this.tvOrderDetails = tvOrderDetails;
    this.tvOrderId = tvOrderId;
    this.tvProductName = tvProductName;
    this.tvShowDetails = tvShowDetails;
    this.tvStatus = tvStatus;
    this.tvTxtUrl = tvTxtUrl;
    this.tvUrl = tvUrl;
    this.verticalBazooka = verticalBazooka;
  }

  /**
   * Returns the same ScrollView that bind received and cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the caller places getRoot in the hierarchy.
   */
  @NonNull
  public static ContentTrackOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true with a null parent fails on parent.addView.
   */
  @NonNull
  public static ContentTrackOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself, which bind
    // requires; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.content_track_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ScrollView, since the constructor call casts it once all lookups have
   * succeeded.
   */
  @NonNull
  public static ContentTrackOrderBinding bind(@NonNull View rootView) {
    // Looks up each required view; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // As in each step below, id is assigned before the lookup so a break leaves it naming the
      // absent view; for example, with bazooka_1 present and cv_productList absent, the exception
      // names cv_productList.
      id = R.id.bazooka_1;
      MyBazooka bazooka1 = rootView.findViewById(id);
      if (bazooka1 == null) {
        break missingId;
      }

      id = R.id.cv_productList;
      CardView cvProductList = rootView.findViewById(id);
      if (cvProductList == null) {
        break missingId;
      }

      id = R.id.iv_productImage;
      ImageView ivProductImage = rootView.findViewById(id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.ll_bazooka;
      LinearLayout llBazooka = rootView.findViewById(id);
      if (llBazooka == null) {
        break missingId;
      }

      id = R.id.ll_bazookaWrap;
      LinearLayout llBazookaWrap = rootView.findViewById(id);
      if (llBazookaWrap == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.pb_loadingTrack;
      ProgressBar pbLoadingTrack = rootView.findViewById(id);
      if (pbLoadingTrack == null) {
        break missingId;
      }

      id = R.id.rl_bazooka;
      RelativeLayout rlBazooka = rootView.findViewById(id);
      if (rlBazooka == null) {
        break missingId;
      }

      id = R.id.rl_item;
      RelativeLayout rlItem = rootView.findViewById(id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.triangle;
      View triangle = rootView.findViewById(id);
      if (triangle == null) {
        break missingId;
      }

      id = R.id.tv_currentStatus;
      TextView tvCurrentStatus = rootView.findViewById(id);
      if (tvCurrentStatus == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_orderDetails;
      TextView tvOrderDetails = rootView.findViewById(id);
      if (tvOrderDetails == null) {
        break missingId;
      }

      id = R.id.tv_orderId;
      TextView tvOrderId = rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_productName;
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_showDetails;
      TextView tvShowDetails = rootView.findViewById(id);
      if (tvShowDetails == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_txt_url;
      TextView tvTxtUrl = rootView.findViewById(id);
      if (tvTxtUrl == null) {
        break missingId;
      }

      id = R.id.tv_url;
      TextView tvUrl = rootView.findViewById(id);
      if (tvUrl == null) {
        break missingId;
      }

      // Last lookup; passing it means every required view is present and the constructor call
      // below is reached.
      id = R.id.verticalBazooka;
      VerticalBazooka verticalBazooka = rootView.findViewById(id);
      if (verticalBazooka == null) {
        break missingId;
      }

      // The cast to ScrollView happens only here, after all lookups, so a wrongly typed root is
      // reported only when no id is absent.
      return new ContentTrackOrderBinding((ScrollView) rootView, bazooka1, cvProductList,
          ivProductImage, llBazooka, llBazookaWrap, llContent, pbLoadingTrack, rlBazooka, rlItem,
          triangle, tvCurrentStatus, tvDate, tvOrderDetails, tvOrderId, tvProductName,
          tvShowDetails, tvStatus, tvTxtUrl, tvUrl, verticalBazooka);
    }
    // Reached only through a break; turns the failing id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
