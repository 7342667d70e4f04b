/*
 * Binds the track-order layout, whose root is a RelativeLayout, to ten child views, including the
 * custom MyBazooka. inflate builds the tree from fragment_track_order and calls bind, which looks
 * up the children by id and then passes them, together with the root, to the private constructor.
 * clMain is not looked up; it is the root itself, so clMain and getRoot() return the same object.
 * A missing child makes bind throw an exception naming its id.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;
import com.fenvovel.view.MyBazooka;

public final class FragmentTrackOrderBinding implements ViewBinding {
  /**
   * Holds the same object as clMain.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyBazooka bazooka1;

  @NonNull
  public final RelativeLayout clMain;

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
  public final TextView tvShowDetails;

  /**
   * Private and reached only from bind, which passes the root both as rootView and as clMain.
   */
  private FragmentTrackOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull MyBazooka bazooka1, @NonNull RelativeLayout clMain,
      @NonNull CardView cvProductList, @NonNull LinearLayout llBazooka,
      @NonNull LinearLayout llBazookaWrap, @NonNull LinearLayout llContent,
      @NonNull ProgressBar pbLoadingTrack, @NonNull RelativeLayout rlBazooka,
      @NonNull TextView tvOrderDetails, @NonNull TextView tvShowDetails) {
    this.rootView = rootView;
    this.bazooka1 = bazooka1;
    this.clMain = clMain;
    this.cvProductList = cvProductList;
    this.llBazooka = llBazooka;
    this.llBazookaWrap = llBazookaWrap;
    this.llContent = llContent;
    this.pbLoadingTrack = pbLoadingTrack;
    this.rlBazooka = rlBazooka;
    this.tvOrderDetails = tvOrderDetails;
    this.tvShowDetails = tvShowDetails;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrackOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null; the inflated root is returned whether or
   * not it was attached.
   */
  @NonNull
  public static FragmentTrackOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_track_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, and the first null result ends the block with id still set to that
   * view's id.
   */
  @NonNull
  public static FragmentTrackOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bazooka_1;
      MyBazooka bazooka1 = rootView.findViewById(id);
      if (bazooka1 == null) {
        break missingId;
      }

      // The root is taken directly, with no lookup or break; if the root is not a RelativeLayout,
      // the ClassCastException is thrown here.
      RelativeLayout clMain = (RelativeLayout) rootView;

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

      // Unlike llContent in the track-bazooka binding, which is the root itself, this one is found
      // by id and may be missing.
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

      id = R.id.tv_orderDetails;
      TextView tvOrderDetails = rootView.findViewById(id);
      if (tvOrderDetails == null) {
        break missingId;
      }

      id = R.id.tv_showDetails;
      TextView tvShowDetails = rootView.findViewById(id);
      if (tvShowDetails == null) {
        break missingId;
      }

      // clMain and the cast root are the same view, so the constructor receives one object twice.
      return new FragmentTrackOrderBinding((RelativeLayout) rootView, bazooka1, clMain,
          cvProductList, llBazooka, llBazookaWrap, llContent, pbLoadingTrack, rlBazooka,
          tvOrderDetails, tvShowDetails);
    }
    // Reports the id of the first lookup that returned null; for example, a layout without
    // tv_showDetails reaches this line with id equal to R.id.tv_showDetails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
