/*
 * Binds the rating_progress_bar layout, a LinearLayout root, to twenty-five fields in five sets
 * named one star to five star. Each set has a RelativeLayout container, two Ratingbar views (one
 * with a Default suffix), a label TextView and a count TextView. Both inflate overloads end in
 * bind, which looks up all twenty-five ids and throws on the first one that is missing. No field
 * refers to the root, which is reachable only through getRoot.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;
import com.fenvovel.view.Ratingbar;

public final class RatingProgressBarBinding implements ViewBinding {
  /**
   * Held privately for getRoot, and no public field refers to it, so getRoot is the only way to
   * reach the root.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The ll-prefixed containers are RelativeLayout in this layout despite the prefix, so code that
   * casts them to LinearLayout fails.
   */
  @NonNull
  public final RelativeLayout llFivestar;

  @NonNull
  public final RelativeLayout llFourstar;

  @NonNull
  public final RelativeLayout llOnestar;

  @NonNull
  public final RelativeLayout llThreestar;

  @NonNull
  public final RelativeLayout llTwostar;

  @NonNull
  public final Ratingbar rbFivestar;

  /**
   * Each star level has two Ratingbar fields, this Default one and the one without the suffix;
   * both are required and bound separately.
   */
  @NonNull
  public final Ratingbar rbFivestarDefault;

  @NonNull
  public final Ratingbar rbFourstar;

  @NonNull
  public final Ratingbar rbFourstarDefault;

  @NonNull
  public final Ratingbar rbOnestar;

  @NonNull
  public final Ratingbar rbOnestarDefault;

  @NonNull
  public final Ratingbar rbThreestar;

  @NonNull
  public final Ratingbar rbThreestarDefault;

  @NonNull
  public final Ratingbar rbTwostar;

  @NonNull
  public final Ratingbar rbTwostarDefault;

  @NonNull
  public final TextView tvFivestar;

  /**
   * Each level pairs a label TextView such as tvFivestar with a count TextView such as
   * tvFivestarcount.
   */
  @NonNull
  public final TextView tvFivestarcount;

  @NonNull
  public final TextView tvFourstar;

  @NonNull
  public final TextView tvFourstarcount;

  @NonNull
  public final TextView tvOnestar;

  @NonNull
  public final TextView tvOnestarcount;

  @NonNull
  public final TextView tvThreestar;

  @NonNull
  public final TextView tvThreestarcount;

  @NonNull
  public final TextView tvTwostar;

  @NonNull
  public final TextView tvTwostarcount;

  /**
   * Takes twenty-five children in field order; only bind calls it, after every lookup has
   * succeeded.
   */
  private RatingProgressBarBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout llFivestar, @NonNull RelativeLayout llFourstar,
      @NonNull RelativeLayout llOnestar, @NonNull RelativeLayout llThreestar,
      @NonNull RelativeLayout llTwostar, @NonNull Ratingbar rbFivestar,
      @NonNull Ratingbar rbFivestarDefault, @NonNull Ratingbar rbFourstar,
      @NonNull Ratingbar rbFourstarDefault, @NonNull Ratingbar rbOnestar,
      @NonNull Ratingbar rbOnestarDefault, @NonNull Ratingbar rbThreestar,
      @NonNull Ratingbar rbThreestarDefault, @NonNull Ratingbar rbTwostar,
      @NonNull Ratingbar rbTwostarDefault, @NonNull TextView tvFivestar,
      @NonNull TextView tvFivestarcount, @NonNull TextView tvFourstar,
      @NonNull TextView tvFourstarcount, @NonNull TextView tvOnestar,
      @NonNull TextView tvOnestarcount, @NonNull TextView tvThreestar,
      @NonNull TextView tvThreestarcount, @NonNull TextView tvTwostar,
      @NonNull TextView tvTwostarcount) {
    this.rootView = rootView;
    this.llFivestar = llFivestar;
    this.llFourstar = llFourstar;
    this.llOnestar = llOnestar;
    this.llThreestar = llThreestar;
    this.llTwostar = llTwostar;
    this.rbFivestar = rbFivestar;
    this.rbFivestarDefault = rbFivestarDefault;
    this.rbFourstar = rbFourstar;
    this.rbFourstarDefault = rbFourstarDefault;
    this.rbOnestar = rbOnestar;
    this.rbOnestarDefault = rbOnestarDefault;
    this.rbThreestar = rbThreestar;
    this.rbThreestarDefault = rbThreestarDefault;
    this.rbTwostar = rbTwostar;
    this.rbTwostarDefault = rbTwostarDefault;
    this.tvFivestar = tvFivestar;
    this.tvFivestarcount = tvFivestarcount;
    this.tvFourstar = tvFourstar;
    this.tvFourstarcount = tvFourstarcount;
    this.tvOnestar = tvOnestar;
    this.tvOnestarcount = tvOnestarcount;
    this.tvThreestar = tvThreestar;
    this.tvThreestarcount = tvThreestarcount;
    this.tvTwostar = tvTwostar;
    this.tvTwostarcount = tvTwostarcount;
  }

  /**
   * Returns the LinearLayout root that contains all twenty-five bound views.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attachment, so the root gets no layout params from a
   * container.
   */
  @NonNull
  public static RatingProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params; the explicit addView below keeps root pointing at the
    // layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.rating_progress_bar, parent, false);
    // A parent must be supplied whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow alphabetical field order, not star rank: containers five, four, one, three,
   * two, then Ratingbars with each Default right after its partner, then TextViews with each count
   * after its label. The passed view must be a LinearLayout for the final cast.
   */
  @NonNull
  public static RatingProgressBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_fivestar;
      RelativeLayout llFivestar = rootView.findViewById(id);
      if (llFivestar == null) {
        break missingId;
      }

      id = R.id.ll_fourstar;
      RelativeLayout llFourstar = rootView.findViewById(id);
      if (llFourstar == null) {
        break missingId;
      }

      id = R.id.ll_onestar;
      RelativeLayout llOnestar = rootView.findViewById(id);
      if (llOnestar == null) {
        break missingId;
      }

      id = R.id.ll_threestar;
      RelativeLayout llThreestar = rootView.findViewById(id);
      if (llThreestar == null) {
        break missingId;
      }

      id = R.id.ll_twostar;
      RelativeLayout llTwostar = rootView.findViewById(id);
      if (llTwostar == null) {
        break missingId;
      }

      // Ratingbar here is the app's own view type from com.fenvovel.view, so a plain
      // android.widget.RatingBar with this id would fail the typed assignment with
      // ClassCastException.
      id = R.id.rb_fivestar;
      Ratingbar rbFivestar = rootView.findViewById(id);
      if (rbFivestar == null) {
        break missingId;
      }

      id = R.id.rb_fivestar_default;
      Ratingbar rbFivestarDefault = rootView.findViewById(id);
      if (rbFivestarDefault == null) {
        break missingId;
      }

      id = R.id.rb_fourstar;
      Ratingbar rbFourstar = rootView.findViewById(id);
      if (rbFourstar == null) {
        break missingId;
      }

      id = R.id.rb_fourstar_default;
      Ratingbar rbFourstarDefault = rootView.findViewById(id);
      if (rbFourstarDefault == null) {
        break missingId;
      }

      // Because order decides what is reported, if both rb_onestar and rb_onestar_default are
      // missing, the exception names rb_onestar only.
      id = R.id.rb_onestar;
      Ratingbar rbOnestar = rootView.findViewById(id);
      if (rbOnestar == null) {
        break missingId;
      }

      id = R.id.rb_onestar_default;
      Ratingbar rbOnestarDefault = rootView.findViewById(id);
      if (rbOnestarDefault == null) {
        break missingId;
      }

      id = R.id.rb_threestar;
      Ratingbar rbThreestar = rootView.findViewById(id);
      if (rbThreestar == null) {
        break missingId;
      }

      id = R.id.rb_threestar_default;
      Ratingbar rbThreestarDefault = rootView.findViewById(id);
      if (rbThreestarDefault == null) {
        break missingId;
      }

      id = R.id.rb_twostar;
      Ratingbar rbTwostar = rootView.findViewById(id);
      if (rbTwostar == null) {
        break missingId;
      }

      id = R.id.rb_twostar_default;
      Ratingbar rbTwostarDefault = rootView.findViewById(id);
      if (rbTwostarDefault == null) {
        break missingId;
      }

      // Label views are looked up after all ten Ratingbars, so a missing label is reported only
      // when every Ratingbar was found.
      id = R.id.tv_fivestar;
      TextView tvFivestar = rootView.findViewById(id);
      if (tvFivestar == null) {
        break missingId;
      }

      id = R.id.tv_fivestarcount;
      TextView tvFivestarcount = rootView.findViewById(id);
      if (tvFivestarcount == null) {
        break missingId;
      }

      id = R.id.tv_fourstar;
      TextView tvFourstar = rootView.findViewById(id);
      if (tvFourstar == null) {
        break missingId;
      }

      id = R.id.tv_fourstarcount;
      TextView tvFourstarcount = rootView.findViewById(id);
      if (tvFourstarcount == null) {
        break missingId;
      }

      id = R.id.tv_onestar;
      TextView tvOnestar = rootView.findViewById(id);
      if (tvOnestar == null) {
        break missingId;
      }

      id = R.id.tv_onestarcount;
      TextView tvOnestarcount = rootView.findViewById(id);
      if (tvOnestarcount == null) {
        break missingId;
      }

      id = R.id.tv_threestar;
      TextView tvThreestar = rootView.findViewById(id);
      if (tvThreestar == null) {
        break missingId;
      }

      id = R.id.tv_threestarcount;
      TextView tvThreestarcount = rootView.findViewById(id);
      if (tvThreestarcount == null) {
        break missingId;
      }

      id = R.id.tv_twostar;
      TextView tvTwostar = rootView.findViewById(id);
      if (tvTwostar == null) {
        break missingId;
      }

      id = R.id.tv_twostarcount;
      TextView tvTwostarcount = rootView.findViewById(id);
      if (tvTwostarcount == null) {
        break missingId;
      }

      // All twenty-five locals are non-null here. The arguments follow the constructor's parameter
      // order exactly, and since many share a type, a swapped pair would still compile, so keep
      // this order in step with the fields.
      return new RatingProgressBarBinding((LinearLayout) rootView, llFivestar, llFourstar,
          llOnestar, llThreestar, llTwostar, rbFivestar, rbFivestarDefault, rbFourstar,
          rbFourstarDefault, rbOnestar, rbOnestarDefault, rbThreestar, rbThreestarDefault, rbTwostar,
          rbTwostarDefault, tvFivestar, tvFivestarcount, tvFourstar, tvFourstarcount, tvOnestar,
          tvOnestarcount, tvThreestar, tvThreestarcount, tvTwostar, tvTwostarcount);
    }
    // id still holds the lookup that failed, so its resource name identifies the missing view in
    // the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
