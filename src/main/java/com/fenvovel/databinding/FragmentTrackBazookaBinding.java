/*
 * Binds the track-bazooka layout, whose root is a LinearLayout, to ten child views, including two
 * of the custom BazookaFirst type. inflate builds the tree from fragment_track_bazooka and calls
 * bind, which looks up the children by id in a fixed order. Only when all of them are present does
 * it build the instance through the private constructor. llContent is not looked up; it is the
 * root itself, so llContent and getRoot() refer to one object. A missing child produces an
 * exception that names its id.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;
import com.fenvovel.view.BazookaFirst;

public final class FragmentTrackBazookaBinding implements ViewBinding {
  /**
   * Holds the same object as llContent, because bind passes the root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BazookaFirst bazooka1;

  @NonNull
  public final ImageView closeDialog;

  @NonNull
  public final CardView cvProductList;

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
  public final TextView tvOrderDetails;

  @NonNull
  public final BazookaFirst verticalBazooka;

  /**
   * Private; bind is its only caller and passes the root twice, once as rootView and once as
   * llContent.
   */
  private FragmentTrackBazookaBinding(@NonNull LinearLayout rootView,
      @NonNull BazookaFirst bazooka1, @NonNull ImageView closeDialog,
      @NonNull CardView cvProductList, @NonNull LinearLayout llBazooka,
      @NonNull LinearLayout llBazookaWrap, @NonNull LinearLayout llContent,
      @NonNull ProgressBar pbLoadingTrack, @NonNull RelativeLayout rlBazooka,
      @NonNull TextView tvOrderDetails, @NonNull BazookaFirst verticalBazooka) {
    this.rootView = rootView;
    this.bazooka1 = bazooka1;
    this.closeDialog = closeDialog;
    this.cvProductList = cvProductList;
    this.llBazooka = llBazooka;
    this.llBazookaWrap = llBazookaWrap;
    this.llContent = llContent;
    this.pbLoadingTrack = pbLoadingTrack;
    this.rlBazooka = rlBazooka;
    this.tvOrderDetails = tvOrderDetails;
    this.verticalBazooka = verticalBazooka;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrackBazookaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null for addView; otherwise the root is returned
   * detached.
   */
  @NonNull
  public static FragmentTrackBazookaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_track_bazooka, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order decides which id is reported when more than one view is missing. For example,
   * if both close_dialog and rl_bazooka are absent, the break at close_dialog comes first and that
   * id is reported.
   */
  @NonNull
  public static FragmentTrackBazookaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bazooka_1;
      BazookaFirst bazooka1 = rootView.findViewById(id);
      if (bazooka1 == null) {
        break missingId;
      }

      id = R.id.close_dialog;
      ImageView closeDialog = rootView.findViewById(id);
      if (closeDialog == null) {
        break missingId;
      }

      id = R.id.cv_productList;
      CardView cvProductList = rootView.findViewById(id);
      if (cvProductList == null) {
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

      // Takes the root directly, with no lookup or break, so id still holds ll_bazookaWrap at this
      // point; that value is harmless because the next step reassigns id before any break can
      // happen.
      LinearLayout llContent = (LinearLayout) rootView;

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

      id = R.id.tv_orderDetails;
      TextView tvOrderDetails = rootView.findViewById(id);
      if (tvOrderDetails == null) {
        break missingId;
      }

      id = R.id.verticalBazooka;
      BazookaFirst verticalBazooka = rootView.findViewById(id);
      if (verticalBazooka == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; the earlier cast for llContent would already
      // have thrown a ClassCastException if it were not.
      return new FragmentTrackBazookaBinding((LinearLayout) rootView, bazooka1, closeDialog,
          cvProductList, llBazooka, llBazookaWrap, llContent, pbLoadingTrack, rlBazooka,
          tvOrderDetails, verticalBazooka);
    }
    // Only reached through a break, so id always holds the id of a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
